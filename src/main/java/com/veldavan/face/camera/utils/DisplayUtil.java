package com.veldavan.face.camera.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.veldavan.face.ToygerConfig;

public class DisplayUtil {

    /**
     * The screen size in dp of the given configuration, or of the current one when null.
     */
    public static Point getScreenDp(Configuration configuration) {
        if (configuration == null) {
            configuration = ToygerConfig.getInstance().getContext().getResources().getConfiguration();
        }
        return new Point(configuration.screenWidthDp, configuration.screenHeightDp);
    }

    /**
     * The system's status bar height in pixels, 0 where it has none.
     */
    public static int getStatusBarHeightPx(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static Point getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Aligns each view to the left or the right of its RelativeLayout parent.
     */
    public static void setViewLeft(boolean left, View[] views) {
        for (View view : views) {
            if (view != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.removeRule(left ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(left ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                view.setLayoutParams(params);
            }
        }
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
