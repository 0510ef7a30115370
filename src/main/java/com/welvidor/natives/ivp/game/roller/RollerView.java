/*
 * Draws a fixed 5 by 4 grid of card bitmaps whose center six cells are empty, and while running
 * moves a cursor around the 14 outer cells, one cell per frame, slowing down until frame reaches
 * targetFrame. Each step is driven by onDraw itself, which advances frame and schedules the next
 * invalidate; on the last step it marks finished and posts a TaskRunner through the main-thread
 * handler. The view also observes a lifecycle and clears that handler when its owner is destroyed.
 */
package com.welvidor.natives.ivp.game.roller;

import app.border.LifecycleHelper;

import app.chat.TaskRunner;

import app.roller.RollerGameFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welvidor.natives.ivp.sdk.R;

public class RollerView extends View implements DefaultLifecycleObserver {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    public boolean running;
    public boolean finished;
    public int frame;
    /**
     * Cursor step at which the roll stops; onDraw stops only when frame equals it exactly, so it
     * must not be below the frame the roll starts from. The stopping cell is path position
     * targetFrame % 14, e.g. 30 gives position 2, card index 2.
     */
    public int targetFrame;

    @Nullable
    public RollerGameFragment listener;

    /**
     * Drawables in row-major order for the 20 cells, five per row; 0 marks an empty cell that
     * onDraw skips (indices 6 to 8 and 11 to 13).
     */
    public final int[] cardIds;

    public final Context context;
    public final int cardWidth;
    public final int cardHeight;
    public final int paddingLeft;
    public final int paddingTop;
    public final Paint paint;
    public final Bitmap cursorBitmap;
    public final int measuredWidth;
    public final int measuredHeight;

    public RollerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        paddingLeft = (int) context.getResources().getDimension(R.dimen.roller_left_padding);
        paddingTop = (int) context.getResources().getDimension(R.dimen.roller_top_padding);
        cardWidth = (int) context.getResources().getDimension(R.dimen.roller_card_width);
        cardHeight = (int) context.getResources().getDimension(R.dimen.roller_card_height);
        // Size reported by onMeasure, e.g. padding 10 and card width 60 give 10 * 2 + 60 * 5 = 320
        // px wide.
        measuredWidth = paddingLeft * 2 + cardWidth * 5;
        measuredHeight = paddingTop * 2 + cardHeight * 4;
        cardIds = new int[]{
                R.drawable.roller_bg_card_green,
                R.drawable.roller_bg_card_pink,
                R.drawable.roller_bg_card_blue,
                R.drawable.roller_bg_card_red,
                R.drawable.roller_bg_card_purple,
                R.drawable.roller_bg_card_gray,
                0, 0, 0,
                R.drawable.roller_bg_card_green,
                R.drawable.roller_bg_card_yellow,
                0, 0, 0,
                R.drawable.roller_bg_card_yellow,
                R.drawable.roller_bg_card_green,
                R.drawable.roller_bg_card_purple,
                R.drawable.roller_bg_card_blue,
                R.drawable.roller_bg_card_red,
                R.drawable.roller_bg_card_gray,
        };
        cursorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.roller_cursor);
        paint = new Paint();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        LifecycleHelper.onCreate(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleHelper.onStart(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LifecycleHelper.onResume(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Drops the pending TaskRunner so it does not run after the owner is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int left;
        int top;
        for (int i = 0; i < cardIds.length; i++) {
            // Cell i sits in column i % 5 and row i / 5, e.g. i = 7 is column 2, row 1.
            left = i % 5 * cardWidth + paddingLeft;
            top = i / 5 * cardHeight + paddingTop;
            if (cardIds[i] != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), cardIds[i]);
                canvas.drawBitmap(bitmap, left, top, paint);
            }
        }
        if (running && !finished) {
            float progress;
            for (int i = 0; i < cardIds.length; i++) {
                left = i % 5 * cardWidth;
                top = i / 5 * cardHeight;
                // The branches map frame % 14 to the outer cells clockwise: top row 0 to 4, right
                // column 9, 14, 19, bottom row 18 down to 15, then left column 10 and 5, after
                // which the lap repeats.
                if (frame % 14 == 0 && i == 0) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 1 && i == 1) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 2 && i == 2) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 3 && i == 3) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 4 && i == 4) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 5 && i == 9) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 6 && i == 14) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 7 && i == 19) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 8 && i == 18) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 9 && i == 17) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 10 && i == 16) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 11 && i == 15) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 12 && i == 10) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                } else if (frame % 14 == 13 && i == 5) {
                    canvas.drawBitmap(cursorBitmap, left, top, paint);
                }
            }
            // On the last step the cursor for this frame is still drawn; the invalidate after 1000
            // ms redraws only the cards because finished is now true, and the task follows 100 ms
            // after that.
            if (frame == targetFrame) {
                finished = true;
                postInvalidateDelayed(1_000);
                handler.postDelayed(new TaskRunner(24, this), 1_100);
            } else {
                frame++;
                // progress only matters once frame passes 14; it then rises from just above 0 to 1
                // at targetFrame.
                progress = ((float) frame - 14) / ((float) targetFrame - 14);
                // While frame is at most 14, one full lap, each step waits 15 ms; after that the
                // delay is 15 + 500 * progress^4, e.g. with targetFrame 30, frame 22 gives
                // progress 0.5 and about 46 ms, and the final step waits 515 ms.
                if (frame <= 14) {
                    postInvalidateDelayed(15);
                } else {
                    postInvalidateDelayed((long) (15 + 500 * Math.pow(progress, 4)));
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the size fixed in the constructor.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
