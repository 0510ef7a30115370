package com.welvidor.natives.ivp.common.http.protocol;

import org.jetbrains.annotations.NotNull;

/**
 * Holds three fixed endpoint sets, named test, release and s2, reached through the getters on
 * INSTANCE.
 */
public final class DefaultUrls {

    @NotNull
    public static final DefaultUrls INSTANCE = new DefaultUrls();

    /**
     * UrlData takes its thirteen URLs by position, so every set here must list them in the same
     * slot order; swapping two lines silently points a service at another host.
     */
    @NotNull
    public static final UrlData testUrls = new UrlData(
            "https://s1testmapi.streamapp.example/app/",
            "http://cdn.livecorp.example/www/ivp/",
            "http://doll.livecorp.example:8080",
            "http://zhuanpan.livecorp.example/",
            "http://loot.livecorp.example/",
            "http://fruit9009.livecorp.example/",
            "https://rim.livecorp.example/",
            "http://aimi.livecorp.example/",
            "http://proxy.livecorp.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "wss://ivpim.livecorp.example/",
            "https://test-weixin.streamapp.example/",
            "http://mobileapi.livecorp.example/uploadservlet"
    );

    /**
     * Same slot order as testUrls.
     */
    @NotNull
    public static final UrlData releaseUrls = new UrlData(
            "https://s1mapi.streamapp.example/app/",
            "https://cdnfile.streamapp.example/www/ivp/",
            "https://s1doll.streamapp.example/",
            "https://zhuanpan.streamapp.example/",
            "https://loot.streamapp.example/",
            "https://fruit9009.streamapp.example/",
            "https://im.streamapp.example/",
            "https://aimi.livecorp.example/",
            "https://s1proxy.streamapp.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "wss://ivpim.streamapp.example/",
            "https://s1wx.streamapp.example/",
            "https://s1mapi.streamapp.example/uploadservlet"
    );

    /**
     * Same slot order as testUrls.
     */
    @NotNull
    public static final UrlData s2Urls = new UrlData(
            "https://s2mapi.streamapp.example/app/",
            "https://cdnfile.streamapp.example/www/ivp/",
            "https://s2doll.streamapp.example",
            "https://s2zhuanpan.streamapp.example/",
            "https://s2loot.streamapp.example/",
            "https://s2fruit9009.streamapp.example/",
            "http://im2.streamapp.example/",
            "https://s2.streamapp.example/",
            "https://s2proxy.streamapp.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "",
            "https://s2wx.streamapp.example/",
            "https://mapis2.streamapp.example/uploadservlet"
    );

    /**
     * The one setting that points the app at a server on this machine: the system property
     * ivp.server.url, e.g. http://127.0.0.1:8080/. When it is set every slot is on that server
     * (mapi under app/, the IM socket as ws://); when it is not (a real run) this gives null and the
     * sets above are used. Read on each call, so a test can set it at any time.
     */
    public static UrlData localUrls() {
        String root = System.getProperty("ivp.server.url");
        if (root == null || root.isEmpty()) {
            return null;
        }
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        String socket = root.replaceFirst("^http", "ws");
        return new UrlData(root + "app/", root + "www/ivp/", root, root, root, root, root, root, root,
                root + "ivp/", socket, root, root + "uploadservlet");
    }

    /**
     * Each getter returns the same shared static object on every call.
     */
    @NotNull
    public static UrlData getTestUrls() {
        return testUrls;
    }

    @NotNull
    public static UrlData getReleaseUrls() {
        return releaseUrls;
    }

    @NotNull
    public static UrlData getS2Urls() {
        return s2Urls;
    }

}
