package app.network4;

import app.callback.CallbackHub;
import app.http.HttpInterceptor;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.InterceptorChain;
import app.lazy.RealChain;
import app.ui2.LogHolder;

import java.nio.charset.Charset;

// Passes the request on unchanged.
public final class Utf8RequestInterceptor implements HttpInterceptor {
    static {
        Charset.forName("UTF-8");
    }

    @Override // app.http.HttpInterceptor
    public final HttpResponse intercept(InterceptorChain chain) {
        CallbackHub callbackHub = LogHolder.hub;
        Object[] args = new Object[0];
        callbackHub.getClass();
        // Runs on every request before forwarding, with an empty argument array.
        CallbackHub.logError(args);
        RealChain realChain = (RealChain) chain;
        // Forwards the chain's own request unchanged, so the next interceptor receives exactly
        // what came in.
        return realChain.proceed((HttpRequest) realChain.request);
    }
}
