/*
 * Applies a saved horizontal scroll offset to a tab layout when run. The offset is read from the
 * saved state at run time, not at construction.
 */
package carbon.widget;

public final class ScrollRestoreRunnable implements Runnable {
    public final TabLayout target;
    public final TabLayout.SavedState state;

    public ScrollRestoreRunnable(TabLayout tabLayout, TabLayout.SavedState savedState) {
        this.target = tabLayout;
        this.state = savedState;
    }

    @Override
    public final void run() {
        TabLayout tabLayout = this.target;
        int scrollX = this.state.scrollX;
        tabLayout.setScrollX(scrollX);
    }
}
