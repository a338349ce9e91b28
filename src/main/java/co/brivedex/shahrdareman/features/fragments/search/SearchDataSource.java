/*
 * Declares the single search operation the presenter depends on, which returns the matching
 * services as an Observable.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;

import io.reactivex.Observable;

public interface SearchDataSource {

    Observable<Services> search(SearchRequest searchRequest);

}
