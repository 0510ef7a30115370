/*
 * Defines the set of endpoint addresses the app reads and chooses which source provides them.
 * create looks up a stored Urls record by the server's id through ObjectBox. If that record has a
 * non-empty base address, it is wrapped in SavedUrl. Otherwise a hard-coded subclass for that
 * server is returned, and callers read addresses only through the abstract getters.
 */
package com.welvidor.natives.ivp.common.http.protocol;

import android.text.TextUtils;

import com.welvidor.ivp.core.data.Urls;
import com.welvidor.ivp.core.data.Urls_;
import com.welvidor.ivp.core.util.ObjectBox;
import com.welvidor.ivp.core.util.Timber;

public abstract class UrlFactory {

    public abstract String getCdnUrl();

    public abstract String getProxyUrl();

    public abstract String getBaseUrl();

    public abstract String getWeixinUrl();

    public abstract String getGameNorsatiaUrl();

    public abstract String getGameLootUrl();

    public abstract String getGameRollerUrl();

    public abstract String getGameCCUrl();

    public abstract String getWebSocketUrl();

    public abstract String getImUrl();

    public abstract String getNewWeixinUrl();

    public abstract String getStaticUrl();

    /**
     * Uses the urls stored locally for the server's zone if present, otherwise the built-in defaults.
     */
    public static UrlFactory create(Server server) {
        Urls urls = ObjectBox.getBoxStore()
                .boxFor(Urls.class)
                .query()
                .equal(Urls_.zoneId, server.serverId)
                .build()
                .findFirst();
        // When no usable record exists, any Server value other than TEST, ZONE1 or ZONE2 leaves
        // this null, and create returns null.
        UrlFactory url = null;
        // Only the base address is checked. A record with blank other addresses is still used as
        // long as its base is set.
        if (urls == null || TextUtils.isEmpty(urls.getBaseUrl())) {
            switch (server) {
                case TEST:
                    url = new TestDefaultUrl();
                    break;
                case ZONE1:
                    url = new Zone1DefaultUrl();
                    break;
                case ZONE2:
                    url = new Zone2DefaultUrl();
                    break;
                default:
                    break;
            }

            Timber.log("use server " + server.serverId + " url");
            return url;
        } else {
            Timber.log("use local url, server: " + server.serverId);
            return new SavedUrl(urls);
        }
    }
}
