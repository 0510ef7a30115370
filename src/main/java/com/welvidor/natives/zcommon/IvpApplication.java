/*
 * Sets up process-wide state when the app starts: it installs MultiDex, initialises ApiParams and
 * xUtils, keeps the application context in a static field and enables Umeng push. Tapped push
 * notifications with a custom action are routed by their "type" value to a web page or a room,
 * opened through an intent that depends on whether the user is signed in. checkActiveInfo is a
 * static helper that uses the saved context, so it must only be called after onCreate has set
 * appContext.
 */
package com.welvidor.natives.zcommon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.welvidor.natives.zcommon.d.ApiParams;
import com.welvidor.natives.zcommon.d.HttpClient;
import com.welvidor.natives.zcommon.d.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class IvpApplication extends Application {
    public static Context appContext;
    public static IUmengRegisterCallback registerCallback;

    /**
     * Asks the server for activation info and, on a "200" reply, stores whether the fruit game is
     * open: isFruitGameOpen 1 gives true, any other number false. A reply without "code" or
     * without that flag raises JSONException, which is logged, and the stored flag is left
     * unchanged.
     */
    public static void checkActiveInfo() {
        Logger.d("IvpApplication", "-IvpApplication checkActiveInfo");

        JSONObject jObject = ApiParams.checkActiveParams(AppConfig.getInstance(appContext).userId);
        HttpClient.getInstance(appContext).post(ApiParams.getUrl(1091), jObject.toString(),
                new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String resp = obj.toString();

                        Logger.i("IvpApplication", "==> IvpApplication Get checkActiveInfo Success:" + resp);

                        if (!TextUtils.isEmpty(resp)) {
                            JSONObject jObject;
                            try {
                                jObject = new JSONObject(resp);
                                String code = jObject.getString("code");

                                if (code.equals("200")) {
                                    int fruitGameOpen = jObject.getInt("isFruitGameOpen");
                                    AppConfig.setFruitGameOpen(appContext, fruitGameOpen == 1 ? true : false);
                                }
                            } catch (JSONException e) {
                                Logger.d("IvpApplication", "[notifyUserActivity] json exception!");
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void startRoomActivity(String rid) {
        Intent intent = createLaunchIntent();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", rid);
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from the Application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void startWebActivity(String url, String title) {
        Logger.d("IvpApplication", "==> startWeb: " + url);

        Intent intent = createLaunchIntent();
        Bundle bundle = new Bundle();
        bundle.putString("actUrl", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        // setFlags here replaces any flags already on the launch intent, whereas startRoomActivity
        // adds to them with addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void registerPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, com.umeng.message.a.a_2 msg) {
                super.dealWithCustomAction(context, msg);
                dealWithPushMessage(msg);
            }
        });
        // Broadcast the registration and store the device token
        registerCallback = new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                Intent intent = new Intent("com.welvidor.natives.ivp.PUSH_AGENT_REGISTERED_ACTION");
                sendBroadcast(intent);
                Logger.i("IvpApplication", "IUmengRegisterCallback onRegistered, device_token:" + registrationId);
                // The token is saved with commit, which writes it synchronously before this
                // callback returns, so a later read of DEV_TOKEN finds it.
                IvpApplication.this.getSharedPreferences("DEV_TOKEN", Context.MODE_PRIVATE).edit().putString("DEV_TOKEN", registrationId).commit();
            }
        };
        mPushAgent.enable(registerCallback);
    }

    private Intent createLaunchIntent() {
        Intent intent;
        // Signed-out users get the package's normal launch intent and signed-in users go straight
        // to IvpMainActivity; the extras added by the callers ride on either.
        if (!AccountManager.getInstance().isLoggedIn()) {
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        } else {
            intent = new Intent(this, IvpMainActivity.class);
        }
        return intent;
    }

    public void dealWithPushMessage(com.umeng.message.a.a_2 msg) {
        // The type is matched without regard to case: "activity" opens a web page, "host" opens a
        // room, and an empty or any other type does nothing.
        String type = msg.u.get("type");
        if(!TextUtils.isEmpty(type)) {
            if(type.equalsIgnoreCase("activity")) {
                String url = msg.u.get("url");
                String title = msg.u.get("title");
                // An empty title falls back to a fixed default, while an empty url here, or an
                // empty roomid below, means nothing is opened.
                if(TextUtils.isEmpty(title)) {
                    title = "活动推荐";
                }
                if(!TextUtils.isEmpty(url)) {
                    startWebActivity(url, title);
                }
            } else if(type.equalsIgnoreCase("host")) {
                String rid = msg.u.get("roomid");
                if(!TextUtils.isEmpty(rid)) {
                    startRoomActivity(rid);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded during start-up.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ApiParams.init(this);
        // appContext is set after ApiParams.init and before registerPush, so code that reads it is
        // only valid from this point on.
        appContext = this;

        Logger.d("IvpApplication", "initialize EMChat SDK");

        registerPush();

        x.Ext.init(this);
        x.Ext.setDebug(false);
    }

}
