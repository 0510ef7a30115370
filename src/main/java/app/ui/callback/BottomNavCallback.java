/*
 * Callback with an abstract onSelected and three hooks whose defaults do nothing.
 */
package app.ui.callback;

public abstract class BottomNavCallback {

    public abstract void onSelected();


    public void onExpand() {
    }


    public void onCollapse() {
    }


    public void onDismiss() {
    }
}
