package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;

import f.b.l_2;

/**
 * Source of child categories for a given parent id.
 */
public interface SubCategoryDataSource {
    l_2<Category> fetchCategories(int parent_id);
}
