/*
 * Opens requests through java.net.URL, wrapping each one in a PooledHolder that carries the URL
 * and a fresh RedirectState.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.URL;

import app.network.PooledHolder;

public final class UrlRequestFactory implements RequestFactory {
    @Override
    public final HttpRequest open(String url) throws IOException {
        // Throws MalformedURLException, an IOException, for a URL string with no known protocol.
        URL urlClient = new URL(url);
        com.google.common.base.RedirectState redirectState = new com.google.common.base.RedirectState();
        PooledHolder httpRequest = new PooledHolder(7);
        httpRequest.secondary = urlClient;
        httpRequest.tertiary = redirectState;
        httpRequest.openConnection();
        return httpRequest;
    }
}
