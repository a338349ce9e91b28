/*
 * Source of the main screen's two remote reads, the app menu and the rating status, each as an
 * observable.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;

import io.reactivex.Observable;

public interface MainRepository {

    Observable<AppMenuResponse> getAppMenu();

    Observable<HaveRateResponse> getRateStatus();
}
