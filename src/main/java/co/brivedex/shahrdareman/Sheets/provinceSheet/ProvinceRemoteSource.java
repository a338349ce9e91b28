/*
 * Lazily created single source that turns a province request into one ApiInterface call for the
 * fixed country id, held in a static field shared by every caller.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import android.content.Context;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;

import io.reactivex.Observable;

public class ProvinceRemoteSource implements ProvinceSource {

    private static ProvinceRemoteSource instance = null;
    private static ApiInterface apiService;

    private ProvinceRemoteSource() {
    }

    /**
     * Only the first call stores apiInterface. Later calls return the existing instance and ignore
     * their argument.
     */
    public static ProvinceRemoteSource getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new ProvinceRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<ProvinceResponse> fetchProvinces(Context context) {
        // The context parameter is unused; the request asks for the provinces of RetryPolicy.COUNTRY_ID.
        return apiService.getStates(RetryPolicy.COUNTRY_ID);
    }

}
