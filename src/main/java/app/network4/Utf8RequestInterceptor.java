/*
 * OkHttp interceptor that records an error log with no arguments through CallbackHub on each call
 * before forwarding.
 */
package app.network4;

import app.callback.CallbackHub;
import app.ui2.LogHolder;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

// Passes the request on unchanged.
public final class Utf8RequestInterceptor implements Interceptor {
    static {
        // The Charset lookup result is discarded; it only runs once when the class loads.
        Charset.forName("UTF-8");
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        LogHolder callbackHub = LogHolder.getHub();
        Object[] args = new Object[0];
        callbackHub.getClass();
        CallbackHub.logError(args);
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.request());
    }
}
