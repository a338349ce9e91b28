/*
 * Holds the text of one chat message and the id of the chat it goes to.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * Body of chat/send/message.
 */
public class SendChatRequest {
    private String message;
    private String chat_id;

    public SendChatRequest(String message, String chatId) {
        this.message = message;
        this.chat_id = chatId;
    }
}
