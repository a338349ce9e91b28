package co.brivedex.shahrdareman.features.fragments.profile.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Singleton that forwards profile calls straight to the shared ApiInterface.
 */
public class ProfileRemoteDataSource implements ProfileDataSource {

    private static ProfileRemoteDataSource instance = null;

    private static ApiInterface apiInterface = null;

    private ProfileRemoteDataSource() {
    }

    public static ProfileRemoteDataSource getInstance(ApiInterface getProfileService) {

        // Only the first call stores the service; a different ApiInterface passed later is ignored
        // and the first one stays in use.
        if (instance == null) {
            apiInterface = getProfileService;
            instance = new ProfileRemoteDataSource();
        }

        return instance;

    }


    @Override
    public Observable<Profile> getProfile() {
        return apiInterface.getProfile();
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody name, RequestBody fName, RequestBody mobile, RequestBody gender, RequestBody email, RequestBody zipCode, RequestBody country,
                                                       RequestBody city, RequestBody address, RequestBody infoTitle, RequestBody liscence_number,
                                                       RequestBody medical_code_number, RequestBody bank_number, MultipartBody.Part Image, MultipartBody.Part CopyImage) {
        // Arguments are passed through in the same order; the two image parts may differ in case
        // from the presenter's names but map by position.
        return apiInterface.updateProfile(name, fName, mobile, gender, email, zipCode, country, city, address, infoTitle, liscence_number,
                medical_code_number, bank_number, Image, CopyImage);
    }


}
