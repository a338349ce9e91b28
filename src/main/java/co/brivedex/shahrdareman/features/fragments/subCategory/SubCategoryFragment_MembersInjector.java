package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields directly, so apiInterface and imageLoader must stay non-private.
 */
public final class SubCategoryFragment_MembersInjector implements dagger.MembersInjector<SubCategoryFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(SubCategoryFragment instance) {
    }

  public static void injectApiInterface(SubCategoryFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * The Glide RequestManager given here is what the fragment passes to its adapter for images.
   */
  public static void injectRequestManager(SubCategoryFragment instance, RequestManager imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
