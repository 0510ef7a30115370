/*
 * Function0 that returns one view-model component of a SearchActivity. Code 0 gives the default
 * ViewModelProvider factory, 1 the ViewModelStore, and any other code the default CreationExtras.
 * Each invoke asks the activity again, and nothing is cached.
 */
package app.search;

import com.welvidor.natives.ivp.mainpage.search.SearchActivity;

import kotlin.jvm.functions.Function0;

public final class SearchViewModelProvider implements Function0 {
    // selects which view model component is supplied
    public final int action;
    public final SearchActivity activity;

    public SearchViewModelProvider(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
