/*
 * Contract for the region presenter, adding a city-scoped load to the BasePresenter lifecycle.
 */
package co.brivedex.shahrdareman.Sheets.region;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface RegionPresenter extends BasePresenter {
    void loadRegions(int cityId);
}
