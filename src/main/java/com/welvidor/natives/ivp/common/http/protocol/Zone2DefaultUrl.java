/*
 * Returns fixed endpoint addresses that UrlFactory.create picks for ZONE2 when no stored record
 * with a non-empty base address exists for that zone.
 */
package com.welvidor.natives.ivp.common.http.protocol;

public class Zone2DefaultUrl extends UrlFactory {

    @Override
    public String getCdnUrl() {
        // The CDN and static addresses are shared with Zone1DefaultUrl. Most other entries differ
        // from that class only by their host names.
        return "https://cdnfile.livehub.example/www/ivp/";
    }

    @Override
    public String getProxyUrl() {
        return "https://s2proxy.livehub.example/";
    }

    @Override
    public String getBaseUrl() {
        return "https://s2mapi.livehub.example/app/";
    }

    @Override
    public String getWeixinUrl() {
        return "https://s2wx.livehub.example/";
    }

    @Override
    public String getGameNorsatiaUrl() {
        return "https://s2fruit9009.livehub.example/";
    }

    @Override
    public String getGameLootUrl() {
        return "https://s2loot.livehub.example/";
    }

    @Override
    public String getGameRollerUrl() {
        return "https://s2zhuanpan.livehub.example/";
    }

    @Override
    public String getGameCCUrl() {
        // This value has no trailing slash, unlike most addresses in this class, so callers
        // appending a path must supply the separator.
        return "https://s2doll.livehub.example";
    }

    @Override
    public String getWebSocketUrl() {
        return "";
    }

    @Override
    public String getImUrl() {
        return "http://im2.livehub.example/";
    }

    @Override
    public String getNewWeixinUrl() {
        return "https://s2.livehub.example/";
    }

    @Override
    public String getStaticUrl() {
        return "https://qn-static.livehub.example/ivp/";
    }
}
