/*
 * Static setter that writes the ApiInterface straight into an InviteFragment's field, which the
 * fragment reads when it builds its repository.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import co.brivedex.shahrdareman.Injection.ApiInterface;

public final class InviteFragment_MembersInjector implements dagger.MembersInjector<InviteFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(InviteFragment instance) {
    }

  public static void injectApiInterface(InviteFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
