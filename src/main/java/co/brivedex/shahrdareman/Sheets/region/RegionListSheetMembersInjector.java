/*
 * Assigns apiService on a RegionListSheet by writing its package-private field, which is possible
 * only because both classes share a package.
 */
package co.brivedex.shahrdareman.Sheets.region;

import co.brivedex.shahrdareman.Injection.ApiInterface;

public final class RegionListSheetMembersInjector implements dagger.MembersInjector<RegionListSheet> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(RegionListSheet instance) {
    }

    public static void injectApiService(RegionListSheet instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }
  
}
