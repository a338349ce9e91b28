/*
 * Contract for loading a region's user groups, plus inherited start and stop.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface UserGroupPresenter extends BasePresenter {

    void loadUserGroups(int id);
}
