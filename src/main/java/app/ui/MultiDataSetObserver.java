/*
 * Reacts to adapter changes for a PagerIndicator (kind 0) or a ViewFlow (kind 3); other kinds do
 * nothing on a change. For the indicator it rebuilds the dots only when the page count has
 * changed. For the flow it finds the selected position, throws away the loaded views and rebuilds
 * a window of views around that position.
 */
package app.ui;

import android.database.DataSetObserver;
import android.view.View;

import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.widget.PagerIndicator;

/**
 * Data set observer shared by several widgets; {@code kind} selects the widget type of
 * {@code target}.
 */
public final class MultiDataSetObserver extends DataSetObserver {
    public final Object target;

    public final int kind;

    public MultiDataSetObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                super.onChanged();
                PagerIndicator indicator = (PagerIndicator) target;
                if (indicator.viewPager != null) {
                    int currentCount = indicator.viewPager.getAdapter().getCount();
                    if (currentCount != indicator.getChildCount()) {
                        // A selection still inside the new count follows the pager's current item;
                        // otherwise it is cleared. For example, with page 4 selected and 5 pages
                        // shrinking to 3, it becomes -1 before the rebuild.
                        if (indicator.selectedPage < currentCount) {
                            indicator.selectedPage = indicator.viewPager.getCurrentItem();
                        } else {
                            indicator.selectedPage = -1;
                        }

                        indicator.rebuildIndicators();

                    }
                }
                break;
            case 3:
                ViewFlow mFlow = (ViewFlow) target;
                // Matches the shown child against the adapter items with equals; without a match,
                // currentAdapterIndex keeps its old value.
                View mSelectedView = mFlow.getChildAt(mFlow.currentBufferIndex);
                if (mSelectedView != null) {
                    for (int i = 0; i < mFlow.adapter.getCount(); i++) {
                        Object item = mFlow.adapter.getItem(i);
                        if (mSelectedView.equals(item)) {
                            mFlow.currentAdapterIndex = i;
                            break;
                        }
                    }
                }
                mFlow.loadedViews.clear();
                mFlow.removeAllViewsInLayout();
                // Loads at most sideBuffer views on each side, clamped to the adapter. For
                // example, index 5, sideBuffer 2 and 6 items load 3, 4 and 5, leaving
                // currentBufferIndex at 2.
                for (int i = Math.max(0, mFlow.currentAdapterIndex - mFlow.sideBuffer);
                     i < Math.min(mFlow.adapter.getCount(),
                             mFlow.currentAdapterIndex + mFlow.sideBuffer + 1); i++) {
                    mFlow.loadedViews.addLast(mFlow.createItemView(null, i, true));
                    // Set currentBufferIndex to the last added view
                    if (i == mFlow.currentAdapterIndex) {
                        mFlow.currentBufferIndex = mFlow.loadedViews.size() - 1;
                    }
                }
                mFlow.requestLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInvalidated() {
        // Kind 0 falls to super and kind 3 does nothing.
        switch (kind) {
            case 3:
                break;
            default:
                super.onInvalidated();
                break;
        }

    }
}
