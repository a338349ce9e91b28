package co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel;

import org.parceler.Parcel;

/**
 * user_login is 1 when the server knows the user (by the request's token), 0 otherwise.
 * Parcelled to the update sheet.
 */
@Parcel
public class CheckVersionAuthorizationResultsModel {
    /**
     * Package-private, not private, so Parceler can copy the fields without reflection.
     */
    int user_login;
    CheckVersionAuthorizationUpdateModel update;

    public int getUser_login() {
        return user_login;
    }

    public CheckVersionAuthorizationUpdateModel getUpdate() {
        return update;
    }
}
