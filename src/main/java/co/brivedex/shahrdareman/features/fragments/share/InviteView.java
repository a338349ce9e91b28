/*
 * What the invite presenter can ask its screen to do: show the invite, a server message, or a
 * generic error.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.rx.BaseView;
import co.brivedex.shahrdareman.data.home.InviteResponse;

public interface InviteView extends BaseView<InvitePresenterContract> {


    void showError();

    void showMessage(String message);

    void showInvite(InviteResponse inviteResponse);


}
