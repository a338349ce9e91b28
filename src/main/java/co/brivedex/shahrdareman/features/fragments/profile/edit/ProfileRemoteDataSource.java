/*
 * Sends profile reads and updates straight to the ApiInterface as a process-wide singleton, adding
 * no caching or mapping of its own.
 */
package co.brivedex.shahrdareman.features.fragments.profile.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileRemoteDataSource implements ProfileDataSource {

    private static ProfileRemoteDataSource instance = null;

    /**
     * Static, and set only when the singleton is first created. Later getInstance arguments are
     * ignored, so every caller shares the first ApiInterface.
     */
    private static ApiInterface apiInterface = null;

    private ProfileRemoteDataSource() {
    }

    public static ProfileRemoteDataSource getInstance(ApiInterface api) {

        // Example: getInstance(a) then getInstance(b) both return the same object, and that object
        // still calls a.
        if (instance == null) {
            apiInterface = api;
            instance = new ProfileRemoteDataSource();
        }

        return instance;

    }


    @Override
    public Observable<Profile> getProfile() {
        return apiInterface.getProfile();
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel, RequestBody birthDate, RequestBody deleteAvatar, RequestBody gender,
                                                       RequestBody regionId, RequestBody cityId, RequestBody provinceId, RequestBody userGroups,
                                                       RequestBody sheba, RequestBody accountNumber, MultipartBody.Part image, MultipartBody.Part imageSecond) {
        // Arguments are passed through in the same order.
        return apiInterface.updateProfile(firstName, lastName, email, tel, birthDate, deleteAvatar, gender, regionId, cityId, provinceId, userGroups,
                sheba, accountNumber, image, imageSecond);
    }


}
