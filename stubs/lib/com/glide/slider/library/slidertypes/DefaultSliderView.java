package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for GlideSlider's DefaultSliderView (com.glide.slider.library), which no registry
 * serves here: a slide that shows only its image.
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return imagePage();
    }
}
