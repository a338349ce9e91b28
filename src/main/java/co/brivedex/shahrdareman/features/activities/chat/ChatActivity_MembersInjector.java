/*
 * Assigns the Glide request manager, app preferences and API interface to a ChatActivity by
 * writing its package-visible fields directly, one static method per field.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ChatActivity instance) {
    }

    public static void injectRequestManager(ChatActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectPrefs(ChatActivity instance, AppConfig prefs) {
        instance.prefs = prefs;
    }

    /**
     * apiService must be set before initViews, which passes it to ChatServiceImpl.getInstance.
     */
    public static void injectApiService(ChatActivity instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }
}
