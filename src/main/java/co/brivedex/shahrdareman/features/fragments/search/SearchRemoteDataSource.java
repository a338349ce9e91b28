/*
 * Forwards search requests to the ApiInterface as a lazily created singleton, with no caching or
 * transformation.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;

import io.reactivex.Observable;

public class SearchRemoteDataSource implements SearchDataSource {

    private static SearchRemoteDataSource instance = null;
    /**
     * Final and fixed once the singleton exists, so one ApiInterface serves every search for the
     * life of the process.
     */
    private final ApiInterface apiInterface;



    private SearchRemoteDataSource(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;

    }

    /**
     * Only the first call creates the instance, with its apiInterface.
     */
    public static SearchRemoteDataSource getInstance(ApiInterface apiInterface) {

        if (instance == null) {

            instance = new SearchRemoteDataSource(apiInterface);
        }

        return instance;

    }

    @Override
    public Observable<Services> search(SearchRequest searchRequest) {
        // Returns the ApiInterface Observable unchanged; the presenter chooses its schedulers and
        // retries.
        return apiInterface.searchServices(searchRequest);
    }


}
