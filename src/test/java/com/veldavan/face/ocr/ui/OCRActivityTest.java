/*
 * Runs OCRActivity and its take-photo page on Robolectric's shadow camera. It checks layout,
 * capture, retake, confirm, close, flash, configuration changes and the app's own look. start()
 * builds a resumed activity so the page's views exist. preview() then fires the holder callbacks
 * the system would, which start the preview and pass its size to the page; the tests that lay out
 * or capture call it first. reset() restores the static DocConfig, UI listener and language map
 * after each test, since every later start reads them.
 */
package com.veldavan.face.ocr.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.Fragment.OCRTakePhotoFragment;
import com.veldavan.face.ocr.ui.widget.RectMaskView;
import com.veldavan.face.utils.MultiLangUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OCRActivityTest {

    /**
     * Replaced by each start(), so a test that starts twice checks the second activity.
     */
    ActivityController<OCRActivity> controller;
    OCRActivity activity;
    OCRTakePhotoFragment fragment;

    @After
    public void reset() {
        // Static state outlives a test; without this, appliesTheAppsOwnLook would carry its icons,
        // alpha and texts into later tests.
        OCRCustomConfigUtil.docConfig = new OCRCustomConfigUtil.DocConfig();
        ToygerConfig.getInstance().setUiCustomListener(null);
        MultiLangUtils.docLanguageValues.clear();
    }

    void start(OCRConst.OCRStage stage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCRActivity.class);
        if (stage != null) {
            intent.putExtra(OCRConst.KEY_OCR_STAGE, stage);
        }
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // transaction has run and views can be found by id.
        controller = Robolectric.buildActivity(OCRActivity.class, intent).setup();
        activity = controller.get();
        // The page is taken from the activity's field.
        fragment = activity.takePhotoFragment;
    }

    /** Fires the holder callbacks as the system does once the surface exists, with a 1280x720 preview. */
    void preview() {
        // The size goes into the camera parameters because surfaceChanged reads it from there.
        Camera.Parameters parameters = activity.camera.getParameters();
        parameters.setPreviewSize(1280, 720);
        activity.camera.setParameters(parameters);
        SurfaceHolder holder = activity.surfaceView.getHolder();
        // The fake holder keeps the callbacks registered in getSurfaceView, which include the
        // activity itself.
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            // The format and surface size do not matter: surfaceChanged uses only the camera's
            // preview size.
            callback.surfaceChanged(holder, PixelFormat.RGBX_8888, 720, 1280);
        }
        // Runs posted main-thread work so the page's layout changes take effect before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        // performClick returns true only when a click listener is set, so this also checks that
        // each clicked view has one.
        assertTrue(view(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensFrontByDefaultAndBackOnRequest() {
        start(null);
        // Same lookup as DisplayUtil.getStatusBarHeightPx. Requiring a positive value keeps the
        // margin checks from passing on zero.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) view(R.id.rl_title_bar).getLayoutParams()).topMargin);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) view(R.id.rl_title_click).getLayoutParams()).topMargin);
        // The page puts the activity's preview view first in its container.
        assertSame(activity.surfaceView, ((ViewGroup) view(R.id.preview_container)).getChildAt(0));
        TextView tips = (TextView) view(R.id.ocr_take_photo_rect_frame_tips);
        assertEquals(activity.getString(R.string.dtf_ocr_take_photo_front_tips), tips.getText().toString());
        // With no app config, the tip text is white and the flash icon shows the off image.
        assertEquals(Color.WHITE, tips.getCurrentTextColor());
        assertIcon(R.mipmap.dtf_ocr_close_shark, ((ImageView) view(R.id.ocr_close_shark_img)).getDrawable());

        // Starting again with the back stage changes the tip text to the back one.
        start(OCRConst.OCRStage.DTFOCRVerifyBack);
        assertEquals(activity.getString(R.string.dtf_ocr_take_photo_back_tips),
                ((TextView) view(R.id.ocr_take_photo_rect_frame_tips)).getText().toString());
    }

    void assertIcon(int resId, Drawable drawable) {
        // Robolectric records the resource a drawable was made from, so icons are compared without
        // checking pixels.
        assertEquals(resId, shadowOf(drawable).getCreatedFromResId());
    }

    @Test
    public void previewSizeEnlargesFrameAndPlacesMaskInPortrait() {
        start(null);
        preview();
        View frame = view(R.id.take_photo_screen_frame);
        View photoRect = view(R.id.ocr_photo_rect);
        // 720x1280 after the turn: taller than the frame, so the width stays and the height grows.
        int height = (int) (frame.getWidth() * 1280 / 720.0);
        // For example, a frame 1080 wide gives a height of 1080 * 1280 / 720 = 1920, and the
        // preview, picture and mask each take 1080x1920.
        for (View v : new View[]{activity.surfaceView, view(R.id.ocr_taken_picture_img), view(R.id.ocr_take_photo_rect_mask)}) {
            assertEquals(frame.getWidth(), v.getLayoutParams().width);
            assertEquals(height, v.getLayoutParams().height);
        }
        RectMaskView mask = (RectMaskView) view(R.id.ocr_take_photo_rect_mask);
        // The hole sits 30 px in from the left and 30 px below the photo rect's top, and takes the
        // photo rect's size.
        assertEquals(30, mask.getRectLeft());
        assertEquals(30 + photoRect.getTop(), mask.getRectTop());
        assertEquals(photoRect.getWidth(), mask.getRectWidth());
        assertEquals(photoRect.getHeight(), mask.getRectHeight());
        // 0.8 is DocConfig's default takePhotoCoverAlpha.
        assertEquals(0.8f, mask.getAlpha(), 1e-6);
    }

    @Test
    @Config(qualifiers = "land")
    public void previewSizeEnlargesFrameAndCentresMaskInLandscape() {
        start(null);
        // In landscape the display orientation is 0, so the preview size reaches the page
        // unswapped.
        assertEquals(0, shadowOf(activity.camera).getDisplayOrientation());
        preview();
        View frame = view(R.id.take_photo_screen_frame);
        // 1280x720 is wider than the frame, so the height stays and the width grows.
        assertEquals((int) (frame.getHeight() / (720 / 1280.0)), activity.surfaceView.getLayoutParams().width);
        assertEquals(frame.getHeight(), activity.surfaceView.getLayoutParams().height);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        RectMaskView mask = (RectMaskView) view(R.id.ocr_take_photo_rect_mask);
        // The hole is centred and half the screen wide; a 1920 px screen gives left 480 and width
        // 960.
        assertEquals(screenWidth / 4, mask.getRectLeft());
        assertEquals(screenWidth / 2, mask.getRectWidth());
        assertEquals(screenWidth / 2, view(R.id.ocr_photo_rect).getWidth());
    }

    @Test
    public void takesPhoto() {
        start(null);
        preview();
        click(R.id.ocr_do_take_picture);
        // After capture the shutter is disabled and hidden, the frame rect is hidden, and the
        // retry/confirm row and the taken picture appear.
        assertFalse(view(R.id.ocr_do_take_picture).isEnabled());
        assertEquals(View.INVISIBLE, view(R.id.ocr_do_take_picture).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.ocr_photo_rect).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ocr_take_photo_button_retry_confirm).getVisibility());
        ImageView picture = (ImageView) view(R.id.ocr_taken_picture_img);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(fragment.takenPicture);
        assertNotNull(picture.getDrawable());
        RectMaskView mask = (RectMaskView) view(R.id.ocr_take_photo_rect_mask);
        // The cover becomes fully opaque while a picture is shown.
        assertEquals(1f, mask.getAlpha(), 1e-6);
        // The crop rect is the mask's rect in fractions of the mask's size.
        assertEquals(30f / mask.getWidth(), fragment.rectCrop.left, 1e-6);
        assertEquals((float) mask.getRectTop() / mask.getHeight(), fragment.rectCrop.top, 1e-6);
        assertEquals((30f + mask.getRectWidth()) / mask.getWidth(), fragment.rectCrop.right, 1e-6);
        assertEquals((float) (mask.getRectTop() + mask.getRectHeight()) / mask.getHeight(), fragment.rectCrop.bottom, 1e-6);
    }

    @Test
    public void retakeRestartsPreviewAndCaptureControls() {
        start(null);
        preview();
        click(R.id.ocr_do_take_picture);
        activity.camera.stopPreview(); // as a device does once it has taken a picture
        click(R.id.ocr_take_photo_retry);
        // Holds only because reTakePhoto calls startPreview on the camera.
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertEquals(View.VISIBLE, view(R.id.ocr_do_take_picture).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ocr_photo_rect).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.ocr_take_photo_button_retry_confirm).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.ocr_taken_picture_img).getVisibility());
        // All three controls are enabled again after a retake.
        for (int id : new int[]{R.id.ocr_do_take_picture, R.id.ocr_take_photo_retry, R.id.ocr_take_photo_confirm}) {
            assertTrue(view(id).isEnabled());
        }
    }

    @Test
    public void confirmReturnsCroppedPhotoAndCloses() {
        start(null);
        preview();
        click(R.id.ocr_do_take_picture);
        // Confirming disables retry and finishes the activity; the result that onClickConfirmPhoto
        // recorded is read through the shadow.
        click(R.id.ocr_take_photo_confirm);
        assertFalse(view(R.id.ocr_take_photo_retry).isEnabled());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] jpeg = shadowOf(activity).getResultIntent().getByteArrayExtra(OCRConst.KEY_OCR_PHOTO);
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Bitmap taken = fragment.takenPicture;
        // Replays onClickConfirmPhoto's arithmetic: right and left are truncated separately, then
        // subtracted.
        assertEquals((int) (fragment.rectCrop.right * taken.getWidth()) - (int) (fragment.rectCrop.left * taken.getWidth()), photo.getWidth());
    }

    @Test
    public void closeAndBackFinishWithoutPhoto() {
        start(null);
        click(R.id.ocr_take_photo_close);
        assertTrue(activity.isFinishing());
        // Close records no result, so finishing yields RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        start(null);
        // The page does not handle back here, so the default back finishes the activity and no
        // result intent exists.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void flashFollowsTheCamera() {
        start(null);
        ImageView icon = (ImageView) view(R.id.ocr_close_shark_img);
        click(R.id.ocr_take_photo_shark); // no torch on this camera
        // switchFlash returns false without torch support, and the icon stays at the off image.
        assertIcon(R.mipmap.dtf_ocr_close_shark, icon.getDrawable());

        Camera.Parameters parameters = activity.camera.getParameters();
        // Adding torch to the shadow's supported modes lets the next click turn it on; the mode is
        // then read back from the camera.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        activity.camera.setParameters(parameters);
        click(R.id.ocr_take_photo_shark);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        assertIcon(R.mipmap.dtf_ocr_open_shark, icon.getDrawable());
        click(R.id.ocr_take_photo_shark);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
        assertIcon(R.mipmap.dtf_ocr_close_shark, icon.getDrawable());
    }

    @Test
    public void onlyAWidthChangeClosesThePage() {
        start(null);
        // A copy of the current configuration, so only the fields changed below differ.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.screenHeightDp += 100;
        controller.configurationChange(config);
        config.screenWidthDp = 0;
        // Neither a height change nor a width of 0 finishes the activity.
        controller.configurationChange(config);
        assertFalse(activity.isFinishing());

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance shows the activity handles the change itself rather than being
        // recreated; the width change then finishes it and logs a level-2 ocrScreenSizeChanged
        // event.
        assertSame(activity, controller.get());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("RecordService").get(0).msg.startsWith("2 ocrScreenSizeChanged screenSize="));
    }

    @Test
    public void appliesTheAppsOwnLook() {
        // The static config is filled before start(), as the app does before it opens a page.
        OCRCustomConfigUtil.DocConfig config = OCRCustomConfigUtil.getDocConfig();
        Drawable[] icons = new Drawable[6];
        for (int i = 0; i < icons.length; i++) {
            // Each drawable is a separate instance and is checked later by identity.
            icons[i] = new ColorDrawable(Color.rgb(i, 0, 0));
        }
        config.takePhotoIcon = icons[0];
        config.confirmIcon = icons[1];
        config.retakeIcon = icons[2];
        config.exitIcon = icons[3];
        config.flashOnIcon = icons[4];
        config.flashOffIcon = icons[5];
        config.takePhotoCoverAlpha = 0.5;
        config.takePhotoTipColor = Color.RED;
        // The key takeFrontTips under "en" replaces the front tip text, since Robolectric's
        // default locale is English.
        MultiLangUtils.docLanguageValues.put("en", Collections.singletonMap("takeFrontTips", "Front up"));
        ToygerConfig.getInstance().setUiCustomListener(new IDTUIListener() {
            @Override
            public boolean onIsPageScanCloseImageLeft() {
                // False puts the close button on the right, and the flash button then sits on the
                // left.
                return false;
            }
        });
        start(null);
        preview();

        // Views that are ImageViews get the icon as their image and the others as their
        // background, as OCRUIUtil.setViewDrawable does.
        assertSame(icons[0], view(R.id.ocr_do_take_picture).getBackground());
        assertSame(icons[1], ((ImageView) view(R.id.ocr_take_photo_confirm)).getDrawable());
        assertSame(icons[2], view(R.id.ocr_take_photo_retry).getBackground());
        assertSame(icons[3], view(R.id.ocr_take_photo_close).getBackground());
        // The off icon shows because the flash starts off; flashOnIcon is not checked.
        assertSame(icons[5], ((ImageView) view(R.id.ocr_close_shark_img)).getDrawable());
        assertEquals(0.5f, view(R.id.ocr_take_photo_rect_mask).getAlpha(), 1e-6);
        TextView tips = (TextView) view(R.id.ocr_take_photo_rect_frame_tips);
        assertEquals("Front up", tips.getText().toString());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.ocr_take_photo_close, R.id.ocr_close_icon);
        assertRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.ocr_take_photo_shark, R.id.ocr_close_shark_img);
    }

    /**
     * Checks that each view has the rule set and the opposite side's rule cleared, as
     * DisplayUtil.setViewLeft leaves them.
     */
    void assertRule(int rule, int... ids) {
        for (int id : ids) {
            int[] rules = ((RelativeLayout.LayoutParams) view(id).getLayoutParams()).getRules();
            assertNotEquals(0, rules[rule]);
            assertEquals(0, rules[rule == RelativeLayout.ALIGN_PARENT_LEFT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT]);
        }
    }

    @Test
    public void slidesInFromTheRight() {
        start(null);
        // Called directly with transit and nextAnim 0. Entering returns a set whose first child
        // slides translationX over 250 ms; exiting returns an empty set.
        AnimatorSet enter = (AnimatorSet) fragment.onCreateAnimator(0, true, 0);
        ObjectAnimator slide = (ObjectAnimator) enter.getChildAnimations().get(0);
        assertEquals("translationX", slide.getPropertyName());
        assertEquals(250, enter.getDuration());
        assertTrue(((AnimatorSet) fragment.onCreateAnimator(0, false, 0)).getChildAnimations().isEmpty());
    }
}
