/*
 * Source of the invite request, returned as an RxJava Observable of InviteResponse.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.data.home.InviteResponse;

import io.reactivex.Observable;

public interface InviteDataSource {


    Observable<InviteResponse> sendInvite();
}
