/*
 * Presenter contract for the service list: it adds loading one category's services.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface ServicePresenter extends BasePresenter {

    void loadServices(int categoryId);

}
