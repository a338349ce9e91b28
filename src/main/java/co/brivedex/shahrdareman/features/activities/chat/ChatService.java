/*
 * Data source for the chat screen: each method returns an RxJava Observable for one server call,
 * fetching a conversation's messages or sending a new one.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;

import io.reactivex.Observable;

public interface ChatService {
    Observable<ChatListResponse> getChatList(ChatListRequest chatListRequest);
    Observable<SendChatResponse> sendChatToWorker(SendChatRequest request);
}
