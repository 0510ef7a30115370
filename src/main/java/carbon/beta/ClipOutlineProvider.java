/*
 * Supplies the outline the platform uses for a view's shadow and clipping, and picks by the
 * integer kind which widget class the stored view is cast to. Kinds 0 to 17 each map to one widget
 * class, and every such branch follows one pattern. If TintHelper.isRectangular accepts that
 * view's fields, the outline is a rectangle from (0, 0) to the view's width and height. Otherwise
 * another field of the view is sized to the view, has x(1) called on it, and then writes its own
 * outline. Any other kind treats the view as a Chip, and all state comes from the two final fields
 * set once in the constructor.
 */
package carbon.beta;

import helpers.TintHelper;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.DrawerLayout;
import carbon.widget.EditText;
import carbon.widget.FlowLayout;
import carbon.widget.FrameLayout;
import carbon.widget.GridLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.MotionLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;
import carbon.widget.Toolbar;

import com.google.android.material.chip.Chip;

/**
 * A ViewOutlineProvider shared by several view types; the kind selects which view is handled.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
	/**
	 * getOutline reads sizes and fields from this view rather than from its own first argument, so
	 * the provider reflects whichever view it was built with.
	 */
	public final View view;
	/**
	 * Selects the branch in getOutline, for example 16 for Toolbar, 11 for LinearLayout and 0 for
	 * AppBarLayout, with every value outside 0 to 17 going to Chip; a kind that does not match the
	 * view's real class fails with a ClassCastException at the cast.
	 */
	public final int kind;

	public ClipOutlineProvider(int kindParam, View view) {
		kind = kindParam;
		this.view = view;
	}

	@Override
	public final void getOutline(View outlineView, Outline outline) {
		switch (kind) {
			case 16: {
				Toolbar toolbar = (Toolbar) view;
				// Only one field is checked here and the second argument is null; kinds 0, 1, 4,
				// 5, 9 and 12 use the same single-field form.
				if (TintHelper.isRectangular(toolbar.x0, null)) {
					outline.setRect(0, 0, toolbar.getWidth(), toolbar.getHeight());
				} else {
					// Bounds are reset to the current size on each call, so an outline requested
					// after a resize follows it; a 200 by 48 toolbar gets bounds (0, 0, 200, 48).
					toolbar.y0.setBounds(0, 0, toolbar.getWidth(), toolbar.getHeight());
					toolbar.y0.x(1);
					// The outline is read last, after the bounds and x(1) have been applied.
					toolbar.y0.getOutline(outline);
				}
				break;
			}
			case 11: {
				LinearLayout linearLayout = (LinearLayout) view;
				// Both fields are passed here; FrameLayout, ConstraintLayout and RelativeLayout
				// use the same i and d pair.
				if (TintHelper.isRectangular(linearLayout.i, linearLayout.d)) {
					outline.setRect(0, 0, linearLayout.getWidth(), linearLayout.getHeight());
				} else {
					linearLayout.j.setBounds(0, 0, linearLayout.getWidth(), linearLayout.getHeight());
					linearLayout.j.x(1);
					linearLayout.j.getOutline(outline);
				}
				break;
			}
			case 4: {
				CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
				if (TintHelper.isRectangular(coordinatorLayout.D, null)) {
					outline.setRect(0, 0, coordinatorLayout.getWidth(), coordinatorLayout.getHeight());
				} else {
					coordinatorLayout.E.setBounds(0, 0, coordinatorLayout.getWidth(), coordinatorLayout.getHeight());
					coordinatorLayout.E.x(1);
					coordinatorLayout.E.getOutline(outline);
				}
				break;
			}
			case 1: {
				CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view;
				if (TintHelper.isRectangular(collapsingToolbarLayout.R, null)) {
					outline.setRect(0, 0, collapsingToolbarLayout.getWidth(), collapsingToolbarLayout.getHeight());
				} else {
					collapsingToolbarLayout.S.setBounds(0, 0, collapsingToolbarLayout.getWidth(), collapsingToolbarLayout.getHeight());
					collapsingToolbarLayout.S.x(1);
					collapsingToolbarLayout.S.getOutline(outline);
				}
				break;
			}
			case 8: {
				FrameLayout frameLayout = (FrameLayout) view;
				if (TintHelper.isRectangular(frameLayout.i, frameLayout.d)) {
					outline.setRect(0, 0, frameLayout.getWidth(), frameLayout.getHeight());
				} else {
					frameLayout.j.setBounds(0, 0, frameLayout.getWidth(), frameLayout.getHeight());
					frameLayout.j.x(1);
					frameLayout.j.getOutline(outline);
				}
				break;
			}
			case 7: {
				FlowLayout flowLayout = (FlowLayout) view;
				if (TintHelper.isRectangular(flowLayout.l, flowLayout.g)) {
					outline.setRect(0, 0, flowLayout.getWidth(), flowLayout.getHeight());
				} else {
					flowLayout.m.setBounds(0, 0, flowLayout.getWidth(), flowLayout.getHeight());
					flowLayout.m.x(1);
					flowLayout.m.getOutline(outline);
				}
				break;
			}
			case 3: {
				ConstraintLayout constraintLayout = (ConstraintLayout) view;
				if (TintHelper.isRectangular(constraintLayout.i, constraintLayout.d)) {
					outline.setRect(0, 0, constraintLayout.getWidth(), constraintLayout.getHeight());
				} else {
					constraintLayout.j.setBounds(0, 0, constraintLayout.getWidth(), constraintLayout.getHeight());
					constraintLayout.j.x(1);
					constraintLayout.j.getOutline(outline);
				}
				break;
			}
			case 15: {
				TextView textView = (TextView) view;
				if (TintHelper.isRectangular(textView.h, textView.c_3)) {
					outline.setRect(0, 0, textView.getWidth(), textView.getHeight());
				} else {
					textView.i.setBounds(0, 0, textView.getWidth(), textView.getHeight());
					textView.i.x(1);
					textView.i.getOutline(outline);
				}
				break;
			}
			case 2: {
				Button button = (Button) view;
				if (TintHelper.isRectangular(button.g, button.b)) {
					outline.setRect(0, 0, button.getWidth(), button.getHeight());
				} else {
					button.h.setBounds(0, 0, button.getWidth(), button.getHeight());
					button.h.x(1);
					button.h.getOutline(outline);
				}
				break;
			}
			case 17: {
				// Written fully qualified because the short name View already refers to the
				// imported android.view.View.
				carbon.view.View aView = (carbon.view.View) view;
				if (TintHelper.isRectangular(aView.g, aView.b)) {
					outline.setRect(0, 0, aView.getWidth(), aView.getHeight());
				} else {
					aView.h.setBounds(0, 0, aView.getWidth(), aView.getHeight());
					aView.h.x(1);
					aView.h.getOutline(outline);
				}
				break;
			}
			case 10: {
				ImageView imageView = (ImageView) view;
				if (TintHelper.isRectangular(imageView.g, imageView.b)) {
					outline.setRect(0, 0, imageView.getWidth(), imageView.getHeight());
				} else {
					imageView.h.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
					imageView.h.x(1);
					imageView.h.getOutline(outline);
				}
				break;
			}
			case 0: {
				AppBarLayout appBarLayout = (AppBarLayout) view;
				if (TintHelper.isRectangular(appBarLayout.H, null)) {
					outline.setRect(0, 0, appBarLayout.getWidth(), appBarLayout.getHeight());
				} else {
					appBarLayout.I.setBounds(0, 0, appBarLayout.getWidth(), appBarLayout.getHeight());
					appBarLayout.I.x(1);
					appBarLayout.I.getOutline(outline);
				}
				break;
			}
			case 9: {
				GridLayout gridLayout = (GridLayout) view;
				if (TintHelper.isRectangular(gridLayout.t, null)) {
					outline.setRect(0, 0, gridLayout.getWidth(), gridLayout.getHeight());
				} else {
					gridLayout.u.setBounds(0, 0, gridLayout.getWidth(), gridLayout.getHeight());
					gridLayout.u.x(1);
					gridLayout.u.getOutline(outline);
				}
				break;
			}
			case 13: {
				RecyclerView recyclerView = (RecyclerView) view;
				if (TintHelper.isRectangular(recyclerView.r, recyclerView.m)) {
					outline.setRect(0, 0, recyclerView.getWidth(), recyclerView.getHeight());
				} else {
					recyclerView.s.setBounds(0, 0, recyclerView.getWidth(), recyclerView.getHeight());
					recyclerView.s.x(1);
					recyclerView.s.getOutline(outline);
				}
				break;
			}
			case 6: {
				EditText editText = (EditText) view;
				if (TintHelper.isRectangular(editText.x, editText.s)) {
					outline.setRect(0, 0, editText.getWidth(), editText.getHeight());
				} else {
					editText.y.setBounds(0, 0, editText.getWidth(), editText.getHeight());
					editText.y.x(1);
					editText.y.getOutline(outline);
				}
				break;
			}
			case 5: {
				DrawerLayout drawerLayout = (DrawerLayout) view;
				if (TintHelper.isRectangular(drawerLayout.s, null)) {
					outline.setRect(0, 0, drawerLayout.getWidth(), drawerLayout.getHeight());
				} else {
					drawerLayout.t.setBounds(0, 0, drawerLayout.getWidth(), drawerLayout.getHeight());
					drawerLayout.t.x(1);
					drawerLayout.t.getOutline(outline);
				}
				break;
			}
			case 12: {
				MotionLayout motionLayout = (MotionLayout) view;
				if (TintHelper.isRectangular(motionLayout.V, null)) {
					outline.setRect(0, 0, motionLayout.getWidth(), motionLayout.getHeight());
				} else {
					motionLayout.W.setBounds(0, 0, motionLayout.getWidth(), motionLayout.getHeight());
					motionLayout.W.x(1);
					motionLayout.W.getOutline(outline);
				}
				break;
			}
			case 14: {
				RelativeLayout relativeLayout = (RelativeLayout) view;
				if (TintHelper.isRectangular(relativeLayout.i, relativeLayout.d)) {
					outline.setRect(0, 0, relativeLayout.getWidth(), relativeLayout.getHeight());
				} else {
					relativeLayout.j.setBounds(0, 0, relativeLayout.getWidth(), relativeLayout.getHeight());
					relativeLayout.j.x(1);
					relativeLayout.j.getOutline(outline);
				}
				break;
			}
			default: {
				// Reached for every kind outside 0 to 17, negative values included, so the view
				// must be a Chip.
				Chip chip = (Chip) view;
				// Without a chip drawable the outline only gets alpha 0, which makes any shadow
				// drawn from it fully transparent.
				if (chip.chipDrawable != null)
					chip.chipDrawable.getOutline(outline);
				else
					outline.setAlpha(0);
				break;
			}
		}
	}
}
