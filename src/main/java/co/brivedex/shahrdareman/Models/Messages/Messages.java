/*
 * Wraps the notifications as results.notifications, reusing the Notifications base model; both
 * levels are returned as held, so a caller must handle a missing results or list.
 */
package co.brivedex.shahrdareman.Models.Messages;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.BaseModel.Notifications;

import java.util.List;

public class Messages extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }
}
