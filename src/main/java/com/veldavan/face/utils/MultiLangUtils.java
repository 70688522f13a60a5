package com.veldavan.face.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MultiLangUtils {

    /**
     * The app's own texts: language (such as "en") to key to text.
     */
    public static Map<String, Map<String, String>> docLanguageValues = new HashMap<>();

    /**
     * The app's text for the key in the context's current language, else the string resource.
     */
    public static String getDocLanguageValue(Context context, int resId, String key) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        Map<String, String> values = docLanguageValues.get(language);
        String text = values == null ? null : values.get(key);
        return text != null ? text : context.getString(resId);
    }
}
