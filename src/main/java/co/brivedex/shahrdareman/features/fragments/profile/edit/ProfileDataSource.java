/*
 * Fetches and updates the user profile; both calls answer with a Profile.
 */
package co.brivedex.shahrdareman.features.fragments.profile.edit;

import co.brivedex.shahrdareman.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The profile calls of the edit screen; updateProfile takes its parts in ApiInterface's order.
 */
public interface ProfileDataSource {

    Observable<Profile> getProfile();

    /**
     * Thirteen text parts, then two file parts. Region, city and province come in that order, and
     * ProfileEditFragment passes null for ids left unset, for an avatar it has not picked and for
     * imageSecond.
     */
    Observable<Profile> updateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel,
                                      RequestBody birthDate, RequestBody deleteAvatar, RequestBody gender, RequestBody regionId,
                                      RequestBody cityId, RequestBody provinceId, RequestBody userGroups, RequestBody sheba,
                                      RequestBody accountNumber, MultipartBody.Part image, MultipartBody.Part imageSecond);
}
