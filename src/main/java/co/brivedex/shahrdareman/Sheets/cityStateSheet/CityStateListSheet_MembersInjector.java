/*
 * Assigns CityStateListSheet's apiInterface through the static injectApiInterface. injectMembers
 * leaves the instance unchanged, so only the static method fills the field.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import co.brivedex.shahrdareman.Injection.ApiInterface;

public final class CityStateListSheet_MembersInjector implements dagger.MembersInjector<CityStateListSheet> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(CityStateListSheet instance) {
    }

  public static void injectApiInterface(CityStateListSheet instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
