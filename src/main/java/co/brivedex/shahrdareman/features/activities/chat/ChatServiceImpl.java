/*
 * Implements ChatService as a process-wide singleton that forwards both calls directly to the
 * injected ApiInterface, which supplies the actual request.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;

import io.reactivex.Observable;

public class ChatServiceImpl implements ChatService {
    private static ChatServiceImpl instance = null;
    private static ApiInterface apiService;

    private ChatServiceImpl() {
    }

    /**
     * Only the first call stores its ApiInterface. Later calls return the existing instance and
     * ignore their argument.
     */
    public static ChatServiceImpl getInstance(ApiInterface api) {
        if (instance == null){
            apiService = api;
            instance = new ChatServiceImpl();
        }

        return instance;

    }

    @Override
    public Observable<ChatListResponse> getChatList(ChatListRequest request) {
        // Returns the ApiInterface Observable unchanged; the presenter chooses the threads it runs
        // on.
        return apiService.getChatList(request);
    }

    @Override
    public Observable<SendChatResponse> sendChatToWorker(SendChatRequest request) {
        return apiService.sendChatToWorker(request);
    }

}
