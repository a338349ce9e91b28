/*
 * Contract for the province presenter, adding loadProvinces to the BasePresenter lifecycle.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface ProvincePresenter extends BasePresenter {
    void loadProvinces();
}
