/*
 * Callbacks the favorites presenter uses to drive the screen: loading state, the list, a server
 * message, or a generic server error.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.Models.product.Favorite;
import co.brivedex.shahrdareman.rx.BaseView;

public interface FavoriteView extends BaseView<FavoritePresenter> {


    void showServerError();

    void showFavorites(Favorite favorite);

    void showMessage(String message);

    void hideLoading();

    void showLoading();

}
