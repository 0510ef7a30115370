/*
 * Forwards a click to the adapter's clickHandler with a slot number from the index fixed at
 * construction, but only when the helper check on the clicked view returns false.
 */
package app.rank3;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final RankTopThreeAdapter owner;

    public ClickListener(RankTopThreeAdapter adapter, int index2) {
        this.index = index2;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        int pos = index;
        boolean hasId = com.google.protobuf.SharedHelpers.M(view);
        switch (pos) {
            case 0:
                if (!hasId) {
                    owner.clickHandler.invoke(0);
                }
                break;
            case 1:
                if (!hasId) {
                    owner.clickHandler.invoke(1);
                }
                break;
            // Every index other than 0 and 1, negatives included, reports slot 2.
            default:
                if (!hasId) {
                    owner.clickHandler.invoke(2);
                }
                break;

        }
    }
}
