package com.veldavan.face.ocr.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class OCRUIUtil {

    /**
     * Sets the drawable as an ImageView's image or another view's background; null leaves the view.
     */
    public static void setViewDrawable(View view, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * As above, with the built-in resource when the drawable is null.
     */
    public static void setViewDrawable(View view, Drawable drawable, int defaultRes) {
        if (drawable == null) {
            drawable = view.getContext().getDrawable(defaultRes);
        }
        setViewDrawable(view, drawable);
    }
}
