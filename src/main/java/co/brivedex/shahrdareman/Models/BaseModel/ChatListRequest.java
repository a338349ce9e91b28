package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * Body of chat/get/messages: the chat (order) whose messages are asked for.
 */
public class ChatListRequest {
    /**
     * Serialized under this field name; renaming it changes the request body.
     */
    private String chat_id;

    public ChatListRequest(String chatId) {
        this.chat_id = chatId;
    }
}
