package co.brivedex.shahrdareman.Sheets.region;

import co.brivedex.shahrdareman.Injection.ApiInterface;

/**
 * Sets the injected API client on a RegionListSheet instance.
 */
public final class RegionListSheetMembersInjector implements e.b_2<RegionListSheet> {

    public static void injectApiService(RegionListSheet instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }
  
}
