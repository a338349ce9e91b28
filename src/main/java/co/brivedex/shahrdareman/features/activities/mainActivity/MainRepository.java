package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.network.response.AppMenuResponse;
import co.brivedex.shahrdareman.network.response.HaveRateResponse;

import f.b.l_2;

/**
 * Network source of the app menu and the rate status.
 */
public interface MainRepository {

    l_2<AppMenuResponse> getAppMenu();

    /**
     * The response says whether the last service still needs rating.
     */
    l_2<HaveRateResponse> getRateStatus();
}
