package com.veldavan.face.ocr.api;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ocr.OCRConst;

/**
 * The take-photo page, as its host drives it.
 */
public interface IDTOCRTakePhotoFragment extends IDTUICallBack {

    void setOCRCallback(ITakePhotoCallback callback);

    void setTakenPicture(Bitmap takenPicture);

    /**
     * The camera's preview size, turned to the screen.
     */
    void onSurfaceChanged(double previewWidth, double previewHeight);

    /**
     * What the page asks of its host.
     */
    interface ITakePhotoCallback {

        OCRConst.OCRStage getStage();

        SurfaceView getSurfaceView();

        void onClickTakePhoto();

        /**
         * rectCrop holds the crop as fractions of the picture's width and height.
         */
        void onClickConfirmPhoto(Bitmap takenPicture, RectF rectCrop);

        void onClickClose();

        void reTakePhoto();

        /**
         * Returns the state the flash reached.
         */
        boolean switchFlash(boolean open);
    }
}
