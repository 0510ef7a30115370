/*
 * Rewrites outgoing OkHttp requests against a configurable global URL. A single instance keeps a
 * map of named HttpUrl values under its own lock, filled by addDomain and setGlobalDomain. The
 * interceptor handed out by attachInterceptor calls rewriteRequest for each request. That method
 * merges the "global" entry into the request URL through UrlParser, or leaves the request
 * untouched when there is no such entry.
 */
package com.welvidor.natives.ivp.common.http;

import android.text.TextUtils;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UrlManager {
    private final Map<String, HttpUrl> urlMap;
    private final UrlParser urlParser;
    private final Interceptor interceptor;

    private UrlManager() {
        this.urlMap = new HashMap<>();
        this.urlParser = new UrlParser();
        this.interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(rewriteRequest(chain.request()));
            }
        };
    }

    public static UrlManager getInstance() {
        return UrlManagerHolder.getInstance();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance is
     * created lazily and only once.
     */
    private static class UrlManagerHolder {
        private static final UrlManager instance = new UrlManager();

        public static UrlManager getInstance() {
            return instance;
        }
    }

    private Request rewriteRequest(Request request) {
        if (request == null) {
            Log.print("request null");
            return null;
        }

        Request.Builder builder = request.newBuilder();

        String oldUrl = request.url().toString();

        HttpUrl globalUrl;
        // Reads take the same lock as the writes in addDomain and setGlobalDomain, because the
        // HashMap is not synchronized and interceptors run on OkHttp threads.
        synchronized (urlMap) {
            globalUrl = urlMap.get("global");
        }

        HttpUrl newUrl;

        if (globalUrl != null) {
            newUrl = urlParser.mergeUrl(globalUrl, request.url());
        } else {
            // With no global URL, the original request goes on unchanged.
            return request;
        }

        Log.print("newUrl: " + newUrl + ", oldUrl: " + oldUrl);

        return builder.url(newUrl).build();
    }

    public void addDomain(String domainName, String domainUrl) {
        Utils.checkNotNull(domainName, "domainName cannot be null");
        Utils.checkNotNull(domainUrl, "domainUrl cannot be null");
        synchronized (urlMap) {
            HttpUrl url = HttpUrl.J(domainUrl);
            if (url != null) {
                urlMap.put(domainName, url);
            } else {
                // A null result from J rejects the string. An empty value is reported by a
                // placeholder so the message is never blank.
                throw new RuntimeException("You've configured an invalid url : " + (TextUtils.isEmpty(domainUrl) ? "EMPTY_OR_NULL_URL" : domainUrl));
            }
        }
    }

    public void setGlobalDomain(String globalDomain) {
        Utils.checkNotNull(globalDomain, "globalDomain cannot be null");

        synchronized (urlMap) {
            // The J result is stored as is. If it is null, rewriteRequest treats it like a missing
            // entry and passes requests through.
            urlMap.put("global", HttpUrl.J(globalDomain));
        }
    }

    public OkHttpClient.Builder attachInterceptor(OkHttpClient.Builder builder) {
        Utils.checkNotNull(builder, "okHttp builder cannot be null");
        return builder.c(interceptor);
    }
}
