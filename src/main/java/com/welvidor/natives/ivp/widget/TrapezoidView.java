/*
 * Draws two avatars side by side as slanted quadrilaterals with a narrow gap between them, and
 * reports taps on either half. onMeasure fixes the size and derives the split points midX and
 * rightOffset. onLayout builds the shape paths and hit regions from them and starts both image
 * loads. Each finished load stores a bitmap shader and invalidates, so onDraw fills the matching
 * path. URLs from setHostAvatar are read only when onLayout runs, and onTouchEvent turns a press
 * and release on the same half into a listener callback.
 */
package com.welvidor.natives.ivp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import com.welvidor.ivp.core.util.ScreenUtils;

import n8.e_2;

public class TrapezoidView extends AppCompatImageView {
    public int viewWidth;
    public int viewHeight;

    public final int noneFlag = 2;
    public final int leftFlag = 0;
    public final int rightFlag = 1;

    public Paint paint;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;

    /**
     * slantOffset is the fixed 65dp slant. midX and rightOffset are the top and bottom x of the
     * dividing edge, recomputed in onMeasure.
     */
    public int slantOffset;
    public int midX;
    public int rightOffset;

    public Path leftPath;
    public Path rightPath;
    public Path rightAvatarPath;

    public Region leftRegion;
    public Region rightRegion;

    /**
     * Region flag recorded at ACTION_DOWN and compared at ACTION_UP; it is reset to -1 after
     * either up or cancel.
     */
    public int pressedFlag = -1;

    public TrapezoidListener listener;

    public String leftUrl;
    public String rightUrl;

    public BitmapShader leftShader;
    public BitmapShader rightShader;

    public static final String TAG = "TrapezoidView";
    public final Context context;

    public TrapezoidView(Context context) {
        this(context, null);
    }

