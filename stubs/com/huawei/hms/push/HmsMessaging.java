// Stand-in for Huawei HMS Push's HmsMessaging (com.huawei.hms.push): no Huawei push service exists
// here, so each topic (un)subscription completes failed.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> subscribe(String topic) {
        return new Task<>(new IllegalStateException("no HMS push service"));
    }

    public Task<Void> unsubscribe(String topic) {
        return new Task<>(new IllegalStateException("no HMS push service"));
    }
}
