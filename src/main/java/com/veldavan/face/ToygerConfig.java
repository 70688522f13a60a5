package com.veldavan.face;

import android.content.Context;
import android.content.res.Configuration;

import com.veldavan.face.api.IDTUIListener;

/**
 * Holds what the SDK's pages share: the application context and the app's UI listener.
 */
public class ToygerConfig {

    private static final ToygerConfig instance = new ToygerConfig();

    public Context context;
    public IDTUIListener uiCustomListener;

    public static ToygerConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public IDTUIListener getUiCustomListener() {
        return uiCustomListener;
    }

    public void setUiCustomListener(IDTUIListener uiCustomListener) {
        this.uiCustomListener = uiCustomListener;
    }

    /**
     * True when the context's current configuration is landscape.
     */
    public boolean isLand() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
