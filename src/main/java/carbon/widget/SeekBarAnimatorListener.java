/*
 * Animates a SeekBar's circle radius multiplier. Each kind copies the animated value into the
 * field and requests a redraw.
 */
package carbon.widget;

import android.animation.ValueAnimator;

public final class SeekBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the shared listener bodies runs.
    public final int kind;
    public final SeekBar seekBar;

    public SeekBarAnimatorListener(SeekBar seekBar, int kind) {
        this.kind = kind;
        this.seekBar = seekBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The cast needs an animator that produces Float values; any other value type
                // throws ClassCastException.
                this.seekBar.circleRadiusMultiplier = (Float) valueAnimator.getAnimatedValue();
                // postInvalidate schedules the redraw, so the new radius shows on the next frame.
                this.seekBar.postInvalidate();
                return;
            default:
                this.seekBar.circleRadiusMultiplier = (Float) valueAnimator.getAnimatedValue();
                this.seekBar.postInvalidate();
                return;

        }
    }

}
