/*
 * Supplies every endpoint address from a stored Urls record, so UrlFactory.create can return saved
 * addresses through the same interface as the built-in defaults. Each getter forwards to the
 * matching getter on that record.
 */
package com.welvidor.natives.ivp.common.http.protocol;

import com.welvidor.ivp.core.data.Urls;

public class SavedUrl extends UrlFactory {
    /**
     * All getters read from this record. It is held by reference, so later changes to the record
     * show up in later calls. A null record makes every getter throw NullPointerException.
     */
    public Urls urls;

    public SavedUrl(Urls urls) {
        this.urls = urls;
    }

    @Override
    public String getCdnUrl() {
        return urls.getCdnUrl();
    }

    @Override
    public String getProxyUrl() {
        return urls.getProxyUrl();
    }

    @Override
    public String getBaseUrl() {
        return urls.getBaseUrl();
    }

    @Override
    public String getWeixinUrl() {
        return urls.getWeixinUrl();
    }

    @Override
    public String getGameNorsatiaUrl() {
        return urls.getGameNorsatiaUrl();
    }

    @Override
    public String getGameLootUrl() {
        return urls.getGameLootUrl();
    }

    @Override
    public String getGameRollerUrl() {
        return urls.getGameRollerUrl();
    }

    @Override
    public String getGameCCUrl() {
        return urls.getGameCCUrl();
    }

    @Override
    public String getWebSocketUrl() {
        return urls.getWebSocketUrl();
    }

    @Override
    public String getImUrl() {
        return urls.getImUrl();
    }

    @Override
    public String getNewWeixinUrl() {
        return urls.getNewWeixinUrl();
    }

    @Override
    public String getStaticUrl() {
        return urls.getStaticUrl();
    }
}
