/*
 * An ImageView that draws its drawable through its own matrix, so the user can pinch, double-tap
 * and drag to zoom and pan. On the first global layout with a drawable, it fits and centres the
 * image and records that scale as the minimum. onTouch gives each event first to a double-tap
 * detector, then to a scale detector and a drag tracker. Each of these edits the shared
 * imageMatrix, re-centres or clamps it, then applies it with setImageMatrix. A double-tap starts a
 * ZoomAnimator that steps the scale toward the next level every 16 ms, and isAnimating blocks
 * further double-taps until it ends.
 */
package com.cyvoto.dhjk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 最大缩放比例
     */
    public static final float MAX_SCALE = 4.0f;
    /**
     * 最小缩放比例
     */
    private float minScale = 1.0f;
    /**
     * 中间缩放比例
     */
    private static final float MID_SCALE = 2.0f;
    /**
     * 是否需要初次适应窗口大小的标记
     */
    private boolean needsInitialFit = true;
    /**
     * ImageView当前的缩放变换的矩阵值
     */
    private final float[] matrixValues = new float[9];
    /**
     * 用于外部的缩放检测（实现了OnscaleGestureListener.class）
     */
    private ScaleGestureDetector scaleDetector = null;
    /**
     * 矩阵：
     * 用于缩放，移动变换
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Compared against each event's pointer count so the drag origin resets when fingers are added
     * or lifted; UP and CANCEL set it to 0, so the next DOWN resets too.
     */
    private int lastPointerCount;
    /*
     * Touch event handling.
     */
    private float lastCenterX, lastCenterY;
    /**
     * 模拟拖动
     */
    private boolean isDragging;
    /**
     * 最小滑动距离
     */
    private int touchSlop;
    /**
     * 是否允许上下移动
     */
    private boolean allowVertical = true;
    /**
     * 是否允许左右移动
     */
    private boolean allowHorizontal = true;
    /**
     * gesture detection for zooming in "dynamically".
     */
    private GestureDetector gestureDetector;
    private static final String TAG = ZoomImageView.class.getSimpleName();

    /**
     * 获取当前缩放的比例
     *
     * @return 当前的缩放比例值
     */
    public final float getScale() {
        // Only MSCALE_X is read; every postScale in this class passes the same factor for X and Y,
        // so it equals the Y scale.
        this.imageMatrix.getValues(this.matrixValues);
        return this.matrixValues[Matrix.MSCALE_X];
    }

    public ZoomImageView(Context context) {
        this(context, null);
    }


    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only in MATRIX scale type, so without this no zoom or
        // pan would show.
        super.setScaleType(ScaleType.MATRIX);//采用矩阵的形式缩放图片的相关变换
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //设置双击时候，放大缩小效果

        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // Consumes the double-tap while an animation runs, so two animators never act on
                // the matrix at once.
                if (isAnimating)
                    return true;
                float x = e.getX();
                float y = e.getY();
                // Zoom levels cycle: at 1.5 the target is 2, at 2 or 3 it is 4, and at 4 it goes
                // back to minScale.
                if (getScale() < MID_SCALE) {
                    ZoomImageView.this.postDelayed(
                            new ZoomAnimator(MID_SCALE, x, y), 16);
                    isAnimating = true;
                } else if (getScale() >= MID_SCALE && getScale() < MAX_SCALE) {
                    ZoomImageView.this
                            .postDelayed(
                                    new ZoomAnimator(MAX_SCALE, x, y),
                                    16);
                    isAnimating = true;
                } else {
                    ZoomImageView.this.postDelayed(
                            new ZoomAnimator(minScale, x, y), 16);
                    isAnimating = true;
                }
                return true;
            }
        });
        //监听器的设置
        this.scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to give its on-screen rectangle;
     * with no drawable it returns an empty rect at the origin.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.imageMatrix;
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (null != drawable) {
            rect.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the observer stops calling this view once
        // it leaves the window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    /**
     * 初始化位置
     */
    @Override
    public void onGlobalLayout() {
        // needsInitialFit is cleared only after a drawable is present, so layouts before
        // setImageBitmap are ignored; after the first fit, a new drawable is not fitted again.
        if (this.needsInitialFit) {
            Drawable drawable = getDrawable();
            if (drawable == null)
                return;
            int width = getWidth();
            int height = getHeight();
            // Get image dimensions
            // Scale image for best fit and center
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            float scale = 1.0f;
            // For view 1080x1920 and image 2160x1000, only the width is too large, so scale = 0.5;
            // an image smaller on both axes keeps scale 1 and is only centred.
            if (drawableWidth > width && drawableHeight <= height) {
                scale = 1.0f * width / drawableWidth;
            }
            if (drawableHeight > height && drawableWidth <= width) {
                scale = 1.0f * height / drawableHeight;
            }
            if (drawableWidth > width && drawableHeight > height) {

                // 应变到窗口大小，只有 宽度或者高度大于
                float widthScale = width * 1.0f / drawableWidth;
                float heightScale = height * 1.0f / drawableHeight;
                // 取小，避免缩放之后任然大于窗口
                scale = Math.min(widthScale, heightScale);
            }
            this.minScale = scale;
            // Translating first puts the unscaled image's centre on the view centre, and scaling
            // about that centre keeps it there. For view width 1000 and image width 2000: the
            // translate is -500, and scaling by 0.5 about 500 maps the left edge from -500 to 0.
            this.imageMatrix.postTranslate((width - drawableWidth) / 2, (height - drawableHeight) / 2);
            this.imageMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(this.imageMatrix);
            this.needsInitialFit = false;
        }
    }

    /**
     * 处理缩放
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onScale(ScaleGestureDetector sgd) {
        float scale = getScale();
        float scaleFactor = sgd.getScaleFactor();
        if (getDrawable() == null)
            return true;
        // /限制缩放大小
        if ((scale < MAX_SCALE && scaleFactor > 1.0f) || (scale > this.minScale && scaleFactor < 1.0f)) {

            if (scaleFactor * scale < this.minScale) {
                scaleFactor = this.minScale / scale;
            }
            if (scaleFactor * scale > MAX_SCALE) {
                scaleFactor = MAX_SCALE / scale;
            }
            //设置缩放比例
            this.imageMatrix.postScale(scaleFactor, scaleFactor, sgd.getFocusX(), sgd.getFocusY());
            // Scaling about the pinch focus can shift the image off-centre or open gaps at its
            // edges; centerImage corrects that before the matrix is applied.
            centerImage();
            //设置缩放比例
            setImageMatrix(this.imageMatrix);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true only when onDoubleTap handled the event, so that event never reaches the
        // scale detector or the drag code.
        if (this.gestureDetector.onTouchEvent(event))
            return true;

        float x = 0, y = 0;
        this.scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        // Dragging follows the centroid of all pointers: fingers at (100,200) and (300,400) give a
        // centre of (200,300), so two-finger movement also pans.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        float centerX = x / pointerCount;
        float centerY = y / pointerCount;
        // Any time the pointer count changes should reset the last centerX/Y
        if (pointerCount != this.lastPointerCount) {
            this.isDragging = false;
            this.lastCenterX = centerX;
            this.lastCenterY = centerY;
        }
        this.lastPointerCount = pointerCount;
        // 多点触摸
        RectF rect = getMatrixRectF();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While the image overflows the view, ancestors are asked not to intercept, so the
                // gesture pans the image instead of scrolling a container.
                if (rect.width() > getWidth() || rect.height() > getHeight()) {//禁用父亲拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (rect.width() > getWidth() || rect.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float dx = centerX - this.lastCenterX;
                float dy = centerY - this.lastCenterY;
                // Once the slop is passed, dragging stays on until the pointer count changes. With
                // a slop of 16, dx = 10 and dy = 12 give about 15.6, which is not yet a drag.
                if (!this.isDragging) {
                    this.isDragging = exceedsTouchSlop(dx, dy);
                }
                // 拖曳操作事件的处理
                if (this.isDragging && getDrawable() != null) {
                    this.allowVertical = true;
                    this.allowHorizontal = true;

                    // On an axis where the image is narrower than the view, movement is zeroed and
                    // clampToBounds skips that axis, so the centred position is kept.
                    if (rect.width() < getWidth()) {
                        dx = 0;
                        this.allowHorizontal = false;
                    }
                    if (rect.height() < getHeight()) {
                        dy = 0;
                        this.allowVertical = false;
                    }
                    this.imageMatrix.postTranslate(dx, dy);
                    // 处理边界问题
                    clampToBounds();
                    setImageMatrix(this.imageMatrix);
                }
                // Updated on every MOVE, even before dragging starts, so dx and dy are the
                // movement since the previous event and the slop test applies to that step alone.
                this.lastCenterX = centerX;
                this.lastCenterY = centerY;
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastPointerCount = 0;
                break;
        }
        // Always true, so this view keeps getting the rest of the gesture.
        return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Removes any gap between the image and the view edge on the allowed axes. For example,
     * rect.left = 30 gives deltaX = -30. When both edges of an axis would qualify, the later check
     * (bottom or right) wins.
     */
    private void clampToBounds() {
        RectF rect = getMatrixRectF();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float deltaX = 0, deltaY = 0;
        float top = rect.top;
        if (top > 0 && this.allowVertical) {
            deltaY = -top;
        }
        float bottom = rect.bottom;
        if (bottom < viewHeight && this.allowVertical) {
            deltaY = viewHeight - bottom;
        }
        float left = rect.left;
        if (left > 0 && this.allowHorizontal) {
            deltaX = -left;
        }

        float right = rect.right;
        if (right < viewWidth && this.allowHorizontal) {
            deltaX = viewWidth - right;
        }
        this.imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * On an axis where the image is at least as large as the view, edge gaps are removed as in
     * clampToBounds; where it is smaller, the image is centred. The formula is half the view size
     * minus the rect's centre: for view width 1000 and rect 100..700, 500 - 700 + 300 = 100, which
     * moves it to 200..800.
     */
    private void centerImage() {
        RectF rect = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0;
        float deltaY = 0;

        float rectWidth = rect.width();
        if (rectWidth >= width) {
            float left = rect.left;
            if (left > 0) {
                deltaX = -left;
            }
            float right = rect.right;
            if (right < width) {
                deltaX = width - right;
            }
        }
        float rectHeight = rect.height();
        if (rectHeight >= height) {
            float top = rect.top;
            if (top > 0) {
                deltaY = -top;
            }
            float bottom = rect.bottom;
            if (bottom < height) {
                deltaY = height - bottom;
            }
        }
        if (rect.width() < width) {
            deltaX = width * 0.5f - rect.right + 0.5f * rect.width();
        }
        if (rect.height() < height) {
            deltaY = height * 0.5f - rect.bottom + 0.5f * rect.height();
        }
        this.imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Set by onDoubleTap and cleared when a ZoomAnimator finishes; pinch and drag do not check it.
     */
    private boolean isAnimating = false;

    /**
     * Multiplies the scale by 1.07 or 0.93 each frame until the target is reached or passed, then
     * one corrective postScale lands exactly on it. From 1 to 2: 1.07^10 ≈ 1.967 is still short,
     * 1.07^11 ≈ 2.105 passes, then a final factor of 2 / 2.105 finishes.
     */
    private class ZoomAnimator implements Runnable {
        static final float ZOOM_IN_FACTOR = 1.07f;
        static final float ZOOM_OUT_FACTOR = 0.93f;

        private float targetScale;
        private float scaleStep;

        private float focusX;
        private float focusY;

        public ZoomAnimator(float target, float focusX, float focusY) {
            this.targetScale = target;
            this.focusX = focusX;
            this.focusY = focusY;
            // The direction is fixed here from the scale at construction. If the image is already
            // at the target, one 0.93 step is applied and then undone by the final correction.
            if (getScale() < target) {
                this.scaleStep = (ZOOM_IN_FACTOR);
            } else {
                this.scaleStep = (ZOOM_OUT_FACTOR);
            }
        }

        @Override
        public void run() {
            // 缩放
            imageMatrix.postScale(this.scaleStep, this.scaleStep, this.focusX, this.focusY);
            // 移动图片，
            centerImage();
            setImageMatrix(imageMatrix);
            float currentScale = getScale();
            // 缩放结束，判断
            if ((this.scaleStep > 1.0f && currentScale < this.targetScale)
                    || (this.scaleStep < 1.0f && this.targetScale < currentScale)) {
                // Reposts itself about one 60 Hz frame later while the target is not yet reached.
                ZoomImageView.this.postDelayed(this, 16);
            } else {
                // 缩放限制
                float deltaScale = this.targetScale / currentScale;
                imageMatrix.postScale(deltaScale, deltaScale, this.focusX, this.focusY);
                centerImage();
                setImageMatrix(imageMatrix);
                isAnimating = false;
            }

        }
    }

    private boolean exceedsTouchSlop(float dx, float dy) {
        // Compares the straight-line distance of this step with the system touch slop.
        return Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
    }

}
