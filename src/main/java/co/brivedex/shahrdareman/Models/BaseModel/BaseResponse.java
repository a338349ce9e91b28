package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * Envelope of every server answer: success is 1 when the call worked (0 when refused), and
 * user_message is the text shown to the user otherwise.
 */
public class BaseResponse {
    /**
     * Stays 0 when an answer lacks the field, which reads the same as a refusal.
     */
    private int success;
    private String user_message;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }
}
