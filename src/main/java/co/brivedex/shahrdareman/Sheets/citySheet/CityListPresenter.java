/*
 * Declares the presenter contract for the city sheet: a single call that starts loading every
 * city.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface CityListPresenter extends BasePresenter {
    void loadCities();
}
