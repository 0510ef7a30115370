package app.auth;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Mutable holder for a custom view's offset, size in dp, clickability and ShanYan listener.
 */
public final class UiViewConfig {
    public int offsetX;
    public int offsetY;
    public View targetView;
    public int widthDp;
    public int heightDp;
    public boolean clickable;
    public ShanYanCustomInterface listener;
}
