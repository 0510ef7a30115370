/*
 * Returns fixed endpoint addresses that UrlFactory.create picks for the TEST server when no stored
 * record with a non-empty base address exists for that zone.
 */
package com.welvidor.natives.ivp.common.http.protocol;

public class TestDefaultUrl extends UrlFactory {

    @Override
    public String getCdnUrl() {
        // Each getter returns a constant literal and computes nothing, so changing an endpoint for
        // this server means editing the literal here.
        return "http://cdn.appmaker.example/www/ivp/";
    }

    @Override
    public String getProxyUrl() {
        return "http://proxy.appmaker.example/";
    }

    @Override
    public String getBaseUrl() {
        return "https://s1testmapi.livehub.example/app/";
    }

    @Override
    public String getWeixinUrl() {
        return "https://test-weixin.livehub.example/";
    }

    @Override
    public String getGameNorsatiaUrl() {
        return "http://fruit9009.appmaker.example/";
    }

    @Override
    public String getGameLootUrl() {
        return "http://loot.appmaker.example/";
    }

    @Override
    public String getGameRollerUrl() {
        return "http://zhuanpan.appmaker.example/";
    }

    @Override
    public String getGameCCUrl() {
        // Unlike the other addresses here, this one carries an explicit port and no trailing
        // slash, so code that appends paths to it must add its own separator.
        return "http://doll.appmaker.example:8080";
    }

    @Override
    public String getWebSocketUrl() {
        return "wss://ivpim.appmaker.example/";
    }

    @Override
    public String getImUrl() {
        return "https://rim.appmaker.example/";
    }

    @Override
    public String getNewWeixinUrl() {
        return "http://portal.appmaker.example/";
    }

    @Override
    public String getStaticUrl() {
        return "https://cdnstatic.livehub.example/ivp/";
    }
}
