package co.brivedex.shahrdareman.features.fragments.detailServices;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;

import io.reactivex.Observable;

/**
 * Network call of the service detail screen.
 */
public interface DetailServiceApi {

    /**
     * The detail of one service (services/profile/{id}).
     */
    Observable<DetailService> getDetailService(int id);
}
