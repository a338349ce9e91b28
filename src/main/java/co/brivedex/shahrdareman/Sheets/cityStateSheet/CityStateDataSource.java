/*
 * Declares the source that supplies the cities of one state, selected by its id, as an Observable.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import io.reactivex.Observable;

public interface CityStateDataSource {
    Observable<CitiesResponse> getCities(Context context, int stateID);
}
