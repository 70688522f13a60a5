package com.veldavan.face.utils;

import android.content.Context;

import com.veldavan.face.ToygerConfig;

public class ResourceUtil {

    /**
     * The id of the drawable of that name in the app's package, -1 where there is none.
     */
    public static int getResourceID(String name) {
        Context context = ToygerConfig.getInstance().getContext();
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId == 0 ? -1 : resId;
    }
}
