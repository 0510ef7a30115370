package app.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A panel whose content view is added to a parent and animated out again. The end of its exit
 * animation (AnimationEndListener kind 1) posts through container the step that removes
 * contentView from parentView and clears showing and animating.
 */
public class AnimatedPanel {
    public View container;
    public ViewGroup parentView;
    public View contentView;
    public boolean showing;
    public boolean animating;
}
