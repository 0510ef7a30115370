/*
 * Hosts the roller screens in a dialog that sits at the bottom of the window, with a transparent
 * background and its own enter and exit animation. Its content is a ViewPager fed by
 * RollerPagerAdapter and linked to a TabLayout. Each tab's default look is replaced by the
 * tab_roller layout, which shows the tab's title.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.graphics.drawable.ColorDrawable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.BaseRollerDialogFragment;

import adapter.RollerPagerAdapter;

/**
 * 滚轮抽奖对话框
 */

public class RollerDialogFragment extends BaseRollerDialogFragment {
    @BindView(R.id.pager_roller) ViewPager mPager;
    @BindView(R.id.tab_roller) TabLayout mTabLayout;

    @Override
    public void onCreate() {
        super.onCreate();
        // The dialog style is set in onCreate, before the dialog is built, so that the no-title
        // style and the imi_MobUserDialog theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.imi_MobUserDialog);
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.imi_MobUserDialog_anim);
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roller;
    }

    @Override
    protected void initView() {
        super.initView();
        initPager();
    }

    private void initPager() {
        // Child fragments go through getChildFragmentManager, so the pages belong to this dialog
        // and not to the host activity.
        RollerPagerAdapter adapter = new RollerPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);

        // An indicator height of 0 hides the selection underline.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must run
        // before the loop below reads each tab's text.
        mTabLayout.setupWithViewPager(mPager);

        // Each tab gets the tab_roller view showing its title; null tabs are skipped.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_roller);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_roller)).setText(tab.getText());
            }
        }
    }
}
