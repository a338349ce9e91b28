/*
 * Serves the city list by calling the injected ApiInterface, behind a lazily created shared
 * instance. getInstance keeps the interface in a static field when it first creates the instance.
 * getCities ignores the Context and returns the API's Observable unchanged, so threading is left
 * to the presenter.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import android.content.Context;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import io.reactivex.Observable;

public class CityRemoteSource implements CityDataSource {

    private static CityRemoteSource instance;
    private static ApiInterface apiInterface;

    private CityRemoteSource() {
    }

    // Only the ApiInterface passed on the first call is kept.
    public static CityRemoteSource getInstance(ApiInterface apiInterface) {
        // A later call with a different ApiInterface returns the existing instance unchanged.
        if (instance == null) {
            CityRemoteSource.apiInterface = apiInterface;
            instance = new CityRemoteSource();
        }
        return instance;
    }


    /**
     * The request takes no parameters, so every call asks for the whole list.
     */
    @Override
    public Observable<CitiesResponse> getCities(Context context) {
        return apiInterface.getCities();
    }


}
