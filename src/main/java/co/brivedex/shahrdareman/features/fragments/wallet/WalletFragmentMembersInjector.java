/*
 * Writes the Glide request manager and the API service into WalletFragment's package-private
 * fields through static setters; injectMembers leaves the instance untouched.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class WalletFragmentMembersInjector implements dagger.MembersInjector<WalletFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(WalletFragment instance) {
    }

  public static void injectGlide(WalletFragment instance, RequestManager glide) {
    instance.glideRequestManager = glide;
  }

  public static void injectApiService(WalletFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }
}
