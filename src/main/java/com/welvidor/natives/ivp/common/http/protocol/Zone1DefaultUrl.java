/*
 * Returns fixed endpoint addresses that UrlFactory.create picks for ZONE1 when no stored record
 * with a non-empty base address exists for that zone.
 */
package com.welvidor.natives.ivp.common.http.protocol;

public class Zone1DefaultUrl extends UrlFactory {

    @Override
    public String getCdnUrl() {
        // Zone2DefaultUrl returns this same CDN address, so both zones share it while defaults are
        // in use.
        return "https://cdnfile.livehub.example/www/ivp/";
    }

    @Override
    public String getProxyUrl() {
        return "https://s1proxy.livehub.example/";
    }

    @Override
    public String getBaseUrl() {
        return "https://s1mapi.livehub.example/app/";
    }

    @Override
    public String getWeixinUrl() {
        return "https://s1wx.livehub.example/";
    }

    @Override
    public String getGameNorsatiaUrl() {
        return "https://fruit9009.livehub.example/";
    }

    @Override
    public String getGameLootUrl() {
        return "https://loot.livehub.example/";
    }

    @Override
    public String getGameRollerUrl() {
        return "https://zhuanpan.livehub.example/";
    }

    @Override
    public String getGameCCUrl() {
        // This value ends with a slash, but Zone2DefaultUrl's value for the same endpoint does
        // not. Code that joins paths onto it therefore sees different forms per zone.
        return "https://s1doll.livehub.example/";
    }

    @Override
    public String getWebSocketUrl() {
        return "wss://ivpim.livehub.example/";
    }

    @Override
    public String getImUrl() {
        return "https://im.livehub.example/";
    }

    @Override
    public String getNewWeixinUrl() {
        return "https://portal.appmaker.example/";
    }

    @Override
    public String getStaticUrl() {
        // This is the same static address as in Zone2DefaultUrl. Editing it here changes only the
        // ZONE1 default.
        return "https://qn-static.livehub.example/ivp/";
    }
}
