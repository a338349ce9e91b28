/*
 * Declares what the city presenter can ask of its sheet: show the list, a message or a server
 * error, and toggle the loading indicator.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface CityListView extends BaseView<CityListPresenter> {

    void showServerError();

    void showCities(CitiesResponse response);

    void showMessage(String message);

    void hideLoading();

    void showLoading();


}
