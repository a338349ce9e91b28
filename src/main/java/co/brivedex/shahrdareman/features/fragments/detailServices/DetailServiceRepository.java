/*
 * Adapts ApiInterface to DetailServiceApi with no caching or transformation. Callers obtain it
 * through create, which returns the interface type while the constructor stays private.
 */
package co.brivedex.shahrdareman.features.fragments.detailServices;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;

import io.reactivex.Observable;

/**
 * Forwards the detail call to ApiInterface.getDetailService.
 */
public class DetailServiceRepository implements DetailServiceApi {

    private final ApiInterface apiInterface;

    private DetailServiceRepository(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    public static DetailServiceApi create(ApiInterface apiInterface) {
        return new DetailServiceRepository(apiInterface);
    }

    @Override
    public Observable<DetailService> getDetailService(int id) {
        return apiInterface.getDetailService(id);
    }
}
