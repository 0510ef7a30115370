package app.live.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** The bounce of a clicked envelope: its view and the animations AnimationEndListener kind 0 alternates. */
public final class EnvelopeBounce {
    public Animation downAnimation;
    public Animation upAnimation;
    public AnimationSet expandSet;
    public AnimationSet shrinkSet;
    public View view;
}
