/*
 * Presenter contract: the view asks it to load the servitors for a request and to place the order
 * built so far.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.rx.BasePresenter;

public interface SelectServitorPresenter extends BasePresenter {
    void loadServitors(ServitorsRequest servitorsRequest);

    void requestService(ProjectSequence projectSequence);
}
