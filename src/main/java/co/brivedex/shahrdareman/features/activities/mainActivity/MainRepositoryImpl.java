/*
 * Process-wide singleton that passes the app menu and rating status requests to the API interface
 * unchanged.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;

import io.reactivex.Observable;

public class MainRepositoryImpl implements MainRepository {
    private static MainRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private MainRepositoryImpl() {
    }

    /**
     * Only the first call stores its argument. Later calls return the existing instance and ignore
     * the ApiInterface passed in.
     */
    public static MainRepositoryImpl getInstance(ApiInterface _apiInterface) {
        if (instance == null) {
            apiInterface = _apiInterface;
            instance = new MainRepositoryImpl();
        }
        return instance;
    }

    /**
     * get App Menu
     */
    @Override
    public Observable<AppMenuResponse> getAppMenu() {
        return apiInterface.getAppMenu();
    }

    /**
     * get Have Rate
     */
    @Override
    public Observable<HaveRateResponse> getRateStatus() {
        // Threads are left to the caller, which subscribes on IO and observes on the main thread.
        return apiInterface.haveRate();
    }

}
