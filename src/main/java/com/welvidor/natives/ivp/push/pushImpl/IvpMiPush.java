/*
 * Connects the app's push layer to MiPushClient. Registration starts only inside the app's main
 * process. The register id is always read back from MiPushClient instead of a local field, and
 * getRegisterId copies it into the "share_data" preferences under MI_REGISTER_ID. Tags map to
 * MiPush topics. setZone handles three zones, subscribing to the current one and unsubscribing the
 * other two. init also installs a logger that discards every message.
 */
package com.welvidor.natives.ivp.push.pushImpl;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.welvidor.natives.ivp.push.BasePush;
import com.welvidor.natives.ivp.sdk.R;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import app.ui2.SharedPrefs;

public class IvpMiPush extends BasePush {
    /**
     * The result is true only when a running-process entry has this process's pid and a process
     * name equal to the package name, which is the main process. It is false for secondary
     * processes and when the process list is null.
     */
    private boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE)));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addAlias() {

    }

    @Override
    public void addTags(String localTag, String hostTag) {
        if (!TextUtils.isEmpty(localTag)) {
            // The category argument is null, and null or empty tags are skipped.
            MiPushClient.subscribe(context, localTag, null);
        }
        if (!TextUtils.isEmpty(hostTag)) {
            MiPushClient.subscribe(context, hostTag, null);
        }
    }

    @Override
    public void focusHostId(String localHostId, boolean isFocus) {
        super.focusHostId(localHostId, isFocus);
        if (isFocus) {
            addTags(null, localHostId);
        } else {
            removeTags(null, localHostId);
        }
    }

    @Override
    public String getRegisterId() {
        String originRegisterId = SharedPrefs.getInstance("share_data").get(MI_REGISTER_ID);
        MiPushClient.getRegId(context);
        // The stored id is kept when it matches MiPushClient's current id or when there is no id
        // yet; otherwise the current id overwrites it.
        if (originRegisterId.equals(MiPushClient.getRegId(context)) || !isRegister()) {
            return originRegisterId;
        }

        originRegisterId = MiPushClient.getRegId(context);
        SharedPrefs.getInstance("share_data").put(MI_REGISTER_ID, originRegisterId);
        return originRegisterId;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        type = 2;
        // In secondary processes registerPush is skipped, but type and the logger are still set.
        if (shouldInit(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
        // The logger accepts SDK log calls and drops them.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                t.getMessage();

            }

            @Override
            public void log(String content) {
                // ignore
            }
        });
    }

    @Override
    public boolean isRegister() {
        // Each call asks MiPushClient, so the answer follows registration without any local state.
        return !TextUtils.isEmpty(MiPushClient.getRegId(context));
    }

    @Override
    public boolean isSameRegisterId() {
        String tempRegisterId = SharedPrefs.getInstance("share_data").get(MI_REGISTER_ID);
        // TextUtils.equals lets either side be null; two nulls count as equal.
        return TextUtils.equals(MiPushClient.getRegId(context), tempRegisterId);
    }

    @Override
    public void removeAlias() {

    }

    @Override
    public void removeTags(String localTag, String hostTag) {

        if (!TextUtils.isEmpty(localTag)) {
            MiPushClient.unsubscribe(context, localTag, null);
        }
        if (!TextUtils.isEmpty(hostTag)) {
            MiPushClient.unsubscribe(context, hostTag, null);
        }

    }

    @Override
    public void setZone() {
        if (!isRegister()) {
            return;
        }
        super.setZone();
        // Subscribing first and then dropping the other zones leaves one zone topic: with zone_3
        // current, zone_1 and zone_2 are unsubscribed. A zoneTag matching none of the three only
        // adds a subscription.
        addTags(zoneTag, null);
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_1))) {
            removeTags(context.getResources().getString(R.string.imi_zone_2), null);
            removeTags(context.getResources().getString(R.string.imi_zone_3), null);

        }
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_2))) {
            removeTags(context.getResources().getString(R.string.imi_zone_1), null);
            removeTags(context.getResources().getString(R.string.imi_zone_3), null);
        }
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_3))) {
            removeTags(context.getResources().getString(R.string.imi_zone_1), null);
            removeTags(context.getResources().getString(R.string.imi_zone_2), null);
        }
    }

    @Override
    public void unInit(Context context) {
        super.unInit(context);
        // Unregisters the device from MiPush after the base teardown.
        MiPushClient.unregisterPush(context);
    }
}
