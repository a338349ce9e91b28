/*
 * Serves the cities of one state through the injected ApiInterface, behind a lazily created shared
 * instance. The interface from the first getInstance call is kept in a static field. getCities
 * ignores the Context and passes only the state id to the API, returning its Observable unchanged.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import io.reactivex.Observable;

public class CityStateRemoteSource implements CityStateDataSource {

    private static CityStateRemoteSource instance;
    private static ApiInterface apiInterface;

    private CityStateRemoteSource() {
    }

    // Only the ApiInterface passed on the first call is kept.
    public static CityStateRemoteSource getInstance(ApiInterface apiInterface) {
        // Once the instance exists, the argument of any later call is ignored.
        if (instance == null) {
            CityStateRemoteSource.apiInterface = apiInterface;
            instance = new CityStateRemoteSource();
        }
        return instance;
    }


    /**
     * The Context is unused. The stateID value selects which cities the API returns.
     */
    @Override
    public Observable<CitiesResponse> getCities(Context context, int stateID) {
        return apiInterface.getCities(stateID);
    }


}
