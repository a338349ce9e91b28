/*
 * Singleton SubCategoryDataSource that forwards each parent id to ApiInterface.getCategories.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;

import io.reactivex.Observable;

public class SubCategoryRepository implements SubCategoryDataSource {
    private static SubCategoryRepository instance;
    private static ApiInterface apiInterface;

    private SubCategoryRepository() {
    }

    public static SubCategoryRepository getInstance(ApiInterface apiInt) {
        // The first call fixes the ApiInterface for every later caller, since it is kept in a
        // static field; later arguments are ignored.
        if (instance == null) {
            apiInterface = apiInt;
            instance = new SubCategoryRepository();
        }
        return instance;
    }

    @Override
    public Observable<Category> fetchCategories(int parent_id) {
        return apiInterface.getCategories(parent_id);
    }


}
