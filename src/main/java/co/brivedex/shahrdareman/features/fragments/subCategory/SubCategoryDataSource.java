/*
 * Fetches the child categories of a parent id as an RxJava Observable.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;

import io.reactivex.Observable;

public interface SubCategoryDataSource {
    Observable<Category> fetchCategories(int parent_id);
}
