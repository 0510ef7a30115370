/*
 * Connects the app's push layer to the HMS messaging library. The registration token is never
 * fetched here: it arrives from outside through setRegister, and getRegisterId mirrors it into the
 * "share_data" preferences under HUAWEI_REGISTER_ID. Topic subscriptions are asynchronous, and
 * their outcomes are only logged. init must run before any tag call, because it stores the context
 * those calls use. Until setRegister supplies a non-empty id, setZone does nothing and
 * getRegisterId returns only the stored value. unInit deletes the token on a background thread.
 */
package com.welvidor.natives.ivp.push.pushImpl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.welvidor.natives.ivp.push.BasePush;
import com.welvidor.natives.ivp.sdk.R;

import app.ui2.SharedPrefs;

public class IvpHuaweiPush extends BasePush {
    private final String TAG = "HuaweiPush--";
    /**
     * An empty string means not registered; isRegister tests exactly this, and only setRegister
     * changes it.
     */
    private String mRegisterId = "";
    /**
     * Set only by init; the tag methods pass this field, not the inherited context, to
     * HmsMessaging.
     */
    private Context mCtx;

    @Override
    public void addAlias() {

    }

    @Override
    public void addTags(String localTag, String hostTag) {
        // Each tag is handled on its own, so a null or empty tag is skipped and an exception
        // thrown for the first tag does not stop the second. Success or failure is reported later
        // in the listener and is only logged.
        if (!TextUtils.isEmpty(localTag)) {
            try {
                HmsMessaging.getInstance(mCtx).subscribe(localTag).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "subscribe Complete");
                    } else {
                        Log.e(TAG, "subscribe failed: ret=" + task.getException().getMessage());
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "subscribe failed: exception=" + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(hostTag)) {
            try {
                HmsMessaging.getInstance(mCtx).subscribe(hostTag).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "subscribe Complete");
                    } else {
                        Log.e(TAG, "subscribe failed: ret=" + task.getException().getMessage());
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "subscribe failed: exception=" + e.getMessage());
            }
        }
    }

    @Override
    public void focusHostId(String localHostId, boolean isFocus) {
        super.focusHostId(localHostId, isFocus);
        // The host id itself is the topic name, placed in the host slot of addTags or removeTags.
        if (isFocus) {
            addTags(null, localHostId);
        } else {
            removeTags(null, localHostId);
        }
    }

    @Override
    public String getRegisterId() {
        String originRegisterId = SharedPrefs.getInstance("share_data").get(HUAWEI_REGISTER_ID);
        // The stored value is kept when it already matches or when no token has been set. For
        // example, with "A" stored and mRegisterId "B", "B" is written and returned; with
        // mRegisterId empty, "A" is returned unchanged.
        if (mRegisterId.equals(originRegisterId) || !isRegister()) {return originRegisterId;}
        originRegisterId = mRegisterId;
        SharedPrefs.getInstance("share_data").put(HUAWEI_REGISTER_ID, originRegisterId);
        return originRegisterId;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mCtx = context;
        // The Mi, Oppo and Vivo channels set 2, 3 and 4.
        type = 5;
    }

    @Override
    public boolean isRegister() {
        return !TextUtils.isEmpty(mRegisterId);
    }

    @Override
    public boolean isSameRegisterId() {
        String tempRegisterId = SharedPrefs.getInstance("share_data").get(HUAWEI_REGISTER_ID);
        // There is no registration check, so an empty id is compared against the stored one as is.
        return mRegisterId.equals(tempRegisterId);
    }

    @Override
    public void removeAlias() {

    }

    @Override
    public void removeTags(String localTag, String hostTag) {
        if (!TextUtils.isEmpty(localTag)) {
            try {
                HmsMessaging.getInstance(mCtx).unsubscribe(localTag).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "unsubscribe Complete");
                    } else {
                        Log.e(TAG, "unsubscribe failed: ret=" + task.getException().getMessage());
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "unsubscribe failed: exception=" + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(hostTag)) {
            try {
                HmsMessaging.getInstance(mCtx).unsubscribe(hostTag).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "unsubscribe Complete");
                    } else {
                        Log.e(TAG, "unsubscribe failed: ret=" + task.getException().getMessage());
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "unsubscribe failed: exception=" + e.getMessage());
            }
        }
    }

    /**
     * Stores the id without validation and always reports true.
     */
    public boolean setRegister(String id) {
        mRegisterId = id;
        return true;
    }

    @Override
    public void setZone() {
        // Zone topics are not touched until a token exists.
        if (!isRegister()) {
            return;
        }
        super.setZone();
        // zoneTag is read only after the base call has run. Subscribing to the current zone and
        // dropping the other one keeps at most one zone topic: with zone_1 current, zone_2 is
        // unsubscribed.
        addTags(zoneTag, null);
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_1))) {
            removeTags(context.getResources().getString(R.string.imi_zone_2), null);
        }
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_2))) {
            removeTags(context.getResources().getString(R.string.imi_zone_1), null);
        }
    }

    @Override
    public void unInit(Context context) {
        super.unInit(context);
        new Thread(){
            @Override
            public void run() {
                try {
                    // The app id comes from the AGConnect config of the passed context, while the
                    // token is deleted through the inherited context field. Any failure is
                    // swallowed, and running on a new thread keeps these blocking calls off the
                    // caller's thread.
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    com.huawei.hms.aaid.HmsInstanceId.getInstance(IvpHuaweiPush.this.context).deleteToken(appId, "HCM");
                } catch (Exception ignored) {

                }
            }
        }.start();

    }
}
