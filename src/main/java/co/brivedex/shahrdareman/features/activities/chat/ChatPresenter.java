/*
 * Contract for chat loading and sending. The view side starts each call, and every result comes
 * back through ChatView.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.rx.BasePresenter;

public interface ChatPresenter extends BasePresenter {
    void loadChatList(ChatListRequest request);
    void sendChat(SendChatRequest request);
}
