/*
 * Server answer to a chat messages request: the BaseResponse envelope, with the message list
 * nested one level down under results.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

import java.util.List;

public class ChatListResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<ChatMessage> messages;

        public List<ChatMessage> getMessages() {
            return messages;
        }
    }
}
