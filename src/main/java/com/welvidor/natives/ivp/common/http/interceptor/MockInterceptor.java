/*
 * Answers selected requests with canned JSON instead of going to the network. The request's ACID
 * query parameter is matched against Mobile.mockAcids. On a match the body comes from
 * MockResponseInfoFactory and one occurrence of that ACID is removed, so each queued entry serves
 * one request. Otherwise the request proceeds normally.
 */
package com.welvidor.natives.ivp.common.http.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvidor.natives.ivp.common.http.MockResponseInfoFactory;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        new Gson();

        // OkHttp's Response.Builder needs a request, a protocol, a non-null message and a code, so
        // each is set even though the body is built locally.
        Response.Builder builder = new Response.Builder()
                .code(200)
                .message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .addHeader("content-type", "application/json");

        String url = chain.request().url().queryParameter("ACID");
        int acid;

        // A missing or empty ACID counts as 0, which matches only if 0 was queued.
        if (TextUtils.isEmpty(url)) {
            acid = 0;
        } else {
            acid = Integer.valueOf(url);
        }


        Response response;
        // Example: with the queue [2339, 2339], two requests with ACID=2339 get the mocked body
        // and empty the queue, and a third goes to the network.
        if (Mobile.mockAcids.contains(acid)) {
            String json = "";
            switch (acid) {
                case 2337:
                    json = MockResponseInfoFactory.mockResponse2337();
                    break;
                case 2338:
                    json = MockResponseInfoFactory.mockResponse2337();
                    break;
                case 2339:
                // 2339 and 2340 share the same canned answer.
                case 2340:
                    json = MockResponseInfoFactory.mockResponse2339();
                    break;
                case 2361:
                    json = MockResponseInfoFactory.mockResponse2361();
                    break;
                case 2161:
                    json = MockResponseInfoFactory.mockResponse2161();
                    break;
                case 2163:
                    json = MockResponseInfoFactory.mockResponse2163();
                    break;
                case 2377:
                    json = MockResponseInfoFactory.mockResponse2377();
                    break;
                case 2395:
                    json = MockResponseInfoFactory.mockResponse2395();
                    break;
                case 2396:
                    json = MockResponseInfoFactory.mockResponse2396();
                    break;
                case 2366:
                    json = MockResponseInfoFactory.mockResponse2366();
                    break;
                case 2367:
                    json = MockResponseInfoFactory.mockResponse2367();
                    break;
                case 2412:
                    json = MockResponseInfoFactory.mockResponse2412();
                    break;
                case 2413:
                    json = MockResponseInfoFactory.mockResponse2413();
                    break;
                case 2370:
                    json = MockResponseInfoFactory.mockResponse2370();
                    break;
                case 2371:
                    json = MockResponseInfoFactory.mockResponse2371();
                    break;
                case 2355:
                    json = MockResponseInfoFactory.mockResponse2355();
                    break;
                case 2198:
                    json = MockResponseInfoFactory.mockResponse2198();
                    break;
                // A queued ACID with no case here leaves json empty, giving an empty body with
                // status 200.
                default:
                    break;
            }

            builder.body(ResponseBody.create(MediaType.get("application/json"), json.getBytes()));
            response = builder.build();

            // Looking up the position first makes remove drop by index. Passing the int ACID
            // itself to remove would be read as a position.
            int index = Mobile.mockAcids.indexOf(acid);

            Mobile.mockAcids.remove(index);
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
