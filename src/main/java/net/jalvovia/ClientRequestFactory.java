package net.jalvovia;

import app.ixnonor.ui.IxnoNorBinding;

import httpclient.HttpClient;

public class ClientRequestFactory implements RequestFactory {
    public volatile HttpClient okHttpClient;

    @Override
    public final HttpRequest open(String url) {
        // Double-checked locking: the field is volatile so a thread that skips the lock still sees
        // a fully built client.
        if (okHttpClient == null) {
            // The lock is the class, so all factory instances share it even though each holds its
            // own client.
            synchronized (ClientRequestFactory.class) {
                if (okHttpClient == null) {
                    okHttpClient = new HttpClient();
                }
            }
        }
        return new IxnoNorBinding(okHttpClient, url);
    }
}
