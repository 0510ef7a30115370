/*
 * Links a root view to vertical drag offsets. findScrollTarget picks the scrollable view under a
 * touch point, canScrollUp and canScrollDown gate drags, moveHeaderAndFooter translates views by
 * the offset, and onAnimationUpdate turns animated offsets into scroll steps on mainView.
 * startScroll must run first, since it stores the starting offset that each frame is measured
 * from.
 */
package app.ui.scroll;

import app.border.TouchState;
import app.ui.scroll.util.ScrollUtils;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class ViewScrollLinker implements ValueAnimator.AnimatorUpdateListener {
    public final View rootView;
    public View mainView;
    public View scrollTarget;
    public int lastOffset = 0;
    public View headerView;
    public View footerView;
    public boolean downEnabled = true;
    public boolean upEnabled = true;
    public final TouchState state;

    public ViewScrollLinker(View rootView) {
        TouchState touchState = new TouchState();
        touchState.enabled = true;
        this.state = touchState;
        this.mainView = rootView;
        this.rootView = rootView;
        this.scrollTarget = rootView;
    }

    /**
     * Returns view2 when view is not a ViewGroup or when no scrollable descendant lies under the
     * point; a ViewPager is searched into rather than returned.
     */
    public static View findScrollTarget(View view, PointF pointF, View view2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            while (true) {
                int i = childCount - 1;
                if (childCount <= 0) {
                    break;
                }
                View childAt = viewGroup.getChildAt(i);
                // Only the topmost child under the point is searched.
                if (ScrollUtils.isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    if (!(childAt instanceof ViewPager) && ScrollUtils.isScrollableView(childAt)) {
                        return childAt;
                    }
                    // pointF is shifted into the child's coordinates by the pointF2 offset for the
                    // recursive call, then shifted back, so the caller's point ends unchanged.
                    pointF.offset(pointF2.x, pointF2.y);
                    View found = findScrollTarget(childAt, pointF, view2);
                    pointF.offset(-pointF2.x, -pointF2.y);
                    return found;
                }
                childCount = i;
            }
        }
        return view2;
    }

    public final boolean canScrollUp() {
        return this.upEnabled && ScrollUtils.canScrollUp(this.scrollTarget, (PointF) this.state.offset, this.state.enabled);
    }

    public final boolean canScrollDown() {
        return this.downEnabled && ScrollUtils.canScrollDown(this.scrollTarget, (PointF) this.state.offset);
    }

    /**
     * A positive offset i pushes the view with id i2 down, and a negative offset pushes the view
     * with id i3 up; an id of -1 is skipped. If either view moved, rootView is reset to 0,
     * otherwise rootView itself takes i: i = 40 with no i2 view found moves rootView to 40.
     */
    public final void moveHeaderAndFooter(int i, int i2, int i3) {
        View findViewById;
        boolean z = false;
        if (i2 != -1 && (findViewById = this.rootView.findViewById(i2)) != null) {
            if (i > 0) {
                findViewById.setTranslationY(i);
                z = true;
            } else if (findViewById.getTranslationY() > 0.0f) {
                findViewById.setTranslationY(0.0f);
            }
        }
        if (i3 != -1) {
            View findViewById2 = this.rootView.findViewById(i3);
            if (findViewById2 != null) {
                if (i < 0) {
                    findViewById2.setTranslationY(i);
                    z = true;
                } else if (findViewById2.getTranslationY() < 0.0f) {
                    findViewById2.setTranslationY(0.0f);
                }
            }
        }
        if (!z) {
            this.rootView.setTranslationY(i);
        } else {
            this.rootView.setTranslationY(0.0f);
        }
        View view = this.headerView;
        if (view != null) {
            // headerView only moves down and footerView only up: for i = -30 the header sits at 0
            // and the footer at -30.
            view.setTranslationY(Math.max(0, i));
        }
        View view2 = this.footerView;
        if (view2 != null) {
            view2.setTranslationY(Math.min(0, i));
        }
    }

    public final ViewScrollLinker startScroll(int i) {
        // A negative offset needs room to scroll down (direction 1) and a positive one needs room
        // to scroll up (-1); otherwise null is returned and lastOffset is kept.
        if (this.mainView == null || i == 0) {
            return null;
        }
        if (i < 0 && this.mainView.canScrollVertically(1)) {
            this.lastOffset = i;
            return this;
        } else if (i > 0 && this.mainView.canScrollVertically(-1)) {
            this.lastOffset = i;
            return this;
        } else {
            return null;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // Each frame scrolls by the change since the last frame times scaleY: values 100 then
            // 130 at scale 1 scroll 30 pixels, and the int cast drops fractions.
            float scaleY = (intValue - this.lastOffset) * this.mainView.getScaleY();
            View view = this.mainView;
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy((int) scaleY);
            } else {
                view.scrollBy(0, (int) scaleY);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Updated after the try so the next step is measured from this frame even if scrolling
        // threw.
        this.lastOffset = intValue;
    }
}
