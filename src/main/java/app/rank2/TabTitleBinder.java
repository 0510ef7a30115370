package app.rank2;

import app.tabs.TabBinder;

import com.google.android.material.tabs.b_2;

public final class TabTitleBinder implements TabBinder {
    public final String[] titles;
    public final int kind;

    public TabTitleBinder(int kind, String[] titles) {
        this.kind = kind;
        this.titles = titles;
    }


    /**
     * Every kind sets the same titles[position], so position must be below titles.length or
     * indexing throws.
     */
    @Override
    public final void onConfigureTab(b_2 tab, int position) {
        switch (kind) {
            case 1:
                tab.a(titles[position]);
                break;
            case 2:
                tab.a(titles[position]);
                break;
            default:
                tab.a(titles[position]);
                break;
        }
    }

}
