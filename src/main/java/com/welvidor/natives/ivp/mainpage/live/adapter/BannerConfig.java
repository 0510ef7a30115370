/*
 * Keeps the raw item list, the banner view and an index together in final fields so they travel as
 * one value.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

/**
 * 首页banner配置
 */
public final class BannerConfig {

    public final List items;
    public final ConvenientBanner banner;
    public final int index;

    public BannerConfig(List items, ConvenientBanner banner, int index) {
        this.index = index;
        this.items = items;
        this.banner = banner;
    }
}
