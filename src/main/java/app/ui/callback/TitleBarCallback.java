/*
 * Callback with an abstract onAction; onBack and onTitleBarBound default to empty bodies.
 */
package app.ui.callback;

import com.luck.picture.lib.widget.TitleBar;

public abstract class TitleBarCallback {

    public abstract void onAction();


    public void onBack() {
    }


    public void onTitleBarBound(TitleBar titleBar) {
    }
}
