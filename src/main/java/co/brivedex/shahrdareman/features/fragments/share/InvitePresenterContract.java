/*
 * Presenter contract for the invite screen, adding one request trigger to BasePresenter.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface InvitePresenterContract extends BasePresenter {


    void requestInvite();
}
