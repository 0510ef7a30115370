/*
 * Checkbox listener whose behaviour depends on kind, with target cast to the matching type. Kind 0
 * treats target as a BottomNavBar: it copies isChecked into d.B and c, then notifies the bar's e
 * callback. Any other kind treats target as a ShanYanOneKeyActivity. Checking calls a() and
 * unchecking calls setUncheckedBackground(), and either case reports to SdkState.actionListener
 * when one is set.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.luck.picture.lib.widget.BottomNavBar;

import java.lang.ref.WeakReference;

import app.auth.SdkState;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = kind;
        KeyEvent.Callback callback = target;
        switch (i) {
            case 0:
                // A target of another type throws ClassCastException here, and the same holds for
                // the other branch's cast.
                BottomNavBar bottomNavBar = (BottomNavBar) callback;
                bottomNavBar.d.B = isChecked;
                bottomNavBar.c.setChecked(isChecked);
                BottomNavCallback bottomNavCallback = bottomNavBar.e;
                if (bottomNavCallback != null) {
                    bottomNavCallback.onSelected();
                    // onSelected runs on every change while e is set, and onCollapse follows it
                    // only when checked and d.f0 has size 0. For example, checking with an empty
                    // f0 fires both, while unchecking fires onSelected alone.
                    if (isChecked && bottomNavBar.d.f0.size() == 0) {
                        bottomNavBar.e.onCollapse();
                        return;
                    }
                    return;
                }
                return;
            default:
                ShanYanOneKeyActivity shanYanOneKeyActivity = (ShanYanOneKeyActivity) callback;
                ActionListener listener;
                if (isChecked) {
                    WeakReference<ShanYanOneKeyActivity> weakReference = ShanYanOneKeyActivity.weakReference;
                    shanYanOneKeyActivity.a();
                    listener = SdkState.actionListener;
                    if (listener != null) {
                        // Reports code 2 with 1 on check and with 0 on uncheck, each case with its
                        // own fixed message text.
                        listener.ActionListner(2, 1, "选中协议复选框");
                        return;
                    }
                    return;
                }
                shanYanOneKeyActivity.setUncheckedBackground();
                listener = SdkState.actionListener;
                if (listener != null) {
                    listener.ActionListner(2, 0, "取消选中协议复选框");
                    return;
                }
                return;
        }
    }
}
