/*
 * Builds a new HttpUrl from newUrl's builder and values read from originUrl, and returns null when
 * originUrl is null. Each path segment newUrl gives through y() is logged and then passed to the
 * builder's a.
 */
package com.welvidor.natives.ivp.common.http;

import com.welvidor.ivp.core.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class UrlParser {
    public HttpUrl mergeUrl(HttpUrl originUrl, HttpUrl newUrl) {
        if (originUrl == null) {
            return null;
        }

        HttpUrl.Builder builder = newUrl.newBuilder();

        for (int i = 0; i < newUrl.M(); ++i) {
            builder.K(0);
        }

        List<String> newSegments = new ArrayList<>();
        List<String> segments = newUrl.y();

        for (String s: segments) {
            Log.print(s);
        }

        newSegments.addAll(segments);

        for(String pathSegment : newSegments) {
            builder.a(pathSegment);
        }

        return builder.M(originUrl.X())
                .x(originUrl.F())
                .D(originUrl.N()).build();


    }
}
