/*
 * Defines four shared MainTab constants for the main page. Each pairs an "off" drawable with an
 * "on" drawable, both wrapped in ImageSource.Resource, and static getters expose them.
 */
package com.welvidor.natives.ivp.mainpage.tab;

import com.welvidor.ivp.core.ImageSource;
import com.welvidor.natives.ivp.R;

import org.jetbrains.annotations.NotNull;

/**
 * Main tab configurations.
 */
public final class MainTabKt {
    /**
     * The off image is always the first argument and the on image the second. The other three tabs
     * keep the same order.
     */
    @NotNull
    public static final MainTab liveTab = new MainTab(
            new ImageSource.Resource(R.drawable.ivp_iv_live_off),
            new ImageSource.Resource(R.drawable.ivp_iv_live_on)
    );
    @NotNull
    public static final MainTab rankTab = new MainTab(
            new ImageSource.Resource(R.drawable.ivp_iv_rank_off),
            new ImageSource.Resource(R.drawable.ivp_iv_rank_on)
    );
    @NotNull
    public static final MainTab messageTab = new MainTab(
            new ImageSource.Resource(R.drawable.ivp_iv_message_off),
            new ImageSource.Resource(R.drawable.ivp_iv_message_on)
    );
    @NotNull
    public static final MainTab mineTab = new MainTab(
            new ImageSource.Resource(R.drawable.ivp_iv_mine_off),
            new ImageSource.Resource(R.drawable.ivp_iv_mine_on)
    );

    /**
     * Each getter returns the static field itself, so every caller gets the same instance rather
     * than a new MainTab.
     */
    @NotNull
    public static final MainTab getLiveTab() {
        return liveTab;
    }

    @NotNull
    public static final MainTab getRankTab() {
        return rankTab;
    }

    @NotNull
    public static final MainTab getMessageTab() {
        return messageTab;
    }

    @NotNull
    public static final MainTab getMineTab() {
        return mineTab;
    }
}
