/*
 * Callbacks the message presenter uses to drive the screen: loading indicator, errors, a text
 * message and the loaded Messages.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.Models.Messages.Messages;
import co.brivedex.shahrdareman.rx.BaseView;

public interface MessageView extends BaseView<MessagePresenter> {

    void showMessage(String msg);

    void showServerError();

    void showLoading();

    void hideLoading();

    void showMessages(Messages messages);
}
