/*
 * Defines three fixed UrlData sets of thirteen endpoint strings each, with matching hosts in the
 * same argument positions. Only the same row's services differ by environment: the test set, the
 * online set and the zone 2 set. The class is abstract and has only static fields, so it cannot be
 * instantiated and serves as a holder of constants. Nothing in this class picks a set; code reads
 * whichever field it needs.
 */
package app.env;

public abstract class ServerUrls {
    /**
     * Test endpoints. Several of them use plain http, and the third entry carries an explicit port
     * 8080, which the other two sets do not.
     */
    public static final UrlData testUrls = new UrlData(
            "https://s1testmapi.streamapp.example/app/",
            "http://cdn.mediaco.example/www/ivp/",
            "http://doll.mediaco.example:8080",
            "http://zhuanpan.mediaco.example/",
            "http://loot.mediaco.example/",
            "http://fruit9009.mediaco.example/",
            "https://rim.mediaco.example/",
            "http://aimi.mediaco.example/",
            "http://proxy.mediaco.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "wss://ivpim.mediaco.example/",
            "https://test-weixin.streamapp.example/",
            "http://mobileapi.mediaco.example/uploadservlet"
    );

    /**
     * Online endpoints. The tenth entry is the same in all three sets, and the second matches the
     * one in zone2Urls.
     */
    public static final UrlData onlineUrls = new UrlData(
            "https://s1mapi.streamapp.example/app/",
            "https://cdnfile.streamapp.example/www/ivp/",
            "https://s1doll.streamapp.example/",
            "https://zhuanpan.streamapp.example/",
            "https://loot.streamapp.example/",
            "https://fruit9009.streamapp.example/",
            "https://rim.streamapp.example/",
            "https://aimi.mediaco.example/",
            "https://s1proxy.streamapp.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "wss://ivpim.streamapp.example/",
            "https://s1wx.streamapp.example/",
            "http://s1mapi.streamapp.example/uploadservlet"
    );

    /**
     * Zone 2 endpoints, mostly on s2-prefixed hosts. Only the second and tenth entries are shared
     * with onlineUrls.
     */
    public static final UrlData zone2Urls = new UrlData(
            "https://s2mapi.streamapp.example/app/",
            "https://cdnfile.streamapp.example/www/ivp/",
            "https://s2doll.streamapp.example",
            "https://s2zhuanpan.streamapp.example/",
            "https://s2loot.streamapp.example/",
            "https://s2fruit9009.streamapp.example/",
            "http://s2rim.streamapp.example/",
            "https://s2.streamapp.example/",
            "https://s2proxy.streamapp.example/",
            "https://cdnstatic.streamapp.example/ivp/",
            "wss://s2ivpim.streamapp.example/",
            "https://s2wx.streamapp.example/",
            "https://mapis2.streamapp.example/uploadservlet"
    );

}
