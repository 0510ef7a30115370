/*
 * A Drawable that wraps b and, when drawn, first paints the background of the nearest ancestor of
 * view a that has one. If no ancestor has a background, it falls back to the window decor view's
 * background, then draws b on top. Every other call is forwarded to b, so bounds, alpha, state and
 * opacity are b's. The backdrop is drawn with whatever bounds it already has. The nested color
 * state list passes its states and colors to ColorStateList unchanged.
 */
package carbon.drawable;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlphaWithParentDrawable extends Drawable {
    /**
     * The view whose ancestors are searched; it is never drawn here.
     */
    public View a;
    public Drawable b;

    public static class AlphaWithParentColorStateList extends ColorStateList {
        public AlphaWithParentColorStateList(int[][] states, int[] colors) {
            super(states, colors);
        }
    }

    public AlphaWithParentDrawable(View a, Drawable b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        try {
            // draw the nearest ancestor background, or the window background if none is set
            View view = this.a;
            Drawable drawable = null;
            while (drawable == null) {
                // A parent that is not a View makes this cast throw, and the catch below absorbs
                // it.
                view = (View) view.getParent();
                if (view == null) {
                    break;
                }
                drawable = view.getBackground();
            }
            if (drawable == null) {
                // This fallback needs a's context to be an Activity; otherwise the cast throws and
                // only b is drawn.
                drawable = ((Activity) this.a.getContext()).getWindow().getDecorView().getBackground();
            }
            drawable.draw(canvas);
        } catch (Exception e) {
        }
        this.b.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return this.b.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return this.b.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.b.jumpToCurrentState();
    }

    @Override
    public void setAlpha(int alpha) {
        this.b.setAlpha(alpha);
    }

    @Override
    public void setBounds(@NonNull Rect rect) {
        this.b.setBounds(rect);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.b.setColorFilter(colorFilter);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        return this.b.setState(stateSet);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        this.b.setBounds(left, top, right, bottom);
    }
}
