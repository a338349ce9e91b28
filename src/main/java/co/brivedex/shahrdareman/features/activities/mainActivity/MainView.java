/*
 * Callbacks the main presenter uses: store the menu, act on the rating status, or show a server
 * message or a generic server error.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface MainView extends BaseView<MainPresenter> {


    void showServerError();

    void showMessage(String message);

    void showMenu(AppMenuResponse menu);

    void showRateDialog(HaveRateResponse rate);
}
