/*
 * Builds and keeps one process-wide SDK entry object per app id, and turns activity results into
 * callbacks. The constructor makes a token holding the app id and wraps it in the session binding.
 * It then tries to start the stat service by reflection and fills the AttaReporter with app and
 * device fields. createInstance reuses sInstance while the app id matches; otherwise it calls
 * logout2 on the old instance and builds a new one, then checks the manifest and refreshes config.
 * onActivityResultData2 prefers the listener registered for a request code and maps intent extras
 * to onData, onResult or onCancel.
 */
package app.auth2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tauth.UiError;

import com.bumptech.glide.AppHelpers;

import app.chat.message.RongUtils;

import java.util.HashMap;
import java.util.List;

import device.DeviceInfoUtils;

import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding;

import session.FestivalInfo;
import session.CollectStateJob;
import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppConfig;
import utils.CircleInfoViewModel;
import utils.ActivityCircleInfoBinding;
import utils.CollectWoodRequest;
import utils.DeviceInfoHolder;

import report.AttaReporter;
import report.ReportItem;

import log.TraceLogger;

import app.callback.CallbackHub;

import app.border.LifecycleHelper;

import manager.ConfigManager;

import text.TextUtil;

public final class Tencent {
    /**
     * Set to true by setIsPermissionGranted; nothing in this class reads it or sets it back to
     * false.
     */
    public static boolean sPermissionGranted;
    /**
     * Replaced by createInstance whenever the app id changes; getAuthorities compares against its
     * app id.
     */
    public static Tencent sInstance;
    /**
     * Returned by getAuthorities only when the requested app id matches; this class never assigns
     * it.
     */
    public String authorities;
    /**
     * Holds the token that getAppId2, isSessionValid2 and logout2 read by casting its token field
     * to QQToken.
     */
    public final FragmentEmotionBinding session;

