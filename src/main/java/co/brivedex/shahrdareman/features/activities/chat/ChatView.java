/*
 * Callbacks that ChatPresenterImpl invokes on the main thread to report chat loads, sends, errors
 * and loading state to the screen.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface ChatView extends BaseView<ChatPresenter> {
    void showChatList(ChatListResponse response);
    void onMessageSent(SendChatResponse response);
    void showError(String msg);
    void hideLoading();
    void showLoading();
    void showServerError();
}
