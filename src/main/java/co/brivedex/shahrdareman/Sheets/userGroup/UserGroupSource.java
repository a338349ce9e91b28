/*
 * Supplies the user-group response for a given id as an RxJava Observable.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import android.content.Context;

import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;

import io.reactivex.Observable;

public interface UserGroupSource {

    Observable<UserGroupResponse> getUserGroups(Context context, int id);

}
