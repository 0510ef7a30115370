/*
 * Opens requests backed by one OkHttpClient per factory, built on first use and shared by every
 * request that factory opens later.
 */
package net.jalvovia;

import app.ixnonor.ui.IxnoNorBinding;

import okhttp3.OkHttpClient;

public class ClientRequestFactory implements RequestFactory {
    public volatile OkHttpClient okHttpClient;

    @Override
    public final HttpRequest open(String url) {
        if (okHttpClient == null) {
            // Locks on the class, so separate factories contend briefly but each still builds its
            // own client.
            synchronized (ClientRequestFactory.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient();
                }
            }
        }
        return new IxnoNorBinding(okHttpClient, url);
    }
}
