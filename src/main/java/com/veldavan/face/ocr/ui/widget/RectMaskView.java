/*
 * Covers the whole view in black except a hole with rounded corners. The outer rect and the inner
 * round rect go into one even-odd path, so only the area covered once is filled. The host sets the
 * rect fields in this view's pixels. The setters do not invalidate, so a new rect shows at the
 * next draw.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Covers the view in a dark colour but for one rect with rounded corners. The view's alpha is the
 * cover alpha.
 */
public class RectMaskView extends ImageView {

    /**
     * The hole's position and size in this view's pixels. When all are zero the hole is empty and
     * the whole view is covered.
     */
    public int rectLeft;
    public int rectTop;
    public int rectWidth;
    public int rectHeight;
    public int rectRoundCx;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public RectF rect = new RectF();

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setRectLeft(int rectLeft) {
        this.rectLeft = rectLeft;
    }

    public void setRectTop(int rectTop) {
        this.rectTop = rectTop;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }

    public void setRectRoundCx(int rectRoundCx) {
        this.rectRoundCx = rectRoundCx;
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public int getRectHeight() {
        return rectHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ImageView's own content is drawn first, so the cover lies above it.
        super.onDraw(canvas);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        rect.set(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);
        // rectRoundCx serves as both the x and the y corner radius.
        path.addRoundRect(rect, rectRoundCx, rectRoundCx, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
