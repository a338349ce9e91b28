/*
 * BasePresenter plus one call that loads the children of a parent id.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface SubCategoryPresenterContract extends BasePresenter {

    void loadCategories(int parent_id);
}
