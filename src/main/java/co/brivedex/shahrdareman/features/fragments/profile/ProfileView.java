/*
 * Callbacks the presenter uses to drive the profile screen: show data, a message or a generic
 * error, and show or hide the refresh spinner.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.rx.BaseView;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;

public interface ProfileView extends BaseView<ProfilePresenter> {

    void showError();

    void showProfile(AppMenuResponse responseModel);


    void showMessage(String message);

    void hideRefresh();

    void showRefresh();


}