    public TrapezoidView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        slantOffset = ScreenUtils.dp2px(context, 65.0F);
        viewHeight = ScreenUtils.dp2px(context, 160.0F);
        paint = new Paint();
        paint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();
        rightAvatarPath = new Path();
        leftRegion = new Region();
        rightRegion = new Region();
    }

    /**
     * Worked numbers at density 1 with width 238: midX is 151 and rightOffset is 87. The left
     * shape runs (0,0), (149,0), (85,160), (0,160) and the right shape (153,0), (238,0),
     * (238,160), (89,160), which leaves a 4 pixel gap along the slant. Both regions are clipped to
     * the view rectangle.
     */
    public final void buildPaths() {
        final Region clip = new Region(0, 0, viewWidth, viewHeight);
        final int offset = 2;
        final int leftFirstPointX = midX - offset;
        final int leftSecondPointX = rightOffset - offset;

        leftPath.reset();
        rightPath.reset();
        rightAvatarPath.reset();
        // No moveTo is needed, because a reset path's first contour starts at the origin, the
        // top-left corner.
        leftPath.lineTo(leftFirstPointX, 0);
        leftPath.lineTo(leftSecondPointX, viewHeight);
        leftPath.lineTo(0, viewHeight);
        leftPath.close();
        leftRegion.setPath(leftPath, clip);

        final int rightFirstPointX = midX + offset;
        final int rightSecondPointX = rightOffset + offset;
        rightPath.moveTo(rightFirstPointX, 0);
        rightPath.lineTo(viewWidth, 0);
        rightPath.lineTo(viewWidth, viewHeight);
        rightPath.lineTo(rightSecondPointX, viewHeight);
        rightPath.close();
        rightRegion.setPath(rightPath, clip);

        // With the numbers above, the 89 pixel translation in onDraw maps this to (154,0),
        // (238,0), (238,160), (89,160), which matches the right region to within a pixel.
        rightAvatarPath.moveTo(slantOffset, 0);
        rightAvatarPath.lineTo(midX - offset, 0);
        rightAvatarPath.lineTo(midX - offset, viewHeight);
        rightAvatarPath.lineTo(0, viewHeight);
        rightAvatarPath.close();
    }

    /**
     * Both images are requested at midX by viewHeight, so each covers one half's width. The two
     * loads finish independently and in either order, and onDraw skips any side whose bitmap has
     * not arrived.
     */
    public final void loadAvatars() {
        final o7.e_2 requestBuilder1 =
                (o7.e_2) ((o7.e_2) Glide.with(context).asBitmap()
                        .load(leftUrl).override(midX, viewHeight)).g();
        requestBuilder1.into(new e_2<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull final Bitmap resource,
                    @Nullable final Transition<? super Bitmap> transition) {
                Log.i(TAG, "resource left: " + resource.getWidth());
                leftBitmap = resource;
                leftShader = new BitmapShader(resource,
                        Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                invalidate();
            }

            @Override
            public void k(@Nullable final Drawable placeholder) {

            }
        });

        final o7.e_2 requestBuilder2 =
                (o7.e_2) ((o7.e_2) Glide.with(context).asBitmap()
                        .load(rightUrl).override(midX, viewHeight)).g();
        requestBuilder2.into(new e_2<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull final Bitmap resource,
                    @Nullable final Transition<? super Bitmap> transition) {
                Log.d(TAG, "resource right: " + resource.getWidth());
                rightBitmap = resource;
                rightShader = new BitmapShader(resource,
                        Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                invalidate();
            }

            @Override
            public void k(@Nullable final Drawable placeholder) {

            }
        });
    }

    /**
     * Only stores the URLs; nothing loads until the next onLayout, and no layout is requested
     * here.
     */
    public void setHostAvatar(final String leftUrl, final String rightUrl) {
        Log.d(TAG, "setHostAvatar: " + leftUrl + ", " + rightUrl);
        this.leftUrl = leftUrl;
        this.rightUrl = rightUrl;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (leftBitmap != null) {
            paint.setShader(leftShader);
            canvas.drawPath(leftPath, paint);
        }

        if (rightBitmap != null) {
            canvas.save();
            final int offset = 2;
            // Moves the origin to rightOffset + 2, the right shape's bottom-left x, so the right
            // bitmap starts there. save and restore keep this shift out of later drawing.
            canvas.translate(rightOffset + offset, 0);
            paint.setShader(rightShader);
            canvas.drawPath(rightAvatarPath, paint);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right,
            final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d(TAG, "onLayout: ");
        // The paths are rebuilt on every layout from the values onMeasure just set, and both
        // images are requested again.
        buildPaths();
        loadAvatars();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        MeasureSpec.getMode(heightMeasureSpec);

        // EXACTLY and UNSPECIFIED take the spec's size as is; AT_MOST ignores the parent's limit
        // and uses 238dp. The height is always viewHeight.
        switch (widthSpecMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                viewWidth = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                final int defaultWidth = dpToPx(238);

                viewWidth = defaultWidth;
                break;
        }

        // Integer division: width 238 and slant 65 give midX 151 and rightOffset 87. The dividing
        // edge therefore leans by 151 minus 87, which is 64 pixels, close to slantOffset.
        midX = (viewWidth + slantOffset) / 2;
        rightOffset = viewWidth - midX;

        setMeasuredDimension(viewWidth, viewHeight);
        Log.d(TAG, "onMeasure: ");
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w: " + w + ", h: " + h);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        int currentFlag = -1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentFlag = hitTest(x, y);
                pressedFlag = currentFlag;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                currentFlag = hitTest(x, y);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                currentFlag = hitTest(x, y);
                // A click fires only when the release lands in the same region as the press.
                // Dragging from one half to the other, or releasing in the gap, does nothing.
                if (listener != null && currentFlag == pressedFlag && currentFlag != -1) {
                    if (currentFlag == leftFlag) {
                        listener.onClickLeft();
                    } else if (currentFlag == rightFlag) {
                        listener.onClickRight();
                    }
                }
                pressedFlag = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedFlag = -1;
                break;
        }
        Log.i(TAG, "currentFlag: " + currentFlag);
        // Returning true for every event, including ones outside both regions, keeps this view
        // receiving the rest of the gesture.
        return true;
    }

    // Returns 0 for the left region, 1 for the right region, -1 when outside both.
    public final int hitTest(final int x, final int y) {
        if (leftRegion.contains(x, y)) {
            return leftFlag;
        } else if (rightRegion.contains(x, y)) {
            return rightFlag;
        } else {
            return -1;
        }
    }

    public void setOnTrapezoidListener(final TrapezoidListener listener) {
        this.listener = listener;
    }

    public interface TrapezoidListener {
        void onClickLeft();

        void onClickRight();
    }

    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Truncates toward zero: 238dp at density 2.75 is 654.5 and becomes 654.
        return (int) (dp * density);
    }

}
