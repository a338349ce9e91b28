package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.k_2;

/**
 * Sets the injected fields directly, so they must stay non-private in WalletFragment.
 */
public final class WalletFragmentMembersInjector implements e.b_2<WalletFragment> {
  public static void injectGlide(WalletFragment instance, k_2 glide) {
    instance.glideRequestManager = glide;
  }

  public static void injectApiService(WalletFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }
}
