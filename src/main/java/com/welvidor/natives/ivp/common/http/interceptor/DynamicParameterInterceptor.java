/*
 * Adds every entry of a fixed map as a query parameter to each request before passing it on.
 */
package com.welvidor.natives.ivp.common.http.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicParameterInterceptor implements Interceptor {
    /**
     * Held by reference, so later changes to the caller's map affect the requests that follow.
     */
    private HashMap<String, String> parameters;

    public DynamicParameterInterceptor(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder builder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            // addQueryParameter appends even when the name is already present, which gives
            // duplicate parameters. The concatenation turns a null value into the text "null", and
            // HashMap iteration decides the parameter order.
            builder.addQueryParameter(entry.getKey(), "" + entry.getValue());
        }
        Request newRequest = request.newBuilder()
                .url(builder.build())
                .build();
        return chain.proceed(newRequest);
    }
}
