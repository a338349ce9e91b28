/*
 * Declares the presenter contract for the state city sheet: load the cities of the given state id.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface CityStatePresenter extends BasePresenter {
    void loadCities(int stateID);
}
