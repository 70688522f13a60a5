package com.veldavan.face.ocr;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The app's own look of the document pages. The app fills in getDocConfig() before it starts a
 * page; a null icon or colour keeps the built-in one.
 */
public class OCRCustomConfigUtil {

    public static DocConfig docConfig = new DocConfig();

    public static DocConfig getDocConfig() {
        return docConfig;
    }

    public static Drawable getOCRTakePhotoIcon() {
        return docConfig.takePhotoIcon;
    }

    public static Drawable getOCRConfirmIcon() {
        return docConfig.confirmIcon;
    }

    public static Drawable getOCRRetakeIcon() {
        return docConfig.retakeIcon;
    }

    public static Drawable getOCRTakePhotoExitIcon() {
        return docConfig.exitIcon;
    }

    public static Drawable getOCRFlashOnIcon() {
        return docConfig.flashOnIcon;
    }

    public static Drawable getOCRFlashOffIcon() {
        return docConfig.flashOffIcon;
    }

    public static class DocConfig {

        public double takePhotoCoverAlpha = 0.8;
        public Integer takePhotoTipColor;

        public Drawable takePhotoIcon;
        public Drawable confirmIcon;
        public Drawable retakeIcon;
        public Drawable exitIcon;
        public Drawable flashOnIcon;
        public Drawable flashOffIcon;

        public double getTakePhotoCoverAlpha() {
            return takePhotoCoverAlpha;
        }

        /**
         * The app's tip colour, else the colour resource.
         */
        public int getTakePhotoTipColor(Context context, int colorRes) {
            return takePhotoTipColor != null ? takePhotoTipColor : context.getColor(colorRes);
        }
    }
}
