package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import app.menu.CascadingMenuInfo;
import app.menu.CascadingMenuPopup;
import app.menu.StandardMenuPopup;

/**
 * Decompiled copies of library internals that the shrinker had merged into LayoutListener
 * (AppCompat's spinner and its dropdown popup, the cascading and standard menu popups), moved out
 * of it: AppCompat holds its own, and nothing in the app constructs these kinds.
 */
public final class LayoutListenerLibraryCopies implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;

    public final int kind;

    public LayoutListenerLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 1:
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                if (!spinner.getInternalPopup().a()) {
                    spinner.f.i(spinner.getTextDirection(), spinner.getTextAlignment());
                }

                // This runs on every layout until it is removed here. The observer can be null.
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(this);
                }
                break;
            case 2:
                androidx.appcompat.widget.i0_2 spinner2 = (androidx.appcompat.widget.i0_2) target;
                View mRTLCheckInitRunnable = spinner2.H;
                // The popup is kept only while the anchor is attached and part of it is visible. F
                // receives that visible rect.
                if (mRTLCheckInitRunnable.isAttachedToWindow()
                        && mRTLCheckInitRunnable.getGlobalVisibleRect(spinner2.F)) {
                    spinner2.s();
                    spinner2.m();
                } else {
                    // Anchor is not attached or not visible, so dismiss
                    spinner2.dismiss();
                }
                break;
            case 6:
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) target;
                // Acts only while showing with at least one menu open, and only when the first
                // window's y flag is false.
                if (cascadingMenuPopup.isShowing() && cascadingMenuPopup.showingMenus.size() > 0
                        && !((CascadingMenuInfo) cascadingMenuPopup.showingMenus.get(0)).window.y) {
                    View anchor = cascadingMenuPopup.shownAnchorView;
                    // A detached or hidden anchor closes the whole cascade instead of moving menus
                    // to a stale position.
                    if (anchor == null || !anchor.isShown()) {
                        cascadingMenuPopup.dismiss();
                    } else {
                        // Show every menu window again.
                        int size = cascadingMenuPopup.showingMenus.size();
                        for (int i = 0; i < size; i++) {
                            CascadingMenuInfo showing =
                                    (CascadingMenuInfo) cascadingMenuPopup.showingMenus.get(i);
                            showing.window.m();
                        }
                    }
                }
                break;
            default:
                StandardMenuPopup menuPopupHelper = (StandardMenuPopup) target;
                androidx.appcompat.widget.y1_2 mPopup = menuPopupHelper.popup;
                // Same rule as the cascading case. It repositions while the anchor is shown and
                // otherwise dismisses.
                if (menuPopupHelper.isShowing() && !mPopup.y) {
                    View anchor = menuPopupHelper.shownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        mPopup.m();
                    } else {
                        menuPopupHelper.dismiss();
                    }
                }
                break;
        }
    }
}
