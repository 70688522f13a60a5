/*
 * Runs a document photo screen. The host callback supplies a camera SurfaceView, which goes into
 * the preview container, and the screen shows a capture frame with a translucent mask around it.
 * When onSurfaceChanged reports the preview size, the preview, taken-photo image and mask are
 * resized to cover the frame area, and the mask cutout is placed from the photo-rect view. A
 * capture tap is forwarded to the callback, which hands a bitmap back through setTakenPicture; the
 * screen then switches to confirm/retake and computes a crop rectangle as fractions of the mask
 * size, which confirm returns with the bitmap. Back, close, confirm and a screen-width change all
 * end in onClickClose.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack.MessageBoxCallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.camera.utils.DisplayUtil;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.ui.OCRUIUtil;
import com.veldavan.face.ocr.ui.widget.RectMaskView;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

public class OCRTakePhotoFragment extends OCRBaseFragment implements IDTOCRTakePhotoFragment {

    /**
     * These view fields are filled once by their getters and cached; each stays null when the
     * layout has no view with that id.
     */
    public View btnTakePhoto ;
    public View viewPhotoRect ;

    public ImageView ivTakenPhoto ;

    public View btnConfirmPhoto ;
    public View btnRetake;
    public View btnClose ;
    public View btnFlash;
    public View viewMask;

    /**
     * Set by setTakenPicture and handed to onClickConfirmPhoto together with rectCrop.
     */
    public Bitmap takenPicture ;
    /**
     * Holds fractions of the mask view size, not pixels; it stays null until setTakenPicture runs
     * while the mask is a RectMaskView.
     */
    public RectF rectCrop = null ;
    /**
     * Mirrors what switchFlash returned, not what was requested, so a failed switch leaves the
     * icon in step with the callback's answer.
     */
    public boolean isFlashOpen = false ;

    public IDTOCRTakePhotoFragment.ITakePhotoCallback iOCRTakePhotoCallback;
    /**
     * Resolved lazily and kept by isFront, so a callback attached after the first isFront call
     * does not change it.
     */
    public OCRConst.OCRStage stage ;
    public SurfaceView surfaceView;

    /**
     * Mask alpha used while framing; initView replaces it from the document config, and
     * showTakenPicture raises the mask to 1.0 while a photo is shown.
     */
    public double takePhotoAlpha = 0.8f;

    /**
     * Baseline width in dp that onConfigurationChanged compares against to detect a screen-size
     * change.
     */
    public Point screenSizeDp = new Point(0,0);

    @Override
    public int getLayoutID() {
        return R.layout.dtf_fragment_ocr_take_photo;
    }

    /**
     * Each getter below runs findViewById only while its field is null and then reuses the cached
     * view.
     */
    public View getBtnTakePhoto(){
        if(null == btnTakePhoto){
            btnTakePhoto = findViewById(R.id.ocr_do_take_picture);
        }

        return btnTakePhoto;
    }

    public View getBtnConfirm(){
        if(null == btnConfirmPhoto){
            btnConfirmPhoto = findViewById(R.id.ocr_take_photo_confirm);
        }
        return btnConfirmPhoto ;
    }

    public View getBtnRetake(){
        if(null == btnRetake){
            btnRetake = findViewById(R.id.ocr_take_photo_retry);
        }
        return btnRetake ;
    }

    public View getBtnClose(){
        if(null == btnClose){
            btnClose = findViewById(R.id.ocr_take_photo_close);
        }
        return btnClose ;
    }

    public View getPhotoRect(){
        if(null == viewPhotoRect){
            viewPhotoRect = findViewById(R.id.ocr_photo_rect);
        }

        return viewPhotoRect ;
    }

    public View getMask(){
        if (viewMask == null){
            viewMask = findViewById(R.id.ocr_take_photo_rect_mask);
        }
        return viewMask ;
    }

    public View getBtnFlash(){
        if(null == btnFlash){
            btnFlash = findViewById(R.id.ocr_take_photo_shark) ;
        }
        return btnFlash ;
    }

    public ImageView getIvTakenPhoto(){

        if( null == ivTakenPhoto){
            ivTakenPhoto = (ImageView) findViewById(R.id.ocr_taken_picture_img );
        }
        return ivTakenPhoto;
    }

    /**
     * With no stage yet, asks the callback for it, or defaults to the front side when no callback
     * is set; any stage other than DTFOCRVerifyFront counts as back.
     */
    public boolean isFront(){

        if(null == stage) {
            if(iOCRTakePhotoCallback != null) {
                stage = iOCRTakePhotoCallback.getStage();
            } else {
                stage = OCRConst.OCRStage.DTFOCRVerifyFront;
            }
        }
        return OCRConst.OCRStage.DTFOCRVerifyFront == stage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fixImmersiveStyle();
        //横竖屏切换处理
        screenSizeDp = DisplayUtil.getScreenDp(null);


        // The preview is attached only if setOCRCallback ran before the view was created;
        // otherwise no camera surface is added.
        if (iOCRTakePhotoCallback != null) {
            FrameLayout previewContainer = (FrameLayout) findViewById(R.id.preview_container);

            surfaceView = this.iOCRTakePhotoCallback.getSurfaceView();
            if(previewContainer!=null && surfaceView!=null){
                previewContainer.addView(surfaceView);
            }

        }
        return mRootView;
    }

    /**
     * 处理沉浸式
     */
    public void fixImmersiveStyle(){
        // Pushes the title bar and the close tap area down by the status bar height; the casts
        // require the title bar's parent to be a LinearLayout and the close area's parent a
        // FrameLayout.
        getOCRActivity().fixStatusBar(false, false);
        int statusBarHeights = DisplayUtil.getStatusBarHeightPx(ToygerConfig.getInstance().getContext());
        View titleBar = findViewById(R.id.rl_title_bar) ;
        LinearLayout.LayoutParams paramsTitleBar = (LinearLayout.LayoutParams) titleBar.getLayoutParams() ;
        paramsTitleBar.topMargin = statusBarHeights;
        titleBar.setLayoutParams(paramsTitleBar);


        View btnClose = findViewById(R.id.rl_title_click) ;
        FrameLayout.LayoutParams paramsBtnClose = (FrameLayout.LayoutParams) btnClose.getLayoutParams() ;
        paramsBtnClose.topMargin = statusBarHeights;
        btnClose.setLayoutParams(paramsBtnClose);

    }

    @Override
    public void initView() {
        super.initView();
        takePhotoAlpha = OCRCustomConfigUtil.getDocConfig().getTakePhotoCoverAlpha() ;

        viewPhotoRect = getPhotoRect() ;

        // 拍照按钮
        btnTakePhoto = getBtnTakePhoto() ;

        if(btnTakePhoto !=null){
            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iOCRTakePhotoCallback != null) {
                        // Disabled before forwarding so repeated taps cannot start more captures;
                        // it is enabled again only by the retake handler.
                        btnTakePhoto.setEnabled(false);
                        iOCRTakePhotoCallback.onClickTakePhoto();
                    }
                }
            });

            //设置拍照按钮背景
            Drawable drawable = OCRCustomConfigUtil.getOCRTakePhotoIcon();
            if(null != drawable){
                OCRUIUtil.setViewDrawable(btnTakePhoto,drawable);
            }
        }

        btnConfirmPhoto = getBtnConfirm() ;

        if(btnConfirmPhoto != null){
            btnConfirmPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iOCRTakePhotoCallback != null){
                        // All three buttons are disabled first, so a second tap cannot confirm
                        // twice while the callback handles the photo and closes the screen.
                        enableTakePhotoButtons(false);
                        iOCRTakePhotoCallback.onClickConfirmPhoto(takenPicture,rectCrop);
                        // 确认之后关闭该界面
                        iOCRTakePhotoCallback.onClickClose();
                    }
                }
            }) ;

            //设置确定按钮背景
            Drawable drawable = OCRCustomConfigUtil.getOCRConfirmIcon();
            if(null != drawable){
                OCRUIUtil.setViewDrawable(btnConfirmPhoto,drawable);
            }else{
                // 设置背景图片
                int resId = ResourceUtil.getResourceID("ocr_take_photo_confirm") ;
                if(resId != -1){
                    if(btnConfirmPhoto instanceof  ImageView){
                        ((ImageView)btnConfirmPhoto).setImageResource(resId);
                    }else{
                        Drawable d = ToygerConfig.getInstance().getContext().getDrawable(ResourceUtil.getResourceID("ocr_take_photo_confirm"));
                        btnConfirmPhoto.setBackground(d);
                    }

                }

            }


        }

        btnRetake = getBtnRetake() ;
        if(btnRetake != null){
            btnRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iOCRTakePhotoCallback != null) {
                        iOCRTakePhotoCallback.reTakePhoto();
                    }
                    // enableTakePhotoButtons(true) runs after this, so retake ends up enabled
                    // again together with the capture and confirm buttons.
                    btnRetake.setEnabled(false);
                    showTakenPicture(false,null);
                    enableTakePhotoButtons(true);
                }
            });


            Drawable drawable = OCRCustomConfigUtil.getOCRRetakeIcon();
            if(null != drawable) {
                OCRUIUtil.setViewDrawable(btnRetake,drawable);
            }


        }

        btnClose = getBtnClose() ;
        if(btnClose!=null){
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            Drawable drawable = OCRCustomConfigUtil.getOCRTakePhotoExitIcon();
            OCRUIUtil.setViewDrawable(btnClose,drawable);
        }

        // 闪光灯
        btnFlash = getBtnFlash() ;
        if(btnFlash != null){
            // The icon starts in the off state, matching isFlashOpen's initial false.
            final Drawable customOffDrawable = OCRCustomConfigUtil.getOCRFlashOffIcon();
            final View viewFlash = findViewById(R.id.ocr_close_shark_img) ;
            if(null != viewFlash){
                OCRUIUtil.setViewDrawable(viewFlash,customOffDrawable,R.mipmap.dtf_ocr_close_shark);
            }



            btnFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(null != iOCRTakePhotoCallback){
                        // Without a callback the state never changes, but the icon below is still
                        // redrawn from the current state.
                        isFlashOpen = iOCRTakePhotoCallback.switchFlash(!isFlashOpen) ;

                    }


                    if(null != viewFlash){
                        Drawable customOnDrawable = OCRCustomConfigUtil.getOCRFlashOnIcon();
                        if(isFlashOpen){
                            OCRUIUtil.setViewDrawable(viewFlash,customOnDrawable,R.mipmap.dtf_ocr_open_shark);
                        }else {
                            OCRUIUtil.setViewDrawable(viewFlash,customOffDrawable,R.mipmap.dtf_ocr_close_shark);
                        }
                    }


                }
            });
        }

        //关闭按钮是否居左，闪光灯按钮放在另一侧
        IDTUIListener listener = ToygerConfig.getInstance().getUiCustomListener();
        // Close and flash are always placed on opposite sides; with no listener the layout's own
        // placement stays.
        if(listener != null){
            boolean isLeft = listener.onIsPageScanCloseImageLeft();
            DisplayUtil.setViewLeft(isLeft, new View[]{btnClose,findViewById(R.id.ocr_close_icon)});
            DisplayUtil.setViewLeft(!isLeft, new View[]{btnFlash,findViewById(R.id.ocr_close_shark_img)});
        }


        setTakePhotoTips();
    }

    public void setTakePhotoTips(){
        // 设置拍照提示
        TextView tvTakePhotoTips = (TextView) findViewById(R.id.ocr_take_photo_rect_frame_tips) ;
        if(tvTakePhotoTips != null){
            //提示颜色
            tvTakePhotoTips.setTextColor(OCRCustomConfigUtil.getDocConfig().getTakePhotoTipColor(ToygerConfig.getInstance().getContext(),R.color.dtf_ocr_white));


            //提示文字
            if(isFront()){

                tvTakePhotoTips.setText(MultiLangUtils.getDocLanguageValue(ToygerConfig.getInstance().getContext(),R.string.dtf_ocr_take_photo_front_tips,"takeFrontTips"));
            }  else {
                tvTakePhotoTips.setText(MultiLangUtils.getDocLanguageValue(ToygerConfig.getInstance().getContext(),R.string.dtf_ocr_take_photo_back_tips,"takeBackTips"));
            }
        }
    }

    // surfaceview width 和 height
    public void initRectMaskUI(double surfaceViewWidth, double surfaceViewHeight, float screenWidth){

        int frameHeight = 0 ;
        int frameWidth = 0 ;

        View viewFrame = findViewById(R.id.take_photo_screen_frame);
        if(viewFrame !=null){
            frameWidth = viewFrame.getWidth();
            frameHeight = viewFrame.getHeight();

            // Aspect is height over width, so a 720x1280 preview gives 1.78.
            double fraction = surfaceViewHeight / surfaceViewWidth ;

            // 按预览比例放大，铺满取景区域
            double frameR = (double)frameHeight/frameWidth ;
            // Only one side grows. A 1000x1500 frame (ratio 1.5) with a 1.78 preview keeps width
            // 1000 and becomes 1777 tall; a 0.5625 preview keeps height 1500 and becomes 2666
            // wide. Without a frame view both sizes stay 0.
            if(fraction < frameR) {
                frameWidth = (int) (frameHeight / fraction);
            } else {
                frameHeight = (int)(frameWidth * fraction);
            }

        }



        if(surfaceView != null){
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            params.width = frameWidth ;
            params.height = frameHeight ;
            surfaceView.setLayoutParams(params);
        }

        // 被拍照片属性设置
        adjustPictureViews(frameWidth,frameHeight);

        int width = 0 ;
        int height = 0 ;
        int rectTop = 0 ;

        // Uses the field set in initView; when it is null, width, height and top stay 0.
        if(viewPhotoRect !=null){
            // 拍照框
            width = viewPhotoRect.getWidth();
            height = viewPhotoRect.getHeight();
            rectTop = viewPhotoRect.getTop();
        }

        int left = (int)ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30);
        // Cutout top is the photo rect's top plus one margin, and in portrait its left is that
        // same margin.
        int top = (int)(ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30) + rectTop);

        viewMask = getMask();
        if (viewMask != null && viewMask instanceof  RectMaskView){
            RectMaskView maskView = (RectMaskView) viewMask;
            maskView.setRectTop(top);


            // In landscape the cutout is half the screen width and starts a quarter of the way in,
            // so on a 2000 px screen it spans 500 to 1500 and is centered; height always comes
            // from the photo rect.
            if(ToygerConfig.getInstance().isLand()){
                maskView.setRectLeft((int) (screenWidth *0.5*0.5));
            }else{
                maskView.setRectLeft(left);
            }

            if(ToygerConfig.getInstance().isLand()){
                maskView.setRectWidth( (int)( screenWidth *0.5));
            }else{
                maskView.setRectWidth(width);
            }
            maskView.setRectHeight(height);
            maskView.setRectRoundCx(1);
            maskView.setAlpha((float) takePhotoAlpha);

            maskView.invalidate();
        }



    }

    @Override
    public void onSurfaceChanged(final double previewWidth, final double previewHeight) {
        if(mRootView !=null){
            // Posted so it runs after layout, when the frame and photo-rect views report real
            // sizes instead of 0.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    // Screen width in pixels, passed on for the landscape cutout.
                    final float  screenWidth = DisplayUtil.getScreenMetrics(ToygerConfig.getInstance().getContext()).x;

                    //横竖屏时位置居中
                    if(ToygerConfig.getInstance().isLand()) {

                        viewPhotoRect = getPhotoRect() ;

                        // In landscape the photo rect is first set to half the screen width, and
                        // the second post waits for that relayout before its size is read.
                        ViewGroup.LayoutParams l = viewPhotoRect.getLayoutParams();
                        l.width = (int) (screenWidth * 0.5);
                        viewPhotoRect.setLayoutParams(l);


                        viewPhotoRect.post(new Runnable() {
                            @Override
                            public void run() {
                                // Preview sizes are truncated to whole pixels before the aspect
                                // ratio is computed.
                                initRectMaskUI((int)previewWidth, (int)previewHeight,screenWidth);
                            }
                        });


                    } else{
                        initRectMaskUI((int)previewWidth, (int)previewHeight,screenWidth);
                    }



                }
            });
        }
    }

    /**
     * Switches between framing (capture button and frame shown) and review (taken image and
     * confirm/retake shown); the bitmap is used only when isTaken is true.
     */
    private void showTakenPicture(boolean isTaken,Bitmap bitmap){
        View btnTakePhoto = getBtnTakePhoto() ;

        View btnConfirmAndRetake = findViewById(R.id.ocr_take_photo_button_retry_confirm) ;
        View rectFrame = getPhotoRect();
        View mask = getMask();
        ImageView maskView = null;
        if (mask != null && mask instanceof RectMaskView) {
            maskView = (RectMaskView) mask;
        }

        ImageView ivTakenPhoto = getIvTakenPhoto() ;
            if(isTaken) {

                if(ivTakenPhoto != null) {
                    ivTakenPhoto.setImageBitmap(bitmap);
                }

                DisplayUtil.setVisibility(View.INVISIBLE, btnTakePhoto, rectFrame);
                DisplayUtil.setVisibility(View.VISIBLE, btnConfirmAndRetake, ivTakenPhoto);
            } else {
                DisplayUtil.setVisibility(View.INVISIBLE, ivTakenPhoto ,btnConfirmAndRetake);
                DisplayUtil.setVisibility(View.VISIBLE, btnTakePhoto, rectFrame);
            }

            if (maskView != null){
                // The mask is drawn fully opaque during review and goes back to the configured
                // alpha when framing again.
                maskView.setAlpha(isTaken ? 1.0f : (float) takePhotoAlpha);
            }

    }



    /**
     * Gives the taken image and the mask the same size as the resized preview.
     */
    private void adjustPictureViews(int width ,int height){

        ivTakenPhoto = getIvTakenPhoto();
        if(ivTakenPhoto != null){

            ViewGroup.LayoutParams params = ivTakenPhoto.getLayoutParams();
            params.width = width ;
            params.height = height ;
            ivTakenPhoto.setLayoutParams(params);

        }

        viewMask = getMask();
        if(viewMask != null){

            ViewGroup.LayoutParams params = viewMask.getLayoutParams();
            params.width = width ;
            params.height = height ;
            viewMask.setLayoutParams(params);

        }
    }


    private void enableTakePhotoButtons(boolean enable){
        btnTakePhoto = getBtnTakePhoto();
        if(btnTakePhoto != null) {
            btnTakePhoto.setEnabled(enable);
        }

        // Looks up the same view as getBtnRetake, directly by id.
        btnRetake = findViewById(R.id.ocr_take_photo_retry);
        if(btnRetake != null){
            btnRetake.setEnabled(enable);
        }

        btnConfirmPhoto = getBtnConfirm();
        if(null != btnConfirmPhoto){
            btnConfirmPhoto.setEnabled(enable);
        }
    }

    @Override
    public void setOCRCallback(IDTOCRTakePhotoFragment.ITakePhotoCallback callback) {
        // Must be called before onCreateView for the preview surface to be attached; isFront also
        // reads the stage from this callback.
        this.iOCRTakePhotoCallback = callback;

    }

    /**
     * 获得照片后展示图片
     */
    @Override
    public void setTakenPicture(Bitmap takenPicture) {
        // The picture is shown before the crop is computed because showTakenPicture calls getMask,
        // which fills the viewMask field that getCropRect reads.
        this.takenPicture = takenPicture;
        showTakenPicture(true, takenPicture);
        rectCrop = getCropRect() ;
    }

    /**
     * Converts the mask cutout to fractions of the mask view. A 1080x1920 mask with a cutout at
     * 90,400 of size 900x570 gives left 0.083, top 0.208, right 0.917, bottom 0.505. If the mask
     * is not a RectMaskView, the previous rectCrop is returned.
     */
    private RectF getCropRect() {
        RectF result = rectCrop;

        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView maskView = (RectMaskView) viewMask;
            int picViewWidth = maskView.getWidth();
            int picViewHeight = maskView.getHeight();

            int left = maskView.getRectLeft();
            int top = maskView.getRectTop();
            int cropWidth = maskView.getRectWidth();
            int cropHeight = maskView.getRectHeight();

            result = new RectF();
            result.left = (left) / (float) picViewWidth;
            result.top = (top) / (float) picViewHeight;
            result.right = cropWidth / (float) picViewWidth + result.left;
            result.bottom = cropHeight / (float) picViewHeight + result.top;
        }
        return result;
    }

    @Override
    public void onVerifyBegin() {

    }

    @Override
    public void onVerifyEnd() {

    }



    @Override
    public boolean onBackPressed() {

        if(iOCRTakePhotoCallback != null) {
            iOCRTakePhotoCallback.onClickClose();
        }
        return true;
    }

    @Override
    public boolean onMessageBoxShow(String title, String message, String positive, String negative, String cancel, MessageBoxCallBack callBack) {

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the width in dp is compared; a new width of 0 never triggers the close, but it is
        // still stored below.
        Point newScreenSizeDp = DisplayUtil.getScreenDp(newConfig);
        // A rotation from 360 to 640 dp, for example, logs both sizes as an event and closes the
        // flow.
        if (newScreenSizeDp.x != 0 && screenSizeDp.x != newScreenSizeDp.x ) {

            //切屏记录到埋点中，并终止识别
            RecordService recordService = RecordService.getInstance();
            recordService.recordEvent(2, "ocrScreenSizeChanged", "screenSize", screenSizeDp.toString(),
                    "newScreenSize", newScreenSizeDp.toString());

            if(iOCRTakePhotoCallback != null) {
                iOCRTakePhotoCallback.onClickClose();
            }
        }
        // Updated every time, so the next change is measured from the latest size.
        screenSizeDp = newScreenSizeDp;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // On API 26 and up, entering slides the view in from the right edge of the screen to 0
        // over 250 ms with acceleration; leaving returns an empty set, so nothing animates. Below
        // 26 it returns null, leaving the framework's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AnimatorSet animatorSet = new AnimatorSet();
            if (enter) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                ObjectAnimator translateRight = ObjectAnimator.ofFloat(getView(), "translationX", outMetrics.widthPixels, 0.0f);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.setDuration(250);
                animatorSet.play(translateRight);
            }
            return animatorSet;
        }
        return null;
    }
}
