/*
 * Function0 callback for SearchActivity that always returns Unit. Action 0 clears the saved search
 * history and empties the view model's history list. Any other code hides the keyboard.
 */
package app.search;

import com.welvidor.natives.ivp.mainpage.search.SearchActivity;

import app.ui2.SharedPrefs;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class SearchInitializer implements Function0 {
    // 0: clear the search history, otherwise: hide the keyboard
    public final int action;
    public final SearchActivity activity;

    public SearchInitializer(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                SearchViewModel viewModel = this.activity.getViewModel();
                // The saved "search_history" entry is overwritten first; the view model's list is
                // then emptied separately so observers see the cleared history.
                SharedPrefs.getInstance("").put("search_history", "");
                viewModel.getMutableHistory().setValue(CollectionsKt.emptyList());
                break;
            default:
                this.activity.hideKeyboard();
                break;
        }
        return Unit.INSTANCE;
    }
}
