/*
 * Data source for the servitor screen. It returns RxJava Observables for the servitor list and for
 * placing the order; threading and retries are left to the caller.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;

import io.reactivex.Observable;

public interface SelectServitorRepository {
    Observable<ServitorsResponse> getServitors(ServitorsRequest servitorsRequest);

    Observable<RequestService> requestService(ProjectSequence projectSequence);
}
