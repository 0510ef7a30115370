// Stand-in for vivo push's com.vivo.push.PushClient: the vivo push service is not available on this device.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** Code handed to every listener: the service is not available. */
    public static final int STATE_UNSUPPORTED = 101;

    private static PushClient instance;
    private PushConfig config;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) {
            throw new VivoPushException("config is null");
        }
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        notify(listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        notify(listener);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        notify(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        notify(listener);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        notify(listener);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        notify(listener);
    }

    private static void notify(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNSUPPORTED);
        }
    }
}
