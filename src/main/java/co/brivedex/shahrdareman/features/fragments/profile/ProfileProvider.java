package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.model.menu.AppMenuResponse;

import f.b.l_2;

/**
 * Source of the profile and menu data as a reactive stream.
 */
public interface ProfileProvider {

    l_2<AppMenuResponse> getProfileObservable();

}
