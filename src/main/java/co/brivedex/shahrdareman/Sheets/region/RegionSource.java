/*
 * Abstraction that supplies a city's regions as an RxJava Observable to the presenter.
 */
package co.brivedex.shahrdareman.Sheets.region;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;

import io.reactivex.Observable;

public interface RegionSource {

    Observable<RegionResponse> fetchRegions(Context context,int cityId);

}
