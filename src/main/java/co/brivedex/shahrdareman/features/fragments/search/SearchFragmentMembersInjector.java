/*
 * Writes SearchFragment's injected fields one at a time through static helpers. They assign the
 * package-private fields directly, so this class must stay in the fragment's package.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
        // Fields are injected through the static methods below.
        @Override
        public void injectMembers(SearchFragment instance) {
        }

        /**
         * Each helper overwrites the field without any null check.
         */
        public static void injectApiInterface(SearchFragment instance, ApiInterface apiInterface) {
            instance.apiInterface = apiInterface;
        }

        public static void injectStorage(SearchFragment instance, AppConfig storage) {
            instance.storage = storage;
        }

        public static void injectGlide(SearchFragment instance, RequestManager glide) {
            instance.glide = glide;
        }
}
