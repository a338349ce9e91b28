/*
 * Sets the sheet's apiService field from outside the class; injectApiService assigns it directly,
 * which works because the field is package-private and shares this package.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import dagger.MembersInjector;

public final class UserGroupListSheet_MembersInjector implements MembersInjector<UserGroupListSheet> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(UserGroupListSheet instance) {
    }

  public static void injectApiService(UserGroupListSheet instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }
}
