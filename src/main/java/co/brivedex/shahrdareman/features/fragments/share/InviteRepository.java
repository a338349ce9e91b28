/*
 * Singleton InviteDataSource whose sendInvite delegates to the ApiInterface's inviteFriend call.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.home.InviteResponse;

import io.reactivex.Observable;

public class InviteRepository implements InviteDataSource {
    private static InviteRepository instance;
    private static ApiInterface apiInterface;

    private InviteRepository() {
    }

    public static InviteRepository getInstance(ApiInterface apiInt) {
        // The ApiInterface is stored only when the singleton is first created; later arguments are
        // ignored, since the field is static.
        if (instance == null) {
            apiInterface = apiInt;
            instance = new InviteRepository();
        }
        return instance;
    }

    @Override
    public Observable<InviteResponse> sendInvite() {
        return apiInterface.inviteFriend();
    }
}
