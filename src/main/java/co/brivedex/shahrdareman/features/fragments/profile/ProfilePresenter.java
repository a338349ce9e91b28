/*
 * Presenter contract for the profile page; loadProfile requests the user's profile data.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface ProfilePresenter extends BasePresenter {


    void loadProfile();

}
