package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;

import io.reactivex.Observable;

public class SearchRemoteDataSource implements SearchDataSource {

    private static SearchRemoteDataSource instance = null;



    private SearchRemoteDataSource() {


    }

    /**
     * The apiInterface argument is not stored; only the first call creates the instance.
     */
    public static SearchRemoteDataSource getInstance(ApiInterface apiInterface) {

        if (instance == null) {

            instance = new SearchRemoteDataSource();
        }

        return instance;

    }

    @Override
    public Observable<Category> search(SearchRequest searchRequest) {
        // Returns null, so setRequest would throw a NullPointerException when it calls a method on
        // this result.
        return null;
    }


}
