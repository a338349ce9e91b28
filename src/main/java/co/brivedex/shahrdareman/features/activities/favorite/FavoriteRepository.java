/*
 * Source of the favorites list as an observable; the presenter reaches the API only through this
 * interface.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.Models.product.Favorite;

import io.reactivex.Observable;

public interface FavoriteRepository {

    Observable<Favorite> getFavorites();


}
