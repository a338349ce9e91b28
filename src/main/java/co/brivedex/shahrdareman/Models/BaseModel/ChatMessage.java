package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * One chat bubble: a text, or a voice message of duration seconds (content is then its audio
 * address). sender is "me" for the user's own messages.
 */
public class ChatMessage {
    private String content;
    private int duration;
    private String time;
    private String sender;

    /**
     * Text message: duration stays 0.
     */
    public ChatMessage(String content, String time, String sender) {
        this.content = content;
        this.time = time;
        this.sender = sender;
    }

    /**
     * Voice message: content stays null for messages built this way.
     */
    public ChatMessage(int duration, String time, String sender) {
        this.duration = duration;
        this.time = time;
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public String getTime() {
        return time;
    }

    public String getSender() {
        return sender;
    }
}
