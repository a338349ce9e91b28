/*
 * Presenter contract for the message screen, adding a single load action.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface MessagePresenter extends BasePresenter {
    void loadMessages();
}
