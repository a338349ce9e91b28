/*
 * Callbacks the presenter uses to drive the sheet: show or hide loading, show the loaded groups, a
 * server message or a generic error.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface UserGroupView extends BaseView<UserGroupPresenter> {

    void showError();

    void showUserGroups(UserGroupResponse response);

    void showMessage(String message);

    void hideLoading();

    void showLoading();

}
