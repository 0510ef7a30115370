/*
 * Dialog that shows its content as a bottom sheet. Every setContentView overload records the view,
 * show slides and fades it up into place, and dismiss slides and fades it down, each over 200 ms.
 * onCreate sizes and pins the window. show only animates, and dismiss only acts, once a content
 * view has been recorded.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import app.live.animation.AnimationEndListener;
import app.ui2.CommonUtils;

public final class BottomSheetDialog extends Dialog {
    public boolean dismissing;
    public View contentView;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);

    }

    // Closes the dialog without the slide-out animation.
    public static void dismissImmediately(BottomSheetDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public final void dismiss() {
        // With no recorded view this returns without closing the dialog, so dismissImmediately is
        // the way to close it then; the dismissing flag, when true, makes repeat calls do nothing.
        if (this.dismissing || this.contentView == null) {
            return;
        }
        // Relative-to-self offsets move the view down by one full height of itself, so it leaves
        // the bottom edge whatever its size; this override never calls super.dismiss itself.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        // Fill-after holds the view at its end position and zero alpha after the animation ends
        // instead of snapping back.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new AnimationEndListener(2, this));
        this.contentView.startAnimation(animationSet);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Zeroing the decor padding lets the sheet reach the window edges; height -2 is
        // WRAP_CONTENT.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = -2;
        // Pins the sheet to the bottom center.
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenWidth = CommonUtils.getScreenWidth(getContext());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the smaller of CommonUtils.getScreenWidth and the display's heightPixels, e.g.
        // values 2340 and 1080 give 1080.
        int i = displayMetrics.heightPixels;
        if (screenWidth < i) {
            i = screenWidth;
        }
        attributes.width = i;
        getWindow().setAttributes(attributes);
        // Touching outside cancels the dialog, and Dialog.cancel goes through the animated dismiss
        // above.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void setContentView(int i) {
        // Inflating with a null parent drops the root view's layout_ attributes.
        View inflate = LayoutInflater.from(getContext()).inflate(i, (ViewGroup) null);
        this.contentView = inflate;
        super.setContentView(inflate);
    }

    @Override
    public final void show() {
        // super.show runs first so the view is attached before its entry animation starts, rising
        // from one own height below.
        super.show();
        if (this.contentView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200L);
            animationSet.setFillAfter(true);
            this.contentView.startAnimation(animationSet);
        }
    }

    @Override
    public final void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.contentView = view;
        super.setContentView(view, layoutParams);
    }

    private void superDismiss() {
        super.dismiss();
    }
}
