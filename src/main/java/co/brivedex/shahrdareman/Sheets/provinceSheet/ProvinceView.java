/*
 * Callbacks the province presenter uses to drive the sheet: loading overlay, list data, server
 * errors and messages.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface ProvinceView extends BaseView<ProvincePresenter> {

    void showServerError();
    void showProvinces(ProvinceResponse provinceResponse);
    void showMessage(String message);
    void hideLoading();
    void showLoading();

}
