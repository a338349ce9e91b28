package co.brivedex.shahrdareman.features.fragments.profile.edit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads and saves the profile of the edit screen; dispose cancels the requests still running.
 */
public interface ProfilePresenter {

    /**
     * The parts in ApiInterface.updateProfile's order: first_name, last_name, email, tel,
     * birth_date, delete_avatar, gender, region_id, city_id, province_id, user_groups, sheba,
     * account_number, image, imageSecond.
     */
    void updateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel,
                       RequestBody birthDate, RequestBody deleteAvatar, RequestBody gender, RequestBody regionId,
                       RequestBody cityId, RequestBody provinceId, RequestBody userGroups, RequestBody sheba,
                       RequestBody accountNumber, MultipartBody.Part image, MultipartBody.Part imageSecond);

    /**
     * Call this when the screen goes away, so that no running request reports to a view that is
     * gone.
     */
    void dispose();

    void loadProfile();
}
