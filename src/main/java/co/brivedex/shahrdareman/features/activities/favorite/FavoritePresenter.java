/*
 * Presenter contract for the favorites screen, adding one load request to the base start and stop.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface FavoritePresenter extends BasePresenter {

    void loadFavorites();
}
