/*
 * Adds to the shared presenter lifecycle a method that submits a search request to run.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;
import co.brivedex.shahrdareman.rx.BasePresenter;

public interface SearchPresenter extends BasePresenter {

    void setRequest(SearchRequest searchRequest);
}
