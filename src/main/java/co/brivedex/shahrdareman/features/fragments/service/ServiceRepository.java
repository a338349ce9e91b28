/*
 * Lazily created singleton that hands each service request for a category id straight to the
 * shared ApiInterface.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;

import io.reactivex.Observable;

public class ServiceRepository implements ServiceApi {
    private static ServiceRepository instance;
    private static ApiInterface apiInterface;

    private ServiceRepository() {
    }

    public static ServiceRepository getInstance(ApiInterface apiInterface) {
        // Only the first call stores its ApiInterface, in a static field; later calls return the
        // existing instance and ignore their argument.
        if (instance == null) {
            ServiceRepository.apiInterface = apiInterface;
            instance = new ServiceRepository();
        }
        return instance;
    }

    @Override
    public Observable<Services> getServices(int child_id) {
        return apiInterface.getServices(child_id);
    }
}
