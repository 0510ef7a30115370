/*
 * Holds process-wide app state in static fields and wraps stored settings, read and written
 * through SPUtil, behind static getters and setters. Each setting has its own named store:
 * "UserInfoProfile", "fruit", "giftLists" or the default one. initDirectories must run before the
 * directory fields are used, because downloadGift and unzipGift build their zip paths from
 * lootPropDir. A gift download goes from downloadGift to DownloadGiftUtil, whose completion
 * callback calls unzipGift to extract the archive and then remove it. The aristocrat auth value is
 * stored per user by appending the uid to its key, so while no user has a positive uid it reads as
 * 0 and is never written.
 */
package com.welvidor.natives.ivp.common;

import android.content.Context;
import android.text.TextUtils;

import com.welvidor.ivp.core.data.User;
import com.welvidor.ivp.core.util.AppStorage;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.chatroom.LivePlayer;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;
import com.welvidor.natives.ivp.chatroom.WindowLiveKt;
import com.welvidor.natives.ivp.chatroom.util.DownloadGiftUtil;
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.common.util.CompressUtil;
import com.welvidor.natives.ivp.common.util.FileUtil;
import com.welvidor.natives.ivp.user.UserConverter;
import com.welvidor.natives.ivp.user.UserDao;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class CommonData {

    public static final String TAG = "CommonData";

    /**
     * Every directory path below ends with a slash, so callers append file names directly; each
     * stays null until initDirectories assigns it.
     */
    public static String carSwfDir;

    public static String carPngDir;

    public static String badgePngDir;

    public static String zoneDir;

    public static String swfDir;

    public static String png32Dir;

    public static String animaDir;

    public static String lootPropDir;

    /**
     * The four SVGA and MP4 directories always sit under internal app storage, whichever branch
     * initDirectories takes for the other directories.
     */
    public static String mp4GiftDir;
    public static String svgaGiftDir;

    public static String mp4CarDir;
    public static String svgaCarDir;

    public static String msgBorderDir;

    public static String baseDir;

    public static String cachedValue = "";

    public static int count;

    public static int total;

    public static boolean enabled;

    public static long timestamp;

    public static boolean active;

    public static boolean loaded;

    /** Whether the IM (RongCloud) session is logged in; RongIMConnectManager.logout clears it. */
    public static boolean imLoggedIn;

    /** Set while a recharge may not start (the pay buttons are only re-enabled). */
    public static boolean payIntercepted;

    /** The type and price of the recharge last started, for the pay result to report. */
    public static int rechargeType;

    public static int rechargeMoney;

    // 武林开关
    public static final String NORSATIA_SWITCH_KEY = "norsatiaSwitch";

    /**
     * Used as a prefix rather than a whole key: the stored key is this text plus the uid, so uid
     * 42 reads and writes "AristocratAuth42".
     */
    public static final String ARISTOCRAT_AUTH_KEY = "AristocratAuth";

    /**
     * Unlike the auth value, the URL sits under this fixed key with no uid, so the last non-empty
     * URL saved is shared by every account on the device.
     */
    public static final String ARISTOCRAT_AUTH_URL_KEY = "AristocratAuthUrl";

    public static final String GAME_PAY_TYPE_KEY = "gamePayType";

    public static final String SHOW_BILLBOARD_KEY = "isShowBillboard";

    public static final String BILLBOARD_TYPE_KEY = "billboardType";

    public static final String QUAVEVO_ASSET_URL = "file:///android_asset/quavevo/";

    public static boolean visible;

    public static boolean initialized;

    public static User currentUser;

    /** The server's teenager-mode answer after login: whether the feature is open, and whether it is on. */
    public static boolean teenagerModeAvailable;

    public static boolean teenagerModeEnabled;

    /** Set by RoomGiftEffectsManager: true while room gift effects are switched off. */
    public static boolean giftEffectDisabled;

    /** True while the main page's message tab is between onResume and onPause. */
    public static boolean isMessagePageResumed;

    /** The WeChat auth code of the last login request, handed from the WeChat callback to WXLoginManager. */
    public static String wxLoginCode;

    public static String extraPath;

    public static LivePlayer livePlayer = LivePlayerConfig.Companion.getDEFAULT_PLAYER();

    /**
     * Runtime override for the server IP. While it is non-empty, getIpv4 returns it in place of
     * the stored "ipv4" value. It starts empty on each process start, and only setIpv4 fills it.
     */
    @NotNull
    public static String ipOverride = "";

    /**
     * 是否已经开通贵族
     */
    public static int getAristocratAuth() {
        // A uid of zero or below counts as no logged-in user, so the method returns 0 without
        // reading storage.
        if (UserDao.getUidOrNegative() > 0) {
            return SPUtil.getInstance("UserInfoProfile").getInt(ARISTOCRAT_AUTH_KEY + UserDao.getUidOrNegative());
        } else {
            return 0;
        }
    }

    /**
     * 贵族开通路由
     */
    public static String getAristocratAuthUrl() {
        return SPUtil.getInstance("UserInfoProfile").getString(ARISTOCRAT_AUTH_URL_KEY);
    }

    public static boolean isExchangeMode() {
        // Exchange and mute modes live in the "fruit" store, apart from the default store that
        // holds the pay-type and billboard flags.
        return SPUtil.getInstance("fruit").getBoolean("exchangeMode");
    }

    /**
     * 是否以贝壳为礼物支付方式
     */
    public static boolean isGamePayType() {
        return SPUtil.getDefault().getBoolean(GAME_PAY_TYPE_KEY);
    }

    /**
     * 服务器IP地址
     */
    public static String getIpv4() {
        // An override set through setIpv4 wins; an empty override means none, so the persisted
        // value is read instead.
        if (!ipOverride.isEmpty()) {
            return ipOverride;
        }
        return SPUtil.getDefault().getString("ipv4");
    }

    /**
     * 获取战利品礼物配置数据版本号
     */
    public static String getLootGiftConfig() {
        return SPUtil.getInstance("giftLists").getString("lootGiftConfig");
    }

    public static boolean isMuteMode() {
        return SPUtil.getInstance("fruit").getBoolean("muteMode");
    }

    public static boolean isShowBillboard() {
        return SPUtil.getDefault().getBoolean(SHOW_BILLBOARD_KEY);
    }

    public static boolean isNorsatiaSwitch() {
        return SPUtil.getInstance("UserInfoProfile").getBoolean(NORSATIA_SWITCH_KEY);
    }

    /**
     * 必须在使用前初始化
     */
    public static void initDirectories(Context context) {
        // When external storage is not mounted, every legacy asset directory goes under the app's
        // internal files dir; otherwise it goes under the app-specific external files dir.
        if (!AppStorage.isExternalStorageMounted()) {
            swfDir = context.getFilesDir().getAbsolutePath() + "/swf/";
            png32Dir = context.getFilesDir().getAbsolutePath() + "/png32/";
            carPngDir = context.getFilesDir().getAbsolutePath() + "/carpng/";
            carSwfDir = context.getFilesDir().getAbsolutePath() + "/carswf/";
            badgePngDir = context.getFilesDir().getAbsolutePath() + "/badgepng/";
            zoneDir = context.getFilesDir().getAbsolutePath() + "/zone/";
            animaDir = context.getFilesDir().getAbsolutePath() + "/anima/";
            lootPropDir = context.getFilesDir().getAbsolutePath() + "/lootprop/";
            msgBorderDir = context.getFilesDir().getAbsolutePath() + "/msg_border/";
        } else {
            File externalDir = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null even when storage reports as mounted, so the
            // external paths are built only from a non-null result.
            if (externalDir != null) {
                swfDir = externalDir.getAbsolutePath() + "/swf/";
                png32Dir = externalDir.getAbsolutePath() + "/png32/";
                carPngDir = externalDir.getAbsolutePath() + "/carpng/";
                carSwfDir = externalDir.getAbsolutePath() + "/carswf/";
                badgePngDir = externalDir.getAbsolutePath() + "/badgepng/";
                zoneDir = externalDir.getAbsolutePath() + "/zone/";
                animaDir = externalDir.getAbsolutePath() + "/anima/";
                lootPropDir = externalDir.getAbsolutePath() + "/lootprop/";
                msgBorderDir = externalDir.getAbsolutePath() + "/msg_border/";
            } else {
                Log.error(TAG, "==> sd mounted but ExternalFilesDir is null !!!");
                // Returning here skips everything below: the SVGA and MP4 fields keep whatever
                // they held before, and no directory is created.
                return;
            }
        }
        // Reached only after one of the storage branches has filled the other fields, so every
        // path is non-null when the File objects are built.
        svgaGiftDir = context.getFilesDir().getAbsolutePath() + "/svga_gift/";
        svgaCarDir = context.getFilesDir().getAbsolutePath() + "/svga_car/";
        mp4CarDir = context.getFilesDir().getAbsolutePath() + "/mp4_car/";
        mp4GiftDir = context.getFilesDir().getAbsolutePath() + "/mp4_gift/";
        // Each directory is created only if absent. The boolean results of mkdir and mkdirs are
        // ignored, so a failed creation shows up only later, when files are written there.
        File dirSwf = new File(swfDir);
        File dirPng32 = new File(png32Dir);
        File dirCarPng = new File(carPngDir);
        File dirCarSwf = new File(carSwfDir);
        File dirBagPng = new File(badgePngDir);
        File dirZone = new File(zoneDir);
        File dirAnima = new File(animaDir);
        File dirLootProp = new File(lootPropDir);
        File dirSVGA = new File(svgaGiftDir);
        File dirMP4 = new File(mp4GiftDir);
        File dirCarSVGA = new File(svgaCarDir);
        File dirCarMP4 = new File(mp4CarDir);
        File dirBorderPng = new File(msgBorderDir);
        if (!dirSwf.exists()) {
            dirSwf.mkdirs();
        }
        if (!dirPng32.exists()) {
            dirPng32.mkdirs();
        }
        if (!dirCarPng.exists()) {
            dirCarPng.mkdirs();
        }
        if (!dirCarSwf.exists()) {
            dirCarSwf.mkdirs();
        }
        if (!dirBagPng.exists()) {
            dirBagPng.mkdirs();
        }
        if (!dirZone.exists()) {
            dirZone.mkdirs();
        }
        // mkdir creates only the last path segment. That is enough here because the parent is the
        // files dir that getFilesDir or getExternalFilesDir returned, and Android creates those.
        if (!dirAnima.exists()) {
            dirAnima.mkdir();
        }
        if (!dirLootProp.exists()) {
            dirLootProp.mkdirs();
        }
        if (!dirSVGA.exists()) {
            dirSVGA.mkdir();
        }
        if (!dirMP4.exists()) {
            dirMP4.mkdir();
        }
        if (!dirCarSVGA.exists()) {
            dirCarSVGA.mkdir();
        }
        if (!dirCarMP4.exists()) {
            dirCarMP4.mkdir();
        }
        if (!dirBorderPng.exists()) {
            dirBorderPng.mkdir();
        }
    }

    public static boolean isBillboardType() {
        return SPUtil.getDefault().getBoolean(BILLBOARD_TYPE_KEY);
    }

    public static void unzipGift(int pid) {
        // Does nothing when no zip exists for this pid, for example when the archive was already
        // extracted and removed.
        if (FileUtil.isFileExist(lootPropDir + pid + ".zip")) {
            try {
                // Extracts the archive's entries into lootPropDir itself, next to the zip.
                CompressUtil.extractTo(lootPropDir + pid + ".zip", lootPropDir
                        , "");
            } catch (Exception e) {
                // An extraction error is only printed, and control still falls through to the
                // delete below.
                e.printStackTrace();
            }
            File file = new File(lootPropDir + pid + ".zip");
            // The zip is removed after the extraction attempt whether or not it succeeded; the
            // result of delete is ignored.
            file.delete();
        }
    }

    public static void downloadGift(final int pid) {
        Log.debug(TAG, "downGift>>" + pid + ".zip");
        // The callback runs unzipGift for the same pid when DownloadGiftUtil reports that it has
        // finished.
        DownloadGiftUtil downloadGiftUtil = new DownloadGiftUtil(() -> unzipGift(pid));
        FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
        // The path matches the one unzipGift checks. For pid 7 the file is saved as lootPropDir +
        // "7.zip", then extracted and deleted.
        fileDownloadInfo.setPath(lootPropDir + pid + ".zip");
        fileDownloadInfo.setUrl(UrlHelper.gameLootPropUrl(pid));
        fileDownloadInfo.setType(1);
        fileDownloadInfo.setState(0);
        // Each call builds a fresh DownloadGiftUtil with a one-entry list, so downloads for
        // different pids do not share a queue.
        downloadGiftUtil.downloadList.add(fileDownloadInfo);
        downloadGiftUtil.downloadAll();
    }

    /**
     * 关闭小窗，重置登录用户并关闭武林开关
     */
    public static void resetLiveSettings() {
        // Dismisses the live window, resets the login user, then turns the norsatia switch off, in
        // that order.
        WindowLiveKt.dismissWindow();
        UserConverter.resetLoginUser();
        setNorsatiaSwitch(false);
    }

    public static void setIpv4(String ipv4) {
        // The override is set first, so getIpv4 returns the new value at once. The stored copy is
        // what getIpv4 falls back to after a restart, when the override is empty again.
        ipOverride = ipv4;
        SPUtil.getDefault().putValue("ipv4", ipv4);
    }

    public static void setAristocratAuth(int auth) {
        if (UserDao.getUidOrNegative() > 0) {
            // Writes only when the value changes, with one exception below. For example, stored 2
            // and new 1 keeps 2; stored 1 and new 2 writes 2; stored 0 and new 1 writes 1. With no
            // logged-in user, nothing is stored.
            int auth_p = getAristocratAuth();
            if (auth_p != auth) {
                //忽略从状态2到状态1的变化
                if (!(auth_p == 2 && auth == 1)) {
                    SPUtil.getInstance("UserInfoProfile").putValue(ARISTOCRAT_AUTH_KEY + UserDao.getUidOrNegative(), auth);
                }
            }
        }
    }

    public static void setAristocratAuthUrl(String url) {
        // A null or empty URL is ignored, so a blank value never erases a route saved earlier.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SPUtil.getInstance("UserInfoProfile").putValue(ARISTOCRAT_AUTH_URL_KEY, url);
    }

    public static void setExchangeMode(boolean bAuto) {
        SPUtil.getInstance("fruit").putValue("exchangeMode", bAuto);
    }

    public static void setGamePayType(boolean isGamePayType) {
        SPUtil.getDefault().putValue(GAME_PAY_TYPE_KEY, isGamePayType);
    }

    /**
     * 设置战利品礼物配置数据版本号
     */
    public static void setLootGiftConfig(String version) {
        SPUtil.getInstance("giftLists").putValue("lootGiftConfig", version);
    }

    public static void setMuteMode(boolean bMute) {
        SPUtil.getInstance("fruit").putValue("muteMode", bMute);
    }

    public static void setBillboardType(boolean isBillboardType) {
        SPUtil.getDefault().putValue(BILLBOARD_TYPE_KEY, isBillboardType);
    }

    public static void setShowBillboard(boolean isShowBillboard) {
        SPUtil.getDefault().putValue(SHOW_BILLBOARD_KEY, isShowBillboard);
    }

    public static void setNorsatiaSwitch(boolean isOpen) {
        Timber.info("set norsatia switch: " + isOpen);
        // Stored in "UserInfoProfile" under a fixed key, not per user; resetLiveSettings calls
        // this with false.
        SPUtil.getInstance("UserInfoProfile").putValue(NORSATIA_SWITCH_KEY, isOpen);
    }

}
