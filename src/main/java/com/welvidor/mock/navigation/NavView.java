/*
 * A bare FrameLayout with a single context constructor that accepts account-selection listeners
 * but keeps none of them.
 */
package com.welvidor.mock.navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class NavView extends FrameLayout {

    public interface OnAccountSelectedListener {
        void onSelected(String account);
    }

    public NavView(android.content.Context context) {
        super(context);
    }

    /**
     * The listener is discarded, so callers never receive onSelected from this view.
     */
    public void addOnAccountSelectedListener(OnAccountSelectedListener listener) {
        // no-op
    }
}
