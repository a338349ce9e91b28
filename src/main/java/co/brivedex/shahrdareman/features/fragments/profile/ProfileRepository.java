/*
 * Lazily created single ProfileProvider whose observable comes directly from the API's getAppMenu
 * call.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;

import io.reactivex.Observable;

public class ProfileRepository implements ProfileProvider {

    private static ApiInterface api;
    private static ProfileRepository instance;

    private ProfileRepository() {
    }

    /**
     * Only the api passed on the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static ProfileRepository getInstance(ApiInterface api) {
        if (instance == null) {
            ProfileRepository.api = api;
            instance = new ProfileRepository();
        }
        return instance;
    }


    @Override
    public Observable<AppMenuResponse> getProfileObservable() {
        return api.getAppMenu();
    }
}
