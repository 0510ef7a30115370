/*
 * Draws one small image per ViewPager page in a row or column and animates them as the selection
 * changes. The constructor reads sizes, drawables, animators and flags from XML, falls back to 5dp
 * sizes and built-in resources, and loads four animators. setViewPager rebuilds the indicators,
 * registers a PageChangeListener and reports the current page to it, while getDataSetObserver
 * hands out a MultiDataSetObserver for callers to register with the adapter. onDestroy cancels any
 * of the animators that is still running.
 */
package com.welvidor.natives.ivp.common.widget;

import app.border.LifecycleHelper;

import app.ui.PageChangeListener;
import app.ui.MultiDataSetObserver;
import app.ui.CurveInterpolator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

/**
 * 适用于 ViewPager 的指示器
 */
public class PagerIndicator extends LinearLayout implements DefaultLifecycleObserver {
    /**
     * In the three size fields -1 means not set; the constructor replaces any negative value with
     * 5dp.
     */
    public int indicatorMargin;
    public int indicatorWidth;
    public int indicatorHeight;
    public int animatorRes;
    public int reverseAnimatorRes;
    public int selectedDrawableRes;
    public int unselectedDrawableRes;
    /**
     * -1 means no page selected yet; setViewPager resets it before the current page is reported.
     */
    public int selectedPage;
    public ViewPager viewPager;
    public boolean infinite;
    /**
     * enterAnimator and reverseAnimator keep the resource's own duration, while selectedAnimator
     * and unselectedAnimator are set to 0 ms so indicators built by rebuildIndicators reach their
     * end state at once.
     */
    public final Animator enterAnimator;
    public final Animator selectedAnimator;
    public final Animator unselectedAnimator;
    public final Animator reverseAnimator;
    public final PageChangeListener pageChangeListener;
    public final MultiDataSetObserver dataObserver;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorMargin = -1;
        indicatorWidth = -1;
        indicatorHeight = -1;
        animatorRes = R.animator.alpha;
        reverseAnimatorRes = 0;
        selectedDrawableRes = R.drawable.indicator_rectangle_shrink;
        unselectedDrawableRes = R.drawable.indicator_rectangle_shrink;
        selectedPage = -1;
        pageChangeListener = new PageChangeListener(0, this);
        dataObserver = new MultiDataSetObserver(0, this);
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_ci_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_ci_margin, -1);
            animatorRes = typedArray.getResourceId(R.styleable.PagerIndicator_ci_animator, R.animator.alpha);
            reverseAnimatorRes = typedArray.getResourceId(R.styleable.PagerIndicator_ci_animator_reverse, 0);
            selectedDrawableRes = typedArray.getResourceId(R.styleable.PagerIndicator_ci_drawable, R.drawable.indicator_rectangle_shrink);
            // Without an unselected drawable the selected one is used, so one attribute covers
            // both states.
            unselectedDrawableRes = typedArray.getResourceId(R.styleable.PagerIndicator_ci_drawable_unselected, selectedDrawableRes);
            int orientation = typedArray.getInt(R.styleable.PagerIndicator_ci_orientation, -1);
            // XML value 1 gives a vertical column; any other value, including the
            // missing-attribute -1, gives a horizontal row.
            setOrientation(orientation == 1 ? VERTICAL : HORIZONTAL);
            int gravity = typedArray.getInt(R.styleable.PagerIndicator_ci_gravity, -1);
            // A missing gravity (-1) centres the indicators; any other value is used as given.
            setGravity(gravity < 0 ? Gravity.CENTER : gravity);
            infinite = typedArray.getBoolean(R.styleable.PagerIndicator_ci_infinite, false);
            typedArray.recycle();
        }
        // Converts 5dp to pixels with rounding: density 3.0 gives (int)(15.0 + 0.5) = 15 px,
        // density 1.5 gives (int)(7.5 + 0.5) = 8 px.
        indicatorWidth = indicatorWidth < 0 ? (int) (getResources().getDisplayMetrics().density * 5.0F + 0.5F) : indicatorWidth;
        indicatorHeight = indicatorHeight < 0 ? (int) (getResources().getDisplayMetrics().density * 5.0F + 0.5F) : indicatorHeight;
        indicatorMargin = indicatorMargin < 0 ? (int) (getResources().getDisplayMetrics().density * 5.0F + 0.5F) : indicatorMargin;
        animatorRes = animatorRes == 0 ? R.animator.alpha : animatorRes;
        enterAnimator = AnimatorInflater.loadAnimator(context, animatorRes);
        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorRes);
        selectedAnimator.setDuration(0L);
        // Without a reverse animator resource, the forward animator resource is loaded again and
        // given a CurveInterpolator; the same rule picks the unselected animator below.
        if (reverseAnimatorRes == 0) {
            reverseAnimator = AnimatorInflater.loadAnimator(context, animatorRes);
            reverseAnimator.setInterpolator(new CurveInterpolator(0));
        } else {
            reverseAnimator = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
        }
        if (reverseAnimatorRes == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorRes);
            unselectedAnimator.setInterpolator(new CurveInterpolator(0));
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
        }
        unselectedAnimator.setDuration(0L);
        // A resource id of 0 means unset, so both drawables fall back to the built-in shape, the
        // unselected one by way of the selected one.
        selectedDrawableRes = selectedDrawableRes == 0 ? R.drawable.indicator_rectangle_shrink : selectedDrawableRes;
        unselectedDrawableRes = unselectedDrawableRes == 0 ? selectedDrawableRes : unselectedDrawableRes;
    }
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if(this.viewPager == null || this.viewPager.getAdapter() == null)
            return;
        // Cleared so the current page is reported from a clean state to the listener.
        selectedPage = -1;
        rebuildIndicators();
        // Removing before adding keeps the listener registered only once when setViewPager is
        // called again with the same pager.
        this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        // Calls the listener directly so the current page shows as selected at once, without
        // waiting for a page change.
        pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
    }
    /**
     * The same Animator instance is retargeted at each new indicator, so a run still in progress
     * is stopped first; after a rebuild only the last indicator of each state keeps the animator
     * as its target.
     */
    public final void addIndicator(int orientation, int drawableId, Animator animatorOut) {
        if(animatorOut.isRunning()){
            animatorOut.end();
            animatorOut.cancel();
        }
        ImageView indicator = new ImageView(getContext());
        indicator.setImageResource(drawableId);
        addView(indicator);
        // addView gave the image default LinearLayout params, which are read back and given
        // margins on both sides along the layout's direction; a margin of 8 px leaves 16 px
        // between neighbours.
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)indicator.getLayoutParams();
        if(orientation == VERTICAL) {
            params.topMargin = indicatorMargin;
            params.bottomMargin = indicatorMargin;
        } else {
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
        }
        indicator.setLayoutParams(params);
        animatorOut.setTarget(indicator);
        animatorOut.start();
    }
    /**
     * Needs a non-null viewPager with an adapter, which setViewPager checks before calling. With 4
     * pages and current item 1 it adds unselected, selected, unselected, unselected.
     */
    public final void rebuildIndicators() {
		removeAllViews();
		int count = viewPager.getAdapter().getCount();
		if (count > 0) {
			int currentItem = viewPager.getCurrentItem();
			int orientation = getOrientation();
			for (int i = 0; i < count; i++) {
				if (currentItem == i)
					addIndicator(orientation, selectedDrawableRes, selectedAnimator);
				else
					addIndicator(orientation, unselectedDrawableRes, unselectedAnimator);
			}
			// The first and last indicators are made INVISIBLE rather than GONE, so they still
			// take up space; with 5 pages 3 stay visible, and with 1 page none do.
			if (infinite) {
				getChildAt(0).setVisibility(View.INVISIBLE);
				getChildAt(count - 1).setVisibility(View.INVISIBLE);
			}
		}
    }
    public DataSetObserver getDataSetObserver() {
        return dataObserver;
    }
    @Override
	public final void onCreate(LifecycleOwner owner) {
		LifecycleHelper.onCreate(owner);
	}
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Cancels only the animators that are running, so none keeps acting on a view after the
        // owner is destroyed.
        if(reverseAnimator != null)
            if(reverseAnimator.isRunning())
                reverseAnimator.cancel();
        if(enterAnimator != null)
            if(enterAnimator.isRunning())
                enterAnimator.cancel();
        if(unselectedAnimator != null)
            if(unselectedAnimator.isRunning())
                unselectedAnimator.cancel();
        if(selectedAnimator != null)
            if(selectedAnimator.isRunning())
                selectedAnimator.cancel();
    }
    @Override
	public final void onStart(LifecycleOwner owner) {
		LifecycleHelper.onStart(owner);
	}
    @Override
	public final void onStop(LifecycleOwner owner) {
		//do nothing
	}
    @Override
	public final void onResume(LifecycleOwner owner) {
		LifecycleHelper.onResume(owner);
	}
    @Override
	public final void onPause(LifecycleOwner owner) {
		//do nothing
	}
}
