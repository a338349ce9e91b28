/*
 * Lazily created single source that maps a region request to one ApiInterface call per city id,
 * using a static API reference.
 */
package co.brivedex.shahrdareman.Sheets.region;

import android.content.Context;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;

import io.reactivex.Observable;

public class RegionRemoteSource implements RegionSource {
    private static RegionRemoteSource instance = null;
    private static ApiInterface apiService;

    private RegionRemoteSource() {
    }

    /**
     * Only the first call stores apiInterface. Later calls reuse the instance and ignore their
     * argument.
     */
    public static RegionRemoteSource getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new RegionRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<RegionResponse> fetchRegions(Context context, int cityId) {
        return apiService.getRegions(cityId);
    }
}
