/*
 * Callbacks the region presenter uses to drive the sheet: loading overlay, region data, server
 * errors and messages.
 */
package co.brivedex.shahrdareman.Sheets.region;

import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface RegionView extends BaseView<RegionPresenter> {
    void showServerError();
    void showRegions(RegionResponse regionResponse);
    void showMessage(String message);
    void hideLoading();
    void showLoading();
}
