package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.k_2;

/**
 * Sets the injected fields directly, so apiInterface and imageLoader must stay non-private.
 */
public final class SubCategoryFragment_MembersInjector implements e.b_2<SubCategoryFragment> {
  public static void injectApiInterface(SubCategoryFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * The Glide k_2 given here is what the fragment passes to its adapter for images.
   */
  public static void injectRequestManager(SubCategoryFragment instance, k_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
