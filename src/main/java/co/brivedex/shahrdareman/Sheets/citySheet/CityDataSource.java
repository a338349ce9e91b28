/*
 * Declares the source that supplies the full city list as an RxJava Observable of a
 * CitiesResponse.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import io.reactivex.Observable;

public interface CityDataSource {
    Observable<CitiesResponse> getCities(Context context);
}
