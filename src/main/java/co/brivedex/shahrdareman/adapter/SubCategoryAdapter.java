package co.brivedex.shahrdareman.adapter;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;

import com.bumptech.glide.RequestManager;

/**
 * The grid of a category's children: CategoryAdapter's rows, with the listener the sub-category
 * screen implements.
 */
public class SubCategoryAdapter extends CategoryAdapter {

    public SubCategoryAdapter(RequestManager requestManager) {
        super(requestManager);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The method reference adapts this listener to CategoryAdapter's; a null listener throws
        // here.
        setOnCategoryClickListener(listener::onCategoryClick);
    }

    public interface OnItemClickListener {
        void onCategoryClick(Category.Results category);
    }
}
