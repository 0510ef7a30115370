// Stand-in for MSA's com.bun.miitmdid.core.MdidSdkHelper: the device-id service is not available, so the listener hears "not supported".
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** Code for a device that the id service does not support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Takes the app's certificate; an empty one is refused. */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.trim().isEmpty();
    }

    public static int InitSdk(Context context, boolean logEnable, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
