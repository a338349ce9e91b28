package co.brivedex.shahrdareman.model;

/**
 * The session a sign-in leaves: the user's mobile number and the server's token.
 */
public class LoginData {
    /**
     * A plain holder. Nothing here checks the number or the token, and both start out null.
     */
    private String phoneNumber;
    private String token;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
