/*
 * Click handler inside SearchAdapter that runs one of the adapter's SearchInitializer callbacks.
 * Action 0 runs searchListener, while action 1 and any other code run historyListener. An
 * unassigned callback is skipped, so the click does nothing.
 */
package app.search;

import android.view.View;

public final class SearchPanelClickListener implements View.OnClickListener {
    // 0: search listener, otherwise: history listener
    public final int action;
    public final SearchAdapter owner;

    public SearchPanelClickListener(SearchAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The field is read at click time, so a listener assigned after this handler was
                // built is still used.
                SearchInitializer listener = owner.searchListener;
                if (listener != null) {
                    listener.invoke();
                    break;
                } else {
                    break;
                }
            case 1:
                SearchInitializer listener2 = owner.historyListener;
                if (listener2 != null) {
                    listener2.invoke();
                    break;
                } else {
                    break;
                }
            default:
                SearchInitializer listener3 = owner.historyListener;
                if (listener3 != null) {
                    listener3.invoke();
                    break;
                } else {
                    break;
                }
        }
    }
}
