/*
 * Animator update listener that copies each animated value into one BezierRadarHeader field chosen
 * by kind, then redraws the header. Kinds 0, 2 and 3 store Float values, 4 stores an Integer, and
 * 1 stores half an Integer unless h is set.
 */
package radarheader;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

public final class BezierRadarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BezierRadarHeader header;
    public final byte kind;

    public BezierRadarAnimationListener(BezierRadarHeader bezierRadarHeader, byte kind) {
        this.header = bezierRadarHeader;
        this.kind = kind;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BezierRadarHeader bezierRadarHeader = this.header;
        byte b = this.kind;
        if (b == 0) {
            bezierRadarHeader.v = (Float) valueAnimator.getAnimatedValue();
        } else if (1 == b) {
            // When h is true, the animator is cancelled and the method returns before invalidate,
            // so that frame triggers no redraw.
            if (bezierRadarHeader.h) {
                valueAnimator.cancel();
                return;
            }
            // Integer division rounds toward zero, so an animated value of 7 stores 3.
            bezierRadarHeader.m = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 2;
        } else if (2 == b) {
            bezierRadarHeader.o = (Float) valueAnimator.getAnimatedValue();
        } else if (3 == b) {
            bezierRadarHeader.r = (Float) valueAnimator.getAnimatedValue();
        } else if (4 == b) {
            bezierRadarHeader.s = (Integer) valueAnimator.getAnimatedValue();
        }
        // Reached by every kind except the cancelled path of 1; kinds outside 0 to 4 change no
        // field and only redraw.
        bezierRadarHeader.invalidate();
    }
}
