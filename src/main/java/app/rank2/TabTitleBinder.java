/*
 * Labels each tab that TabLayoutMediator creates with the entry at the same index in titles. The
 * kind switch picks a branch, but every branch sets titles[position], so any kind gives the same
 * labels; titles needs an entry for every position the mediator configures, or the lookup throws.
 */
package app.rank2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;
    public final int kind;

    public TabTitleBinder(int kind, String[] titles) {
        this.kind = kind;
        this.titles = titles;
    }


    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 1:
                tab.setText(titles[position]);
                break;
            case 2:
                tab.setText(titles[position]);
                break;
            default:
                tab.setText(titles[position]);
                break;
        }
    }

}
