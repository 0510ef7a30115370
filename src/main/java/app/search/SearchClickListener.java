/*
 * Click handler for SearchActivity: action 0 finishes the activity, and any other code submits the
 * search. The code is fixed at construction, so one class serves both buttons.
 */
package app.search;

import android.view.View;

import com.welvidor.natives.ivp.mainpage.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    // 0: close the screen, otherwise: submit the search
    public final int action;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.submitSearch();
                break;
        }
    }
}
