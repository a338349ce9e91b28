/*
 * Lazily creates one shared source that forwards user-group requests to ApiInterface.getUserGroup.
 * The instance and the API reference are static fields, so every caller shares them while the
 * class stays loaded. The Observable comes straight from the API call, and the presenter chooses
 * its schedulers.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import android.content.Context;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;

import io.reactivex.Observable;

public class UserGroupSourceImpl implements UserGroupSource {

    private static UserGroupSourceImpl instance = null;
    private static ApiInterface apiService = null;

    private UserGroupSourceImpl() {
    }

    /**
     * Only the first ApiInterface is stored; later calls return the existing instance and ignore
     * their argument.
     */
    public static UserGroupSourceImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new UserGroupSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<UserGroupResponse> getUserGroups(Context context, int id) {
        return apiService.getUserGroup(id );

    }

}
