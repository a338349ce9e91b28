/*
 * Supplies the profile response to the presenter as an Observable.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;

import io.reactivex.Observable;

public interface ProfileProvider {

    Observable<AppMenuResponse> getProfileObservable();

}
