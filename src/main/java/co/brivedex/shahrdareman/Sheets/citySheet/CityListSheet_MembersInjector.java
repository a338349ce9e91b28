/*
 * Sets CityListSheet's apiInterface through the static injectApiInterface. injectMembers itself
 * assigns nothing, so the field is filled only by calling the static method.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import co.brivedex.shahrdareman.Injection.ApiInterface;

public final class CityListSheet_MembersInjector implements dagger.MembersInjector<CityListSheet> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(CityListSheet instance) {
    }

  public static void injectApiInterface(CityListSheet instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
