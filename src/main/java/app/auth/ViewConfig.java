package app.auth;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Mutable holder for a custom view, its listener, auto-dismiss flag and checkbox state.
 */
public final class ViewConfig {
    public boolean autoDismiss;
    public View customView;
    public boolean checkboxChecked;
    public ShanYanCustomInterface customListener;
}
