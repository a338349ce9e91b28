package co.brivedex.shahrdareman.features.fragments.profile.edit;

import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * Callbacks the edit presenter uses to drive the profile edit screen.
 */
public interface ProfileView extends BaseView<ProfilePresenter> {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showServerError();

    /**
     * Receives the loaded profile for the form.
     */
    void showProfile(Profile profile);

    void onProfileUpdated();
}
