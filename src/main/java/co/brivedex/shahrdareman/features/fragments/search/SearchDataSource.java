package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;

import f.b.l_2;

/**
 * Source of search results for the search screen.
 */
public interface SearchDataSource {

    l_2<Category> search(SearchRequest searchRequest);

}
