/*
 * Gathers static helpers and an abstract HTTP response reader in one class. The helpers persist
 * values through RoomDataStore's shared preferences, hash and encrypt data, and build JSON result
 * strings. They also write logs gated by flags, anchor views in a RelativeLayout from dp values
 * where -1 picks a default, tint system bars from a ShanYanUIConfig, detect the ROM, and pass
 * privacy-link clicks to listeners held in SdkState. Subclasses supply onResponse and onFailure,
 * and readHttpResponse or readHttpsResponse feeds the decoded body or the error to them.
 * notifyPrivacyClick reads the static uiConfig, context and appId, so those must be set before a
 * click arrives.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.core.content.SharedPreferencesCompat;
import com.welvidor.natives.ivp.common.util.Base64Utils;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.PricacyOnClickListener;
import com.chuanglan.shanyan_sdk.tool.OperatorInfoBean;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import app.bindings.ToastRunnable;
import text.StringFormatter;
import app.svg.SvgUtils;

/**
 * Abstract only for the two response callbacks at the end; the static members are called without
 * an instance, and the instance part is the response reading.
 */
public abstract class ShanYanUtil {

    /**
     * Main-looper handler that showMessage replaces with a new one on every call; runOnMainThread
     * makes its own and does not use this field.
     */
    public static Handler mainHandler;
    public static String thinInitUrl = "https://api.example/flash/thin/accountInit/v3";
    public static String initUrl = "https://api.example/flash/accountInit/v4";
    public static String logUrl = "https://log.example/log/fdr/v3";
    /**
     * Cache filled by getRomName. romName holds the detected marker or the upper-cased
     * manufacturer, and romVersion holds the value getRomName returns. Once either is non-null,
     * the system properties are not probed again.
     */
    public static String romName;
    public static String romVersion;
    /**
     * Gate for logDebug, logError and logWarning. When it is false those calls join nothing and
     * write nothing, which also silences the failure logs of the preference helpers.
     */
    public static boolean debugEnabled;
    /**
     * Gate for logVerbose only.
     */
    public static boolean verboseEnabled;
    public static String privacyContent;
    /**
     * Read by notifyPrivacyClick without a null check, so it must be assigned before any privacy
     * click is dispatched.
     */
    public static ShanYanUIConfig uiConfig;
    /**
     * Context that notifyPrivacyClick passes to openPrivacyActivity when the built-in privacy page
     * is enabled.
     */
    public static Context context;
    /**
     * Passed to the privacy click listeners in notifyPrivacyClick alongside the clicked title.
     */
    public static String appId;
    public static String privacyClauseOne;
    public static String privacyClauseTwo;
    public static SpannableStringBuilder privacySpannable;
    public static String privacyClauseThree;
    public static StringBuilder textBuilder;
    public static SpannableStringBuilder spannableText;
    public static int counter;
    /**
     * Permissions that getPermission checks one at a time. The result is only logged, and nothing
     * is requested from the user.
     */
    public static final String[] PERMISSIONS = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_PHONE_STATE"};

