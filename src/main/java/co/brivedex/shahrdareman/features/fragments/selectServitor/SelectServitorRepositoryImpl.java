/*
 * A lazily created singleton that forwards both calls straight to the ApiInterface. That
 * ApiInterface is kept in a static field set only by the first getInstance call.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;

import io.reactivex.Observable;

public class SelectServitorRepositoryImpl implements SelectServitorRepository {
    private static SelectServitorRepositoryImpl instance = null;
    private static ApiInterface apiService;

    private SelectServitorRepositoryImpl() {
    }

    /**
     * Only the first call's ApiInterface is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static SelectServitorRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new SelectServitorRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<RequestService> requestService(ProjectSequence model) {
        return apiService.requestService(model);
    }

    @Override
    public Observable<ServitorsResponse> getServitors(ServitorsRequest servitorsRequest) {
        return apiService.getServitors(servitorsRequest);
    }
}
