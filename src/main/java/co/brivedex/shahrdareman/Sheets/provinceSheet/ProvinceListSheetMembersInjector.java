/*
 * Sets the sheet's apiService by writing its package-private field directly, which works only
 * because both classes share a package.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import co.brivedex.shahrdareman.Injection.ApiInterface;

public final class ProvinceListSheetMembersInjector implements dagger.MembersInjector<ProvinceListSheet> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ProvinceListSheet instance) {
    }

    public static void injectApiService(ProvinceListSheet instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }
  
}
