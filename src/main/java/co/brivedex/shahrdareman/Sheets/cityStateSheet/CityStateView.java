/*
 * Declares what the state city presenter can ask of its sheet: show cities, a message or a server
 * error, and toggle the loading view.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface CityStateView extends BaseView<CityStatePresenter> {

    void showServerError();

    void showCities(CitiesResponse response);

    void showMessage(String message);

    void hideLoading();

    void showLoading();


}
