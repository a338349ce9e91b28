/*
 * Wraps the user groups as results.userGroups, a list of UserGroupBase id and title pairs,
 * returned as held with no null check.
 */
package co.brivedex.shahrdareman.Models.profile;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;

import java.util.List;

public class UserGroupResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<UserGroupBase> userGroups;

        public List<UserGroupBase> getUserGroups() {
            return userGroups;
        }
    }
}
