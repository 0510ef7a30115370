/*
 * Supplies one shared hostname verifier and builds an SSL socket factory that trusts the
 * certificates in a .bks keystore read from the app's assets. The keystore asset name is the
 * GrsApp brand string for "/" followed by grs_sp.bks.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import ssl.BksTrustStore;
import ssl.TrustStoreSocketFactory;
import verify.SslHostnameVerifier;

public class a_2 {
    /**
     * Created once when the class loads, and every call to a() returns this same instance.
     */
    private static final HostnameVerifier a = new SslHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            // Asset lookup depends on the current GrsApp instance, so GrsApp must be set up before
            // this method is called.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            return new TrustStoreSocketFactory(new BksTrustStore(inputStream));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // An I/O, algorithm or key-management failure becomes an AssertionError, so callers
            // handle no checked exception, and a missing asset ends the call with an Error.
            throw new AssertionError(e);
        }
    }
}
