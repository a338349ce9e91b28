package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;

import f.b.l_2;

/**
 * Returns streams that ChatPresenterImpl subscribes to on a background scheduler.
 */
public interface ChatService {
    l_2<ChatListResponse> getChatList(ChatListRequest chatListRequest);
    l_2<SendChatResponse> sendChatToWorker(SendChatRequest request);
}
