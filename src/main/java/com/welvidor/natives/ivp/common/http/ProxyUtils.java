/*
 * Resolves host names for OkHttp through the Tencent MSDK HTTP DNS resolver and falls back to the
 * system DNS when no usable address comes back. The resolver result is split on semicolons. The
 * second entry is added first and the first entry second, and entries equal to "0" are skipped.
 * One shared instance is exposed through a holder class. hasProxy separately reports whether the
 * JVM HTTP proxy properties are set.
 */
package com.welvidor.natives.ivp.common.http;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.ivp.core.util.Utils;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public class ProxyUtils implements Dns {
    public static ProxyUtils getInstance() {
        return ProxyUtilsHolder.getInstance();
    }

    public static class ProxyUtilsHolder {
        public static final ProxyUtils instance = new ProxyUtils();

        public static ProxyUtils getInstance() {
            return instance;
        }
    }


    /**
     * 判断是否有代理
     */
    public static boolean hasProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // Host and port must both be set; either one alone counts as no proxy.
        boolean hasProxy = proxyHost != null && proxyPort != null;

        Timber.l("hasProxy: " + hasProxy);
        return hasProxy;
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) {
        Utils.requireNonNull(hostname, "hostname can not be null");

        long time = System.currentTimeMillis();
        String ip;
        ip = MSDKDnsResolver.getInstance().getAddrByName(hostname);

        Log.b("HttpDns of ProxyUtils", "==> ip:" + ip + "| time: " + (System.currentTimeMillis() - time));

        String[] ips = ip.split(";");
        if (ips.length == 0) {
            return systemLookup(hostname);
        }

        List<InetAddress> inetAddressList = new ArrayList<>(ips.length);
        // "0" marks an empty entry in the resolver result
        if (ips.length > 1 && !"0".equals(ips[1])) {
            try {
                inetAddressList.add(InetAddress.getByName(ips[1]));
            } catch (UnknownHostException unknownHostException) {
            }
        }

        if (!"0".equals(ips[0])) {
            try {
                inetAddressList.add(InetAddress.getByName(ips[0]));
            } catch (UnknownHostException unknownHostException) {
            }
        }
        // Entries that fail to parse are skipped; if none remain, system DNS is used instead.
        if (inetAddressList.isEmpty()) {
            return systemLookup(hostname);
        }
        return inetAddressList;
    }

    private static List<InetAddress> systemLookup(String hostname) {
        try {
            // If the system lookup also fails, an empty list is returned instead of an exception.
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException unknownHostException) {
            return Collections.emptyList();
        }
    }
}