    /**
     * Reads the stream to its end into memory and returns all bytes; an empty stream gives an
     * empty array. Closing a ByteArrayOutputStream has no effect on toByteArray, so the bytes are
     * still returned after the finally block.
     */
    public static byte[] readStreamBytes(BufferedInputStream bufferedInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[2048];
            while (true) {
                // The loop reads until end of stream. A read error is thrown to the caller. The
                // input stream is left open for the caller to close.
                int read = bufferedInputStream.read(buffer, 0, 2048);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } finally {
            try {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Converts dp to whole pixels, rounding half up by adding 0.5 before the int cast. Example: at
     * density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px, and 16 dp gives 44.0 + 0.5, cast to
     * 44.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Encrypts with AES in CBC mode with PKCS5 padding; the 1 passed to init is
     * Cipher.ENCRYPT_MODE. key and iv become bytes in the platform default charset, so the key
     * must yield 16, 24 or 32 bytes and the iv 16 bytes. Any failure, including a wrong length, is
     * printed and returns null, so callers must check for null.
     */
    public static byte[] aesEncrypt(String key, String iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the lower-case hex MD5 of the text's default-charset bytes, 32 characters on
     * success. It returns "" when isEmptyString rejects the input (null, blank or the text "null")
     * or when MD5 is unavailable.
     */
    public static String md5Hex(String text) {
        if (isEmptyString(text)) {
            return "";
        }
        try {
            String result = "";
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                // Masking with 255 turns a negative byte into its unsigned value, so -1 becomes
                // 255 and prints "ff". A value below 16, such as 10, prints one digit "a" and is
                // padded to "0a".
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                result = result + hexString;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same hex MD5 as md5Hex but over raw bytes and without the empty check, so an empty array
     * still hashes. A null array makes update throw, and the catch returns whatever was appended,
     * here "".
     */
    public static String md5HexOfBytes(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.reset();
            instance.update(data);
            for (byte b : instance.digest()) {
                int value = b & 255;
                if (Integer.toHexString(value).length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Random UUID with its four dashes removed, leaving 32 hex characters.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns the stored device token, creating and storing it on first use.
     */
    public static String getOrCreateToken(Context context) {
        // A non-empty value under "cl_jm_a4" is returned as is. Only when it is empty is a token
        // built and stored there, with its id part stored under "cl_jm_a3".
        try {
            String token = getStringPref(context, "cl_jm_a4", "");
            if (isEmptyString(token)) {
                // "-1" marks an absent value. getStringPref also returns the default when the
                // stored string is "" or "null", so those cases fall through to the random id as
                // well.
                String stored = getStringPref(context, "cl_jm_a1", "-1");
                if (!isEmptyString(stored) && !"-1".equals(stored)) {
                    // A stored value becomes its 32-character MD5 as the id. The token is md5 +
                    // "|" + brand + "|" + OS version + "|" + model, with the last three read from
                    // AuthHelper.
                    String md5Hex = md5Hex(stored);
                    String newToken = md5Hex + "|" + AuthHelper.getInstance().getBrand() + "|" + AuthHelper.getInstance().getOsVersion() + "|" + AuthHelper.getInstance().getModel();
                    putStringPref(context, "cl_jm_a4", newToken);
                    putStringPref(context, "cl_jm_a3", md5Hex);
                    return newToken;
                }
                // With no stored value, the id is 32 UUID hex characters followed by the current
                // milliseconds, for example 32 + 13 digits = 45 characters. The token adds the
                // same brand, OS version and model parts after "|" separators.
                String generateUuid = generateUuid();
                long currentTimeMillis = System.currentTimeMillis();
                String id = generateUuid + currentTimeMillis;
                String newToken = generateUuid + currentTimeMillis + "|" + AuthHelper.getInstance().getBrand() + "|" + AuthHelper.getInstance().getOsVersion() + "|" + AuthHelper.getInstance().getModel();
                putStringPref(context, "cl_jm_a4", newToken);
                putStringPref(context, "cl_jm_a3", id);
                return newToken;
            }
            return token;
        } catch (Exception e) {
            // Any exception, for example from AuthHelper before the writes, returns "", and
            // nothing records the failure, so the next call builds the token again.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes one string through RoomDataStore. getInstance is called first with its result
     * ignored, then the static prefsEditor is reused when present, otherwise prefs.edit() opens a
     * new editor. The apply call updates the in-memory map at once and writes to disk later. A
     * null context writes nothing, and failures are printed and passed to logWarning.
     */
    public static void putStringPref(Context context, String key, String value) {
        if (context != null) {
            try {
                RoomDataStore.getInstance(context);
                SharedPreferences.Editor editor = RoomDataStore.prefsEditor;
                SharedPreferencesCompat.EditorCompat.getInstance().apply((editor == null ? RoomDataStore.prefs.edit() : editor).putString(key, value));
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("ExceptionShanYanLogger", "putString _key=", key, "value", value, "Exception", e);
            }
        }
    }

    /**
     * Stores a UUID-plus-milliseconds id under "cl_jm_a2" once. Later calls find a non-empty value
     * and leave it unchanged.
     */
    public static void ensureStoredId(Context context) {
        if (isEmptyString(getStringPref(context, "cl_jm_a2", ""))) {
            putStringPref(context, "cl_jm_a2", generateUuid() + System.currentTimeMillis());
        }
    }

    /**
     * Returns defaultValue when context is null, on any exception, and when the stored string is
     * "" or "null", so a stored "null" is never read back. Whitespace-only text passes
     * isNotEmptyString and is returned as stored.
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        if (context != null) {
            try {
                String string = RoomDataStore.getInstance(context).getSharedPreferences().getString(key, defaultValue);
                if (isNotEmptyString(string)) {
                    return string;
                }
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("ExceptionShanYanLogger", "getString _key=", key, "defaultValue", defaultValue, "Exception", e);
            }
        }
        return defaultValue;
    }

    /**
     * Returns defaultValue for a null context or a missing key. A read error, such as the
     * ClassCastException SharedPreferences throws when the key holds another type, is logged and
     * also returns defaultValue.
     */
    public static int getIntPref(Context context, String key, int defaultValue) {
        if (context != null) {
            try {
                return RoomDataStore.getInstance(context).getSharedPreferences().getInt(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("ExceptionShanYanLogger", "getInt _key=", key, "defaultValue", Integer.valueOf(defaultValue), "Exception", e);
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Same editor path as putStringPref. A failure here is not printed, only passed to logWarning,
     * which writes it only when debugEnabled is set.
     */
    public static void putIntPref(Context context, String key, int value) {
        if (context != null) {
            try {
                RoomDataStore.getInstance(context);
                SharedPreferences.Editor editor = RoomDataStore.prefsEditor;
                SharedPreferencesCompat.EditorCompat.getInstance().apply((editor == null ? RoomDataStore.prefs.edit() : editor).putInt(key, value));
            } catch (Exception e) {
                logWarning("ExceptionShanYanLogger", "putInt _key=", key, "value", Integer.valueOf(value), "Exception", e);
            }
        }
    }

    /**
     * Long counterpart of getIntPref, with the same fallbacks for a null context, a missing key
     * and a read error.
     */
    public static long getLongPref(Context context, String key, long defaultValue) {
        if (context != null) {
            try {
                return RoomDataStore.getInstance(context).getSharedPreferences().getLong(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("ExceptionShanYanLogger", "getLong _key=", key, "defaultValue", Long.valueOf(defaultValue), "Exception", e);
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Long counterpart of putIntPref, using the same shared-or-new editor and the same logging on
     * failure.
     */
    public static void putLongPref(Context context, String key, long value) {
        if (context != null) {
            try {
                RoomDataStore.getInstance(context);
                SharedPreferences.Editor editor = RoomDataStore.prefsEditor;
                SharedPreferencesCompat.EditorCompat.getInstance().apply((editor == null ? RoomDataStore.prefs.edit() : editor).putLong(key, value));
            } catch (Exception e) {
                logWarning("ExceptionShanYanLogger", "putLong _key=", key, "value", Long.valueOf(value), "Exception", e);
            }
        }
    }

    /**
     * A missing key, a null context and a read error all return false, so false cannot tell a
     * stored false from a value never written.
     */
    public static boolean getBooleanPref(Context context, String key) {
        if (context != null) {
            try {
                return RoomDataStore.getInstance(context).getSharedPreferences().getBoolean(key, false);
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("ExceptionShanYanLogger", "getBoolean _key=", key, "defaultValue", false, "Exception", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Boolean counterpart of putIntPref, using the same shared-or-new editor and the same logging
     * on failure.
     */
    public static void putBooleanPref(Context context, String key, boolean value) {
        if (context != null) {
            try {
                RoomDataStore.getInstance(context);
                SharedPreferences.Editor editor = RoomDataStore.prefsEditor;
                SharedPreferencesCompat.EditorCompat.getInstance().apply((editor == null ? RoomDataStore.prefs.edit() : editor).putBoolean(key, value));
            } catch (Exception e) {
                logWarning("ExceptionShanYanLogger", "putBoolean _key=", key, "value", Boolean.valueOf(value), "Exception", e);
            }
        }
    }

    /**
     * Runs the same steps as layoutPrivacyView. top -1 anchors the view to the parent bottom using
     * bottom, otherwise to the parent top using top. left -1 gives fixed 40 dp and 60 dp side
     * margins with horizontal centering, otherwise left is used on both sides. A config privacy
     * width other than -1 fixes the width in dp.
     */
    public static void layoutPrivacyViewFloat(Context context, View view, float top, float bottom, float left, ShanYanUIConfig shanYanUIConfig) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = (int) ((context.getResources().getDisplayMetrics().density * top) + 0.5f);
        int bottomPx = (int) ((context.getResources().getDisplayMetrics().density * bottom) + 0.5f);
        int leftPx = (int) ((context.getResources().getDisplayMetrics().density * left) + 0.5f);
        if (left == -1.0f && top == -1.0f) {
            marginLayoutParams.setMargins(0, 0, 0, bottomPx);
        } else if (left != -1.0f && top == -1.0f) {
            marginLayoutParams.setMargins(leftPx, 0, 0, bottomPx);
        } else if (left == -1.0f && top != -1.0f) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left != -1.0f && top != -1.0f) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        if (left == -1.0f && top == -1.0f) {
            relativeParams.leftMargin = dpToPx(context, 40.0f);
            relativeParams.rightMargin = dpToPx(context, 60.0f);
            relativeParams.addRule(12);
            relativeParams.addRule(14);
        } else if (left != -1.0f && top == -1.0f) {
            relativeParams.leftMargin = dpToPx(context, left);
            relativeParams.rightMargin = dpToPx(context, left);
            relativeParams.addRule(12);
            if (shanYanUIConfig != null && shanYanUIConfig.isPrivacyGravityHorizontalCenter()) {
                relativeParams.addRule(14);
            } else {
                relativeParams.addRule(9);
            }
        } else if (left == -1.0f && top != -1.0f) {
            relativeParams.leftMargin = dpToPx(context, 40.0f);
            relativeParams.rightMargin = dpToPx(context, 60.0f);
            relativeParams.addRule(10);
            relativeParams.addRule(14);
        } else if (left != -1.0f && top != -1.0f) {
            relativeParams.leftMargin = dpToPx(context, left);
            relativeParams.rightMargin = dpToPx(context, left);
            relativeParams.addRule(10);
            if (shanYanUIConfig != null && shanYanUIConfig.isPrivacyGravityHorizontalCenter()) {
                relativeParams.addRule(14);
            } else {
                relativeParams.addRule(9);
            }
        }
        if (shanYanUIConfig != null && shanYanUIConfig.getPrivacyWidth() != -1) {
            relativeParams.width = dpToPx(context, shanYanUIConfig.getPrivacyWidth());
        }
        view.setLayoutParams(relativeParams);
    }

    /**
     * Anchors the privacy view inside a RelativeLayout from dp offsets, where -1 means unset; the
     * view must already have layout params. Example at density 2 with top -1, bottom 20 and left
     * 15: bottom margin 40 px, left and right margins 30 px, aligned to the parent bottom. It is
     * then left-aligned unless the config centers it horizontally.
     */
    public static void layoutPrivacyView(Context context, View view, float top, float bottom, float left, ShanYanUIConfig shanYanUIConfig) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // The existing params are first forced to wrap_content (-2) and then copied, so the new
        // RelativeLayout params start from wrap_content width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = (int) ((context.getResources().getDisplayMetrics().density * top) + 0.5f);
        int bottomPx = (int) ((context.getResources().getDisplayMetrics().density * bottom) + 0.5f);
        int leftPx = (int) ((context.getResources().getDisplayMetrics().density * left) + 0.5f);
        // top picks the edge. With top -1 the bottom value becomes the bottom margin; otherwise
        // top is used and bottom is ignored. The left margin set here is overwritten by leftMargin
        // below.
        if (left == -1.0f && top == -1.0f) {
            marginLayoutParams.setMargins(0, 0, 0, bottomPx);
        } else if (left != -1.0f && top == -1.0f) {
            marginLayoutParams.setMargins(leftPx, 0, 0, bottomPx);
        } else if (left == -1.0f && top != -1.0f) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left != -1.0f && top != -1.0f) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        // addRule verbs: 12 aligns to the parent bottom, 10 to the parent top, 14 centers
        // horizontally and 9 aligns to the parent left. An unset left always centers with fixed 40
        // dp and 60 dp margins.
        if (left == -1.0f && top == -1.0f) {
            relativeParams.leftMargin = dpToPx(context, 40.0f);
            relativeParams.rightMargin = dpToPx(context, 60.0f);
            relativeParams.addRule(12);
            relativeParams.addRule(14);
        } else if (left != -1.0f && top == -1.0f) {
            relativeParams.leftMargin = dpToPx(context, left);
            relativeParams.rightMargin = dpToPx(context, left);
            relativeParams.addRule(12);
            if (shanYanUIConfig != null && shanYanUIConfig.isPrivacyGravityHorizontalCenter()) {
                relativeParams.addRule(14);
            } else {
                relativeParams.addRule(9);
            }
        } else if (left == -1.0f && top != -1.0f) {
            relativeParams.leftMargin = dpToPx(context, 40.0f);
            relativeParams.rightMargin = dpToPx(context, 60.0f);
            relativeParams.addRule(10);
            relativeParams.addRule(14);
        } else if (left != -1.0f && top != -1.0f) {
            relativeParams.leftMargin = dpToPx(context, left);
            relativeParams.rightMargin = dpToPx(context, left);
            relativeParams.addRule(10);
            if (shanYanUIConfig != null && shanYanUIConfig.isPrivacyGravityHorizontalCenter()) {
                relativeParams.addRule(14);
            } else {
                relativeParams.addRule(9);
            }
        }
        // A privacy width of -1 keeps wrap_content; any other value becomes a fixed width
        // converted from dp.
        if (shanYanUIConfig != null && shanYanUIConfig.getPrivacyWidth() != -1) {
            relativeParams.width = dpToPx(context, shanYanUIConfig.getPrivacyWidth());
        }
        view.setLayoutParams(relativeParams);
    }

    /**
     * Unlike isEmptyString, whitespace-only text counts as present here, so for "  " both
     * isNotEmptyString and isEmptyString return true.
     */
    public static boolean isNotEmptyString(String text) {
        return (text == null || "null".equals(text) || "".equals(text)) ? false : true;
    }

    /**
     * Treats null, "", whitespace-only text and the literal text "null" as empty. The null test
     * comes first, so null never reaches trim.
     */
    public static boolean isEmptyString(String text) {
        return text == null || "".equals(text) || text.trim().length() == 0 || "null".equals(text);
    }

    /**
     * Builds the result object with "number" always "". A null innerDesc, message or telecom
     * leaves that key out, because org.json's put removes the key for a null value.
     */
    public static String buildResultJson(int innerCode, String innerDesc, String message, String telecom) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("innerCode", innerCode);
            jSONObject.put("innerDesc", innerDesc);
            jSONObject.put("message", message);
            jSONObject.put("number", "");
            jSONObject.put("telecom", telecom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Same as buildResultJson but without the number and telecom keys.
     */
    public static String buildErrorJson(int innerCode, String innerDesc, String message) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("innerCode", innerCode);
            jSONObject.put("innerDesc", innerDesc);
            jSONObject.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Fills number, telecom and the protocol fields from the SdkState statics. As a side effect,
     * it saves the telecom value under "cl_jm_f6" through putStringPref.
     */
    public static String buildProtocolJson(Context context, int innerCode, String innerDesc, String message) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("innerCode", innerCode);
            jSONObject.put("innerDesc", innerDesc);
            jSONObject.put("message", message);
            jSONObject.put("number", SdkState.number);
            jSONObject.put("telecom", SdkState.telecom);
            jSONObject.put("protocolName", SdkState.protocolName);
            jSONObject.put("protocolUrl", SdkState.protocolUrl);
            putStringPref(context, "cl_jm_f6", SdkState.telecom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Writes a debug line only when debugEnabled; the arguments are joined by joinArgs only after
     * that check passes.
     */
    public static void logDebug(String tag, Object... args) {
        if (debugEnabled) {
            Log.d(tag, joinArgs(args));
        }
    }

    /**
     * Error lines share the debugEnabled gate rather than having one of their own.
     */
    public static void logError(String tag, Object... args) {
        if (debugEnabled) {
            Log.e(tag, joinArgs(args));
        }
    }

    public static void logVerbose(String tag, Object... args) {
        if (verboseEnabled) {
            Log.v(tag, joinArgs(args));
        }
    }

    public static void logWarning(String tag, Object... args) {
        if (debugEnabled) {
            Log.w(tag, joinArgs(args));
        }
    }

    /**
     * Appends every argument followed by "**", the last one too, so ("key=", "a", 3) gives
     * "key=**a**3**". Null elements print as "null", and a null array throws inside the try and
     * yields "".
     */
    public static String joinArgs(Object... args) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Object obj : args) {
                sb.append(obj);
                sb.append("**");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Makes the status bar transparent with content drawn under it. Translucent status is cleared,
     * layout goes full screen, and on API 23 and later the icons turn dark. setStatusBarColor(0)
     * is a fully transparent color, and any exception is only logged. initPrivacySystemBarTint
     * uses this as its fallback.
     */
    public static void initSystemBarTint(Window window) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (sdkInt >= Build.VERSION_CODES.M) {
                // Full-screen layout plus dark status bar icons. It
                // replaces the full-screen flag set just above on API 23 and later.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the system bar backgrounds.
            // setStatusBarColor has no effect without it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } catch (Exception e) {
            e.printStackTrace();
            logWarning("ExceptionShanYanLogger", "initSystemBarTint Exception_e=", e);
        }
    }

    /**
     * Tints the privacy window from the config in order: status bar hidden or shown, icon shade,
     * then either a transparent status bar or solid bar colors, and finally an optional
     * transparent navigation bar. Any exception, including from a null config, falls back to
     * initSystemBarTint.
     */
    public static void initPrivacySystemBarTint(Window window, ShanYanUIConfig shanYanUIConfig) {
        try {
            if (shanYanUIConfig.isPrivacyStatusBarHidden()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // setSystemUiVisibility replaces all flags. Value 0 keeps light icons when light color
            // is chosen on API 23 and later; every other case requests the dark-icon flag. The -1
            // branch below replaces this value again.
            if (sdkInt >= Build.VERSION_CODES.M && shanYanUIConfig.isPrivacyLightColor()) {
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // A color of -1 selects the transparent path. Any other value is used as the ARGB
            // color of both the status and navigation bars.
            if (-1 == shanYanUIConfig.getPrivacyStatusBarColor()) {
                // Clears both the translucent status flag
                // and the translucent navigation flag.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // Full-screen layout for every API level; on API 23 and later the next lines
                // replace it with the chosen icon shade.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (sdkInt >= Build.VERSION_CODES.M) {
                    if (shanYanUIConfig.isPrivacyLightColor()) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        // Lays out full screen with dark status bar
                        // icons. The light-status-bar flag only exists from API 23.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            } else {
                // The translucent status flag is added and then cleared within this branch, so
                // only translucent navigation stays set when the solid colors are applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(shanYanUIConfig.getPrivacyStatusBarColor());
                window.setNavigationBarColor(shanYanUIConfig.getPrivacyStatusBarColor());
            }
            // Runs after either branch, so it replaces a solid navigation color set above with
            // transparent and clears translucent navigation.
            if (shanYanUIConfig.isPrivacyVirtualKeyTransparent()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(0);
                // This flag lets content lay out behind the now transparent navigation bar.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logWarning("ExceptionShanYanLogger", "initPrivacySystemBarTint Exception_e=", e);
            initSystemBarTint(window);
        }
    }

    /**
     * Walks depth-first, releasing each child before its parent removes them all; only click
     * listeners are cleared. The child count is read once, which holds because children are
     * removed only after the loop. An exception inside a group ends the walk silently.
     */
    public static void releaseView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            try {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    releaseView(viewGroup.getChildAt(index));
                }
                viewGroup.removeAllViews();
                viewGroup.setOnClickListener(null);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        view.setOnClickListener(null);
    }

    /**
     * Anchors a sized view. bottom -1 aligns it to the parent top with top as margin; otherwise it
     * aligns to the parent bottom with bottom as margin and top is ignored. left -1 centers it
     * horizontally; otherwise it is left-aligned. Width or height -1 keeps wrap_content. Example
     * at density 3 with left -1, bottom 30, width 100: bottom margin 90 px, width 300 px, aligned
     * bottom and centered.
     */
    public static void layoutSizedView(Context context, View view, int left, int top, int bottom, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = dpToPx(context, top);
        int leftPx = dpToPx(context, left);
        int bottomPx = dpToPx(context, bottom);
        if (left == -1 && bottom == -1) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left == -1 && bottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, bottomPx);
        } else if (left != -1 && bottom == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (left != -1 && bottom != -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, bottomPx);
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        if (height != -1) {
            relativeParams.height = dpToPx(context, height);
        }
        if (width != -1) {
            relativeParams.width = dpToPx(context, width);
        }
        // Verbs: 10 aligns to the parent top, 12 to the parent bottom, 14 centers horizontally and
        // 9 aligns to the parent left.
        if (left == -1 && bottom == -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(14);
        } else if (left == -1 && bottom != -1) {
            relativeParams.addRule(12);
            relativeParams.addRule(14);
        } else if (left != -1 && bottom == -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(9);
        } else if (left != -1 && bottom != -1) {
            relativeParams.addRule(12);
            relativeParams.addRule(9);
        }
        view.setLayoutParams(relativeParams);
    }

    /**
     * Places a container and sizes its ImageView. top -1 centers it vertically (verb 15);
     * otherwise it aligns to the parent top with top as margin. right -1 aligns it left (verb 9)
     * with left as margin; otherwise it aligns right (verb 11) with right as margin. The container
     * keeps wrap_content, and both views must already have layout params.
     */
    public static void layoutViewWithImage(Context context, View view, int left, int top, int right, int width, int height, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = dpToPx(context, top);
        int leftPx = dpToPx(context, left);
        int rightPx = dpToPx(context, right);
        if (top == -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, 0);
        } else if (top == -1 && right != -1) {
            marginLayoutParams.setMargins(0, 0, rightPx, 0);
        } else if (top != -1 && right == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (top != -1 && right != -1) {
            marginLayoutParams.setMargins(0, topPx, rightPx, 0);
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        // Only the ImageView gets a size: dp values become pixels and -1 becomes wrap_content.
        // Example at density 2 with width 24 and height -1: 48 px wide, wrap_content high.
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        if (height != -1) {
            imageParams.height = dpToPx(context, height);
        } else {
            imageParams.height = -2;
        }
        if (width == -1) {
            imageParams.width = -2;
        } else {
            imageParams.width = dpToPx(context, width);
        }
        imageView.setLayoutParams(imageParams);
        if (top == -1 && right == -1) {
            relativeParams.addRule(9);
            relativeParams.addRule(15);
        } else if (top == -1 && right != -1) {
            relativeParams.addRule(11);
            relativeParams.addRule(15);
        } else if (top != -1 && right == -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(9);
        } else if (top != -1 && right != -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(11);
        }
        view.setLayoutParams(relativeParams);
    }

    /**
     * Same anchoring as layoutSizedView but without width or height, so the view keeps
     * wrap_content. bottom -1 selects the top edge and left -1 selects horizontal centering.
     */
    public static void layoutSimpleView(Context context, View view, int left, int top, int bottom) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // The copy reads getLayoutParams again, which returns the object just set to wrap_content,
        // so the result matches copying layoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int topPx = dpToPx(context, top);
        int leftPx = dpToPx(context, left);
        int bottomPx = dpToPx(context, bottom);
        if (left == -1 && bottom == -1) {
            marginLayoutParams.setMargins(0, topPx, 0, 0);
        } else if (left == -1 && bottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, bottomPx);
        } else if (left != -1 && bottom == -1) {
            marginLayoutParams.setMargins(leftPx, topPx, 0, 0);
        } else if (left != -1 && bottom != -1) {
            marginLayoutParams.setMargins(leftPx, 0, 0, bottomPx);
        }
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        if (left == -1 && bottom == -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(14);
        } else if (left == -1 && bottom != -1) {
            relativeParams.addRule(12);
            relativeParams.addRule(14);
        } else if (left != -1 && bottom == -1) {
            relativeParams.addRule(10);
            relativeParams.addRule(9);
        } else if (left != -1 && bottom != -1) {
            relativeParams.addRule(12);
            relativeParams.addRule(9);
        }
        view.setLayoutParams(relativeParams);
    }

    /**
     * Runs the ToastRunnable at once when already on the main thread, otherwise posts it to the
     * main looper. Each call replaces mainHandler with a new Handler.
     */
    public static void showMessage(Context context, String message) {
        mainHandler = new Handler(Looper.getMainLooper());
        ToastRunnable toastRunnable = new ToastRunnable(context, message, 2);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            toastRunnable.run();
        } else {
            mainHandler.post(toastRunnable);
        }
    }

    /**
     * Encrypts with RSA and PKCS#1 v1.5 padding and returns upper-case hex, two characters per
     * byte, so a 2048-bit key gives 256 bytes and 512 characters. Any failure, including data
     * longer than the key size minus 11 bytes, returns "".
     */
    public static String rsaEncryptHex(byte[] data, PublicKey publicKey) {
        String result;
        try {
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(1, publicKey);
            byte[] doFinal = instance.doFinal(data);
            StringBuffer stringBuffer = new StringBuffer(doFinal.length);
            for (byte b : doFinal) {
                // A byte of 0x0F gives "f"; a 0 is added before it and the digit is upper-cased,
                // so the output is "0F".
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(hexString.toUpperCase());
            }
            result = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns "" when SdkState.collectLocalIp is false, on any exception, or when no address
     * matches. Otherwise it scans every interface and address, and the last non-loopback IPv4
     * address seen wins, so with several interfaces the result follows enumeration order.
     */
    public static String getLocalIpAddress() {
        try {
            if (!SdkState.collectLocalIp) {
                return "";
            }
            String address = "";
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        address = inetAddress.getHostAddress();
                    }
                }
            }
            return address;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Logs, for each entry of PERMISSIONS, whether it is granted. It requests nothing and returns
     * nothing.
     */
    public static void getPermission(Context context) {
        try {
            String[] permissions = PERMISSIONS;
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (hasPermission(context, permission)) {
                    logDebug("CheckPermissionShanYanLogger", "getPermission success:", permission);
                } else {
                    logDebug("CheckPermissionShanYanLogger", "getPermission lacks:", permission);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logWarning("ExceptionShanYanLogger", "getPermission Exception_e:", e);
        }
    }

    /**
     * Compares the check result with 0, PackageManager.PERMISSION_GRANTED, for the package name
     * AuthHelper reports. A null context skips the check and returns true.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission(permission, AuthHelper.getInstance().getPackageName(context)) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized on the class. With SdkState.checkProcess off, or when the check throws, it
     * returns true; processCode appears only in the failure log.
     */
    public static synchronized boolean checkProcessName(int processCode, Context context) {
        try {
            if (SdkState.checkProcess) {
                return ProcessUtils.isMainProcess(context);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            logWarning("ExceptionShanYanLogger", "checkProcess Exception", e, "processName", Integer.valueOf(processCode));
            return true;
        }
    }

    /**
     * Reads a system property through the getprop command; returns null on failure.
     */
    public static String getSystemProperty(String key) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        Process process = null;
        String line = null;
        try {
            // Runs getprop as a separate process and keeps only the first line of its output; a
            // missing line gives null.
            process = Runtime.getRuntime().exec("getprop " + key);
            inputStream = process.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            // Catching Throwable means even errors, not only exceptions, end as a null result
            // instead of reaching the caller.
            line = bufferedReader.readLine();
        } catch (Throwable ignored) {
            line = null;
        } finally {
            // Closes the reader, its wrapper and the raw stream in that order, each in its own try
            // so one failure does not skip the rest, then destroys the process.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return line;
    }

    /**
     * Detects the ROM from vendor system properties and returns its version,
     * falling back to the build display id.
     */
    public static String getRomName() {
        // Probing runs only while both cached fields are null. After the first run, only the
        // empty-value fallback below can change romVersion.
        if (romVersion == null) {
            String name = romName;
            if (name == null) {
                // Each condition assigns romVersion before testing it. The first non-empty vendor
                // property stops the chain, stays as the version and sets the matching marker in
                // romName.
                if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
                    romName = "MIUI";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
                    romName = "EMUI";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
                    romName = "OPPO";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
                    romName = "VIVO";
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
                    romName = "SMARTISAN";
                } else {
                    // getInstance is called with its result ignored before the static displayName
                    // is read. displayName is filled lazily from Build.DISPLAY and is reused by
                    // the fallback below.
                    AuthHelper.getInstance();
                    if (AuthHelper.displayName == null) {
                        AuthHelper.displayName = Build.DISPLAY;
                    }
                    // The display id becomes romVersion. If its upper-cased form contains the
                    // marker, romName is that marker; otherwise romName is the upper-cased
                    // manufacturer, cached in AuthHelper.
                    if ((romVersion = AuthHelper.displayName).toUpperCase().contains("FLYME")) {
                        romName = "FLYME";
                    } else {
                        AuthHelper.getInstance();
                        if (AuthHelper.manufacturer == null) {
                            AuthHelper.manufacturer = Build.MANUFACTURER.toUpperCase();
                        }
                        romName = AuthHelper.manufacturer;
                    }
                }
                name = romName;
            }
            name.equals("");
        }
        // A version that isEmptyString rejects, such as "null" or blanks, is replaced by the
        // display id. Example: a property reading "null" makes the method return Build.DISPLAY.
        if (isEmptyString(romVersion)) {
            AuthHelper.getInstance();
            if (AuthHelper.displayName == null) {
                AuthHelper.displayName = Build.DISPLAY;
            }
            romVersion = AuthHelper.displayName;
        }
        return romVersion;
    }

    /**
     * Starts the SDK's CTCCPrivacyProtocolActivity with url and title extras. A failure to start
     * is printed and swallowed.
     */
    public static void openPrivacyActivity(Context context, String url, String title) {
        try {
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // startActivity requires FLAG_ACTIVITY_NEW_TASK when context is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the Base64 text into X.509 public-key bytes and builds an RSA key. Three failure
     * kinds are rethrown as a plain Exception with a fixed message each, without the cause; other
     * exceptions pass through unchanged.
     */
    public static PublicKey parsePublicKey(String key) throws Exception {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Utils.decodeBase64(key)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Runs inline on the main thread; otherwise it posts to a new main-looper Handler, so the
     * runnable runs later and the caller does not wait for it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Dispatches a privacy link click in a fixed order: OnClickPrivacyListener, then
     * ActionListener with action 1, then PricacyOnClickListener with url and title, then the
     * built-in page if uiConfig enables it. Missing listeners are skipped. uiConfig is read
     * without a null check, so it must be set.
     */
    public static void notifyPrivacyClick(String url, String title, int type) {
        OnClickPrivacyListener onClickPrivacyListener = SdkState.onClickPrivacyListener;
        if (onClickPrivacyListener != null) {
            onClickPrivacyListener.getOnClickPrivacyStatus(type, StringFormatter.concat("", title), appId);
        }
        ActionListener authPageListener = SdkState.actionListener;
        if (authPageListener != null) {
            // The payload comes from SvgUtils.newBuilderOf with title and "|", with appId appended
            // to it.
            authPageListener.ActionListner(1, type, SvgUtils.newBuilderOf(title, "|").append(appId).toString());
        }
        PricacyOnClickListener pricacyOnClickListener = SdkState.privacyOnClickListener;
        if (pricacyOnClickListener != null) {
            pricacyOnClickListener.onClick(url, title);
        }
        if (uiConfig.isPrivacyActivityEnabled()) {
            openPrivacyActivity(context, url, title);
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the catch is not expected to run. If
     * it does, onFailure gets the exception text and its simple class name.
     */
    public void handleResponseBytes(byte[] data) {
        try {
            onResponse(new String(data, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            onFailure(e.toString(), e.getClass().getSimpleName());
        }
    }

    /**
     * A status outside 200 to 299 calls onFailure with the code as both message and type, so 404
     * gives ("404", "404"), and no body is read. Any exception, including one thrown from
     * onResponse, also goes to onFailure, so a subclass can receive onFailure after onResponse has
     * started.
     */
    public void readHttpResponse(HttpURLConnection httpURLConnection) {
        BufferedInputStream bufferedInputStream = null;
        try {
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                onFailure("" + responseCode, "" + responseCode);
                return;
            }
            httpURLConnection.getContentType();
            httpURLConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            handleResponseBytes(readStreamBytes(bufferedInputStream));
        } catch (Exception e) {
            onFailure(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as readHttpResponse, but the non-2xx message is prefixed, so 500 gives ("Bad
     * Response Code500", "500"). Only IOException is caught, so unchecked exceptions, including
     * any from onResponse, reach the caller.
     */
    public void readHttpsResponse(HttpsURLConnection httpsURLConnection) {
        BufferedInputStream bufferedInputStream = null;
        try {
            int responseCode = httpsURLConnection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                onFailure("Bad Response Code" + responseCode, "" + responseCode);
                return;
            }
            httpsURLConnection.getContentType();
            httpsURLConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
            handleResponseBytes(readStreamBytes(bufferedInputStream));
        } catch (IOException e) {
            onFailure(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives either the status code as both arguments, or an exception's text with its simple
     * class name as the type.
     */
    public abstract void onFailure(String message, String type);

    /**
     * Receives the whole response body decoded as UTF-8, called only for a 2xx status.
     */
    public abstract void onResponse(String response);
}