    /**
     * The static appContext is set first, because code later in this constructor reads it back
     * (the database deletion at the end) and setIsPermissionGranted relies on it.
     */
    public Tencent(Context context, String str) {
        CircleInfoViewModel.appContext = context.getApplicationContext();
        TraceLogger.warn("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
        FragmentEmotionBinding binding = new FragmentEmotionBinding(2, false);
        TraceLogger.warn("openSDK_LOG.QQAuth", "new QQAuth() --start");
        QQToken token = new QQToken();
        // The token starts with expireTime -1 and the given app id; the same token object is then
        // shared by the binding and the FestivalInfo.
        token.expireTime = -1L;
        token.appId = str;
        // Any exception from starting the job is swallowed, so construction goes on without it.
        try {
            new CollectStateJob(token).start();
        } catch (Exception unused) {
        }
        binding.token = token;
        binding.festival = new FestivalInfo(token);
        // The stat key is the app id with a fixed prefix, e.g. app id "123" gives "Aqc123".
        String statAppKey = "Aqc".concat((String) token.appId);
        // The stat service is optional; it is only started when its classes can be found.
        try {
            // The first missing class or method aborts the remaining setup, and AppHelpers.k is only set
            // to true once every step has succeeded.
            AppHelpers.f = Class.forName("com.tencent.stat.StatConfig");
            AppHelpers.h = (AppHelpers.g = Class.forName("com.tencent.stat.StatService")).getMethod("reportQQ", Context.class, String.class);
            AppHelpers.i = AppHelpers.g.getMethod("trackCustomEvent", Context.class, String.class, String[].class);
            // Only checks that the method exists.
            AppHelpers.g.getMethod("commitEvents", Context.class, int.class);
            AppHelpers.j = AppHelpers.f.getMethod("setEnableStatService", boolean.class);
            AppHelpers.i(context, token);
            AppHelpers.f.getMethod("setAutoExceptionCaught", boolean.class).invoke(AppHelpers.f, Boolean.FALSE);
            AppHelpers.f.getMethod("setEnableSmartReporting", boolean.class).invoke(AppHelpers.f, Boolean.TRUE);
            // 1440 minutes is 24 × 60, so periodic sending happens once a day.
            AppHelpers.f.getMethod("setSendPeriodMinutes", int.class).invoke(AppHelpers.f, 1440);
            Class strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            // PERIOD is a static field, read with a null receiver and passed as the strategy
            // argument.
            AppHelpers.f.getMethod("setStatSendStrategy", strategyClass).invoke(AppHelpers.f, strategyClass.getField("PERIOD").get(null));
            // The version argument is read from a static VERSION field, so this call also needs
            // StatConstants to be present.
            AppHelpers.g.getMethod("startStatService", Context.class, String.class, String.class).invoke(AppHelpers.g, context, statAppKey, Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            AppHelpers.k = true;
        } catch (Exception e) {
            TraceLogger.error("OpenConfig", "start4QQConnect exception: " + e.toString());
        }
        // Mode 0 is private mode; apply() writes asynchronously, so the constructor does not wait
        // for the disk.
        SharedPreferences.Editor edit2 = context.getSharedPreferences("BuglySdkInfos", 0).edit();
        edit2.putString("bcb3903995", "3.5.18.lite");
        edit2.apply();
        TraceLogger.warn("openSDK_LOG.QQAuth", "new QQAuth() --end");
        TraceLogger.warn("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
        this.session = binding;
        // Reporter fields are filled here, before the queued items below are fixed up, because
        // those items copy these values.
        AttaReporter reporter = AttaReporter.getInstance();
        TraceLogger.debug("AttaReporter", "init");
        reporter.appId = str;
        reporter.appName = ActivityCircleInfoBinding.getAppName(context);
        // loadVersion stores its results in static fields, so each read must follow its own load:
        // versionName belongs to this app, and versionCode is read after the second load for
        // "com.tencent.mobileqq".
        CollectWoodRequest.loadVersion(context, CircleInfoViewModel.getPackageName());
        reporter.appVersion = CollectWoodRequest.versionName;
        reporter.packageName = CircleInfoViewModel.getPackageName();
        reporter.qqInstalled = ActivityCircleInfoBinding.isQQInstalled(context) ? "1" : "0";
        CollectWoodRequest.loadVersion(context, "com.tencent.mobileqq");
        reporter.qqVersion = CollectWoodRequest.versionCode;
        // Items queued before init get the now known app and device fields.
        List dirtyItems = reporter.dirtyItems;
        // Items are taken from the head one at a time and appended to items, so dirtyItems ends
        // empty and the order is kept.
        while (!dirtyItems.isEmpty()) {
            ReportItem item = (ReportItem) dirtyItems.remove(0);
            HashMap params = item.params;
            params.put("appid", reporter.appId);
            params.put("app_name", reporter.appName);
            params.put("app_ver", reporter.appVersion);
            params.put("pkg_name", reporter.packageName);
            params.put("qq_install", reporter.qqInstalled);
            params.put("qq_ver", reporter.qqVersion);
            params.put("openid", reporter.openId);
            // Joins time, app id and open id with underscores; for example time "100", app id
            // "123" and a null open id give "100_123_null".
            params.put("time_appid_openid", (String) params.get("time") + "_" + reporter.appId + "_" + reporter.openId);
            TraceLogger.debug("AttaReporter", "fixDirtyData--------------------------" + item);
            reporter.items.add(item);
        }
        Context appContext = CircleInfoViewModel.appContext;
        // The database is deleted only when an application context is known; the null check guards
        // the static field.
        if (appContext != null) {
            appContext.deleteDatabase("sdk_report.db");
        }
        // Device info is initialised last, with the caller's context rather than the application
        // context.
        DeviceInfoHolder.deviceInfo.init(context);
    }

    /**
     * Synchronized on the class, so concurrent calls cannot build two instances. A null or empty
     * app id returns null and leaves sInstance untouched.
     */
    public static synchronized Tencent createInstance(Context context, String str) {
        CircleInfoViewModel.appContext = context.getApplicationContext();
        TraceLogger.warn("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + str);
        if (TextUtils.isEmpty(str)) {
            TraceLogger.error("openSDK_LOG.Tencent", "appId should not be empty!");
            return null;
        }
        if (sInstance == null) {
            sInstance = new Tencent(context, str);
        } else if (!str.equals(sInstance.getAppId2())) {
            sInstance.logout2();
            sInstance = new Tencent(context, str);
        }
        // sInstance has already been set at this point, so a failed manifest check returns null
        // while sInstance still holds the new instance.
        if (!checkManifestConfig(context, str)) {
            return null;
        }
        reportEvent("createInstance", "appid", str);
        // Each successful call installs a fresh AppConfig for this app id and refreshes the
        // manager.
        AppConfig appConfig = AppConfig.forApp(context, str);
        ConfigManager configManager = ConfigManager.getInstance();
        configManager.config = appConfig;
        configManager.refresh();
        TraceLogger.warn("openSDK_LOG.Tencent", "createInstance()  -- end");
        return sInstance;
    }

    /**
     * Returns null for an empty id or when no instance exists, "" when the id belongs to a
     * different instance, and authorities when it matches. The event is reported before any check,
     * so even empty ids are counted.
     */
    public static synchronized String getAuthorities(String str) {
        String str2;
        synchronized (Tencent.class) {
            reportEvent("getAuthorities", "appid", str);
            if (TextUtils.isEmpty(str)) {
                TraceLogger.warn("openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)");
                str2 = null;
            } else {
                Tencent tencent = sInstance;
                if (tencent == null) {
                    TraceLogger.warn("openSDK_LOG.Tencent", "sInstance == null");
                    str2 = null;
                } else if (str.equals(tencent.getAppId2())) {
                    return sInstance.authorities;
                } else {
                    return "";
                }
            }
        }
        return str2;
    }

    /**
     * Both activities must be declared for a true result. A missing first activity returns false
     * at once. Other errors in the first lookup are logged and the second lookup still runs, and
     * other errors in the second lookup count as success.
     */
    public static boolean checkManifestConfig(Context context, String str) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity"), 128);
        } catch (PackageManager.NameNotFoundException unused) {
            // The logged sample builds the scheme from the app id, e.g. app id "123" gives scheme
            // "tencent123".
            TraceLogger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity" + LifecycleHelper.formatMessage("没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencent", str, "\" />,\u8be6细信息请查看官网文档.") + "\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencent" + str + "\" />\n" + "</intent-filter>\n" + "</activity>");
            return false;
        } catch (Throwable th) {
            TraceLogger.errorWithThrowable("openSDK_LOG.Tencent", "checkManifestConfig exception", th);
        }
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity"), 128);
            return true;
        } catch (PackageManager.NameNotFoundException unused2) {
            TraceLogger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
            return false;
        } catch (Throwable th2) {
            TraceLogger.errorWithThrowable("openSDK_LOG.Tencent", "checkManifestConfig exception", th2);
            return true;
        }
    }

    /**
     * A listener registered in CallbackHub for the request code takes priority over the one passed
     * in. When neither exists, the method returns without any callback.
     */
    public static void onActivityResultData2(int i, int i2, Intent intent, ResultCallback iUiListener) {
        TraceLogger.warn("openSDK_LOG.Tencent", TextUtil.joinInts(i, i2, "onActivityResultData() reqcode = ", ", resultcode = ", ", data = null ? ").append(intent == null).append(", listener = null ? ").append(iUiListener == null).toString());
        reportEvent("onActivityResultData", "requestCode", Integer.valueOf(i), "resultCode", Integer.valueOf(i2));
        CallbackHub callbackHub = CallbackHub.getInstance();
        TraceLogger.warn("openSDK_LOG.UIListenerManager", "onActivityResult req=" + i + " res=" + i2);
        ResultCallback iUiListener2 = callbackHub.getListener(i);
        if (iUiListener2 == null) {
            // For these three request codes with no registered listener, an error is logged but
            // processing continues with the passed listener.
            if (iUiListener == null) {
                TraceLogger.error("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                return;
            } else if (i == 11101) {
                TraceLogger.error("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在");
            } else if (i == 11105) {
                TraceLogger.error("openSDK_LOG.UIListenerManager", "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
            } else if (i == 11106) {
                TraceLogger.error("openSDK_LOG.UIListenerManager", "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
            }
        } else {
            iUiListener = iUiListener2;
        }
        // -1 is the platform's RESULT_OK; every other result code ends in onCancel at the bottom.
        if (i2 == -1) {
            if (intent == null) {
                // A successful result with no intent is reported as error -6.
                iUiListener.onResult(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
                return;
            }
            String stringExtra = intent.getStringExtra("key_action");
            if ("action_login".equals(stringExtra)) {
                // When the ignore flag is set, the method returns without any callback, leaving
                // the outcome to be delivered elsewhere.
                if (intent.getBooleanExtra("key_auth_ignore_on_activity_result", false)) {
                    TraceLogger.warn("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, ignoreOnActivityResult");
                    return;
                }
                int intExtra = intent.getIntExtra("key_error_code", 0);
                // A non-zero error code wins over any response and becomes a UiError built from
                // the message and detail extras.
                if (intExtra != 0) {
                    TraceLogger.error("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + intExtra);
                    String stringExtra2 = intent.getStringExtra("key_error_msg");
                    iUiListener.onResult(new UiError(intExtra, stringExtra2, intent.getStringExtra("key_error_detail")));
                    return;
                }
                String stringExtra3 = intent.getStringExtra("key_response");
                // A login result with neither an error code nor a response is reported as error
                // -4.
                if (stringExtra3 == null) {
                    TraceLogger.info("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                    iUiListener.onResult(new UiError(-4, "服务器返回数据格式有误!", "response is null"));
                    return;
                }
                try {
                    iUiListener.onData(CollectWoodRequest.parseJson(stringExtra3));
                    return;
                } catch (JSONException e) {
                    iUiListener.onResult(new UiError(-4, "服务器返回数据格式有误!", stringExtra3));
                    TraceLogger.errorWithThrowable("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                    return;
                }
            }
            // These five actions use the "result" and "response" extras rather than the key_
            // extras used by the other branches.
            if ("action_share".equals(stringExtra) || "action_request_avatar".equals(stringExtra) || "action_request_dynamic_avatar".equals(stringExtra) || "action_request_set_emotion".equals(stringExtra) || "guildOpen".equals(stringExtra)) {
                String stringExtra4 = intent.getStringExtra("result");
                String stringExtra5 = intent.getStringExtra("response");
                if ("cancel".equals(stringExtra4)) {
                    iUiListener.onCancel();
                    return;
                } else if ("error".equals(stringExtra4)) {
                    // concatStrings with "" is used for the detail, presumably so a null response
                    // yields text; the call's behaviour on null is not shown here.
                    iUiListener.onResult(new UiError(-6, "unknown error", RongUtils.concatStrings(stringExtra5, "")));
                    return;
                } else if ("complete".equals(stringExtra4)) {
                    try {
                        // A missing response counts as success and becomes {"ret": 0}.
                        iUiListener.onData(new JSONObject(stringExtra5 == null ? "{\"ret\": 0}" : stringExtra5));
                        return;
                    } catch (JSONException e2) {
                        TraceLogger.errorWithThrowable("openSDK_LOG.UIListenerManager", "JSONException", e2);
                        iUiListener.onResult(new UiError(-4, "json error", RongUtils.concatStrings(stringExtra5, "")));
                        return;
                    }
                } else {
                    // A result value other than cancel, error or complete ends with no callback at
                    // all.
                    return;
                }
            } else if ("action_common_channel".equals(stringExtra)) {
                // A zero error code means success; any other code is passed through as the UiError
                // code.
                int intExtra2 = intent.getIntExtra("key_error_code", 0);
                if (intExtra2 == 0) {
                    String stringExtra6 = intent.getStringExtra("response");
                    if (stringExtra6 != null) {
                        try {
                            String stringExtra7 = intent.getStringExtra("message");
                            JSONObject parseJson = CollectWoodRequest.parseJson(stringExtra6);
                            // The "message" extra is put into the parsed response under "message";
                            // a null message is passed to put as is.
                            parseJson.put("message", stringExtra7);
                            iUiListener.onData(parseJson);
                            return;
                        } catch (JSONException unused) {
                            iUiListener.onResult(new UiError(-4, "服务器返回数据格式有误!", stringExtra6));
                            return;
                        }
                    } else {
                        // Success without a response still calls onData, with an empty JSON
                        // object.
                        iUiListener.onData(new JSONObject());
                        return;
                    }
                } else {
                    String stringExtra8 = intent.getStringExtra("key_error_msg");
                    iUiListener.onResult(new UiError(intExtra2, stringExtra8, intent.getStringExtra("key_error_detail")));
                    return;
                }
            } else {
                // Every other action, including a null action, reads the response from
                // key_response.
                int intExtra3 = intent.getIntExtra("key_error_code", 0);
                if (intExtra3 == 0) {
                    String stringExtra9 = intent.getStringExtra("key_response");
                    if (stringExtra9 != null) {
                        try {
                            iUiListener.onData(CollectWoodRequest.parseJson(stringExtra9));
                            return;
                        } catch (JSONException unused2) {
                            iUiListener.onResult(new UiError(-4, "服务器返回数据格式有误!", stringExtra9));
                            return;
                        }
                    } else {
                        iUiListener.onData(new JSONObject());
                        return;
                    }
                } else {
                    String stringExtra10 = intent.getStringExtra("key_error_msg");
                    iUiListener.onResult(new UiError(intExtra3, stringExtra10, intent.getStringExtra("key_error_detail")));
                    return;
                }
            }
        } else {
            iUiListener.onCancel();
        }
    }

    /**
     * The model comes from the stored device info first, then Build.MODEL, and finally "unknown"
     * when both are blank. The flag is set only after the model is settled.
     */
    public static void setIsPermissionGranted() {
        TraceLogger.warn("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true");
        DeviceInfoUtils deviceInfo = DeviceInfoHolder.deviceInfo;
        // init runs before buildModel is read, so the value below reflects whatever init loaded.
        deviceInfo.init(CircleInfoViewModel.appContext);
        String buildModel = (String) deviceInfo.buildModel;
        if (buildModel == null || buildModel.isEmpty()) {
            buildModel = Build.MODEL;
        }
        TraceLogger.warn("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true, model = " + buildModel);
        if (buildModel == null || buildModel.trim().isEmpty()) {
            TraceLogger.error("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + buildModel + "]");
            buildModel = "unknown";
        }
        sPermissionGranted = true;
        Context context = CircleInfoViewModel.appContext;
        TraceLogger.warn("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = " + buildModel);
        // trim() means a model of spaces only counts as empty.
        if (buildModel.trim().isEmpty()) {
            deviceInfo.buildModel = "";
            if (context != null) {
                // Mode 4 is the multi-process flag; commit() writes synchronously before the
                // method returns.
                context.getSharedPreferences("device_info_file", 4).edit().remove("build_model").commit();
            }
        } else {
            String storedModel = (String) deviceInfo.buildModel;
            // When the model came from deviceInfo itself, it already equals the stored value, so
            // nothing is written; writes happen only for a Build.MODEL or "unknown" fallback that
            // differs.
            if (storedModel != null && storedModel.equals(buildModel)) {
                TraceLogger.warn("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.");
                return;
            }
            deviceInfo.buildModel = buildModel;
            if (context != null) {
                context.getSharedPreferences("device_info_file", 4).edit().putString("build_model", (String) deviceInfo.buildModel).commit();
                TraceLogger.warn("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.");
            }
        }
    }

    /**
     * Every call logs and reports a getAppId event, so createInstance and getAuthorities also
     * produce these events through their app id comparisons.
     */
    public final String getAppId2() {
        String appId2 = (String) ((QQToken) this.session.token).appId;
        TraceLogger.warn("openSDK_LOG.Tencent", "getAppId() appid =".concat(appId2));
        AttaReporter.getInstance().report("getAppId", "", appId2);
        return appId2;
    }

    /**
     * isSessionValid() is called twice, once for the log line and once for the returned value.
     */
    public final boolean isSessionValid2() {
        QQToken token = (QQToken) this.session.token;
        TraceLogger.warn("openSDK_LOG.QQAuth", "isSessionValid(), result = ".concat(token.isSessionValid() ? "true" : "false"));
        boolean isSessionValid2 = token.isSessionValid();
        TraceLogger.warn("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + isSessionValid2);
        AttaReporter.getInstance().report("isSessionValid", "", Boolean.valueOf(isSessionValid2));
        return isSessionValid2;
    }

    /**
     * Arguments are read as key, value pairs joined by '|'. For example ("requestCode", 5,
     * "resultCode", -1) gives "requestCode:5|resultCode:-1". An empty or odd-length list sends an
     * empty detail string instead.
     */
    public static void reportEvent(String str, Object... objArr) {
        String str2;
        if (objArr.length == 0 || objArr.length % 2 != 0) {
            str2 = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < objArr.length; i += 2) {
                if (i > 0) {
                    sb.append('|');
                }
                sb.append(objArr[i]);
                sb.append(':');
                sb.append(objArr[i + 1]);
            }
            str2 = sb.toString();
        }
        AttaReporter.getInstance().report(str, str2, "");
    }

    /**
     * Clears the access token (null, expiry "0") and the open id in memory, then removes the
     * stored token and info entries keyed by this app id. apply() makes the removal asynchronous.
     */
    public final void logout2() {
        TraceLogger.warn("openSDK_LOG.Tencent", "logout()");
        reportEvent("logout", new Object[0]);
        FragmentEmotionBinding binding = this.session;
        ((QQToken) binding.token).setToken(null, "0");
        QQToken token = (QQToken) binding.token;
        token.setOpenId(null);
        String appId = (String) token.appId;
        SharedPreferences.Editor editor = QQToken.getPreferences().edit();
        editor.remove(QQToken.getTokenKey(appId));
        editor.remove(QQToken.getTokenKey(appId));
        editor.remove(QQToken.getInfoKey(appId));
        editor.apply();
        TraceLogger.warn("openSDK_LOG.QQToken", "removeSession sucess");
    }
}
