/*
 * Presenter contract for the main screen: fetch the rating status and the app menu.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadRateStatus();

    /**
     * Load App Menu
     */
    void loadAppMenu();

}
