/*
 * Opens the default camera, sets its display to 90 degrees in portrait or 0 in landscape, and adds
 * the take-photo page, which drives the camera back through the ITakePhotoCallback methods. The
 * page pulls the preview view through getSurfaceView(). The holder callbacks then start the
 * preview and report its size to the page, swapped in portrait. A taken picture is turned by the
 * same displayOrientation and handed to the page, which passes it back to onClickConfirmPhoto for
 * cropping and encoding. camera and displayOrientation are shared by every callback and live from
 * onCreate to onDestroy.
 */
package com.veldavan.face.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.ui.Fragment.OCRTakePhotoFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Hosts the take-photo page and drives the device camera for it. Start it with an Intent whose
 * extra OCRConst.KEY_OCR_STAGE is an OCRStage (front when none); a confirmed photo comes back as
 * RESULT_OK with its JPEG bytes in OCRConst.KEY_OCR_PHOTO.
 */
public class OCRActivity extends Activity implements IDTOCRTakePhotoFragment.ITakePhotoCallback, SurfaceHolder.Callback {

    /**
     * Opened in onCreate and released in onDestroy; every callback below uses it.
     */
    public Camera camera;
    /**
     * 90 in portrait, 0 in landscape. It turns both the preview and each taken picture, so the two
     * match.
     */
    public int displayOrientation;
    public OCRTakePhotoFragment takePhotoFragment;
    /**
     * Built lazily by getSurfaceView(), with this activity as its holder callback.
     */
    public SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLand() on the next line reads the context from ToygerConfig, so it has to be set
        // first; the application context outlives this activity.
        ToygerConfig.getInstance().setContext(getApplicationContext());
        camera = Camera.open();
        displayOrientation = ToygerConfig.getInstance().isLand() ? 0 : 90;
        camera.setDisplayOrientation(displayOrientation);

        takePhotoFragment = new OCRTakePhotoFragment();
        // The callback comes first: the page attaches the preview only when it has one.
        takePhotoFragment.setOCRCallback(this);
        // commit() only schedules the transaction, so the page's views exist once it has run.
        getFragmentManager().beginTransaction().add(android.R.id.content, takePhotoFragment).commit();
    }

    @Override
    protected void onDestroy() {
        // Frees the camera; no callback may use camera after this.
        camera.release();
        super.onDestroy();
    }

    /**
     * A transparent status bar with the content under it.
     */
    public void fixStatusBar(boolean isDarkIcons, boolean isFitsSystemWindows) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out beneath the status bar;
        // LIGHT_STATUS_BAR makes the bar's icons dark.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isDarkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // True pads the content back below the bar; false leaves it under the transparent bar.
        findViewById(android.R.id.content).setFitsSystemWindows(isFitsSystemWindows);
    }

    @Override
    public OCRConst.OCRStage getStage() {
        // With no extra this is null and the front side is chosen.
        OCRConst.OCRStage stage = (OCRConst.OCRStage) getIntent().getSerializableExtra(OCRConst.KEY_OCR_STAGE);
        return stage == null ? OCRConst.OCRStage.DTFOCRVerifyFront : stage;
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Created once and kept, so repeated calls return the same view and the holder callback is
        // added only once.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(this);
            surfaceView.getHolder().addCallback(this);
        }
        return surfaceView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Binds the preview to the new surface and starts it; an IOException is rethrown
            // unchecked.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview size is the sensor's, landscape: in portrait it is turned.
        if (displayOrientation == 90) {
            // For example, a 1280x720 preview reaches the page as 720 wide and 1280 high in
            // portrait, and as 1280x720 in landscape.
            takePhotoFragment.onSurfaceChanged(size.height, size.width);
        } else {
            takePhotoFragment.onSurfaceChanged(size.width, size.height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview when the surface goes away; surfaceCreated starts it again.
        camera.stopPreview();
    }

    @Override
    public void onClickTakePhoto() {
        // Only the JPEG callback is given. The picture arrives later in onPictureTaken, after this
        // method has returned.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                // Turns the decoded JPEG by the display orientation so it matches the preview; in
                // portrait a 1280x720 picture becomes 720x1280.
                matrix.postRotate(displayOrientation);
                picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
                takePhotoFragment.setTakenPicture(picture);
            }
        });
    }

    @Override
    public void reTakePhoto() {
        // The camera stops its preview after takePicture, so a retake must restart it.
        camera.startPreview();
    }

    @Override
    public boolean switchFlash(boolean open) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // With no flash the list is null. Without torch support the camera is left as it is and
        // false reports the flash as off.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return false;
        }
        parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        // Reads the mode back from the camera, so the result is the state the camera really took.
        return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    /**
     * Crops the picture by the fractions of rectCrop (the whole picture when null) and returns it.
     */
    @Override
    public void onClickConfirmPhoto(Bitmap takenPicture, RectF rectCrop) {
        Bitmap photo = takenPicture;
        if (rectCrop != null) {
            int width = takenPicture.getWidth();
            int height = takenPicture.getHeight();
            // Fractions become pixels by truncation. For example, a 720-wide picture with left
            // 0.05 and right 0.95 gives left 36 and width 684 - 36 = 648. The crop must lie inside
            // the picture with right above left, or createBitmap throws.
            int left = (int) (rectCrop.left * width);
            int top = (int) (rectCrop.top * height);
            photo = Bitmap.createBitmap(takenPicture, left, top,
                    (int) (rectCrop.right * width) - left, (int) (rectCrop.bottom * height) - top);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes at quality 90. setResult only records the result; it reaches the caller when the
        // activity finishes.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        setResult(RESULT_OK, new Intent().putExtra(OCRConst.KEY_OCR_PHOTO, jpeg.toByteArray()));
    }

    @Override
    public void onClickClose() {
        // Finishing without an earlier setResult hands RESULT_CANCELED to the caller.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The page returns true when it handles back itself; otherwise the default back finishes
        // the activity.
        if (!takePhotoFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
