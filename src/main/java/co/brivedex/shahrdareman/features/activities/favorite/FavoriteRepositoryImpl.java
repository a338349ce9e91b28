/*
 * Process-wide singleton that passes the favorites request straight to the API interface.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.product.Favorite;

import io.reactivex.Observable;

public class FavoriteRepositoryImpl implements FavoriteRepository {
    private static FavoriteRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private FavoriteRepositoryImpl() {
    }

    /**
     * Only the first call stores its argument. A later call with a different ApiInterface gets the
     * existing instance, and its argument is ignored.
     */
    public static FavoriteRepositoryImpl getInstance(ApiInterface _apiInterface) {
        if (instance == null) {
            apiInterface = _apiInterface;
            instance = new FavoriteRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Favorite> getFavorites() {
        // Returns the API observable unchanged; the subscriber chooses the threads.
        return apiInterface.getFavoriteList();
    }


}
