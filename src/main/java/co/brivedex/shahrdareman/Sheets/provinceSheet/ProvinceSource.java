/*
 * Abstraction that supplies provinces as an RxJava Observable, so the presenter can work with any
 * implementation.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;

import io.reactivex.Observable;

public interface ProvinceSource {

    Observable<ProvinceResponse> fetchProvinces(Context context);

}
