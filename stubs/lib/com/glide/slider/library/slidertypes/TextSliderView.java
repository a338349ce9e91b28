package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for GlideSlider's TextSliderView (com.glide.slider.library), which no registry serves
 * here: a slide that shows its image with the description on a dark band at the bottom.
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout page = imagePage();
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x99000000);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        page.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }
}
