/*
 * Static helpers that queue a file download through the system DownloadManager into an app-owned
 * folder, build rank text with coloured spans for four list types, read device, OS, app version
 * and memory facts, shorten nicknames, partly grey out a drawable, and test the current channel.
 * The class keeps no state of its own. downloadVersion asks getDownloadDir for its target folder
 * and records each queued id in the private preference file downLoadList. The channel checks read
 * the shared ProtocolUtils fields, so their answer follows whatever those fields hold at call
 * time.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.welvidor.ivp.core.util.AppStorage;
import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.sdk.R;

import java.io.File;

public class SystemUtils {
    public static final String TAG = "SystemUtils";

    /**
     * 使用downloadManager来下载该资源
     *
     * @return 下载id
     */
    public static long downloadVersion(Context context, String downloadUrl) {
        Log.i(TAG, "downloadVersion, url = " + downloadUrl);
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // Mobile and Wi-Fi are both allowed, so the download is not held back waiting for one
            // network type.
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // 在下载管理界面中可见
            request.setVisibleInDownloadsUi(true);
            // The title and the saved file name are the text after the last slash, e.g.
            // a/b/app.apk gives app.apk; a URL with no slash keeps the whole string, since
            // lastIndexOf returns -1 and the substring starts at 0.
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            request.setTitle(fileName);
            File f = getDownloadDir(context);
            // A 0 return means nothing was queued; it is the same value the catch block returns,
            // so callers treat 0 as failure.
            if (f == null) {
                ToastUtil.showShortResource(R.string.imi_toast_sdcard_error);
                return 0L;
            }
            // The file is written straight into the chosen folder under that name, so two URLs
            // that end in the same name share one target path.
            request.setDestinationUri(Uri.fromFile(new File(f.getAbsolutePath(), fileName)));
            long id = downloadManager.enqueue(request);

            // 保存id
            SharedPreferences.Editor mEditor = context.getSharedPreferences("downLoadList", Context.MODE_PRIVATE)
                    .edit();
            // The queued id, as a decimal string key, maps back to the file name in downLoadList;
            // commit writes synchronously, so the entry exists before the id is returned.
            mEditor.putString(String.valueOf(id), fileName);
            mEditor.commit();
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Returns styled rank text for honorType 0 to 3, using nums[0] as the rank and, when a second
     * value is present, nums[1] as a figure passed to the _3 format string for types 0 to 2; null
     * or empty nums, and any other honorType, give null.
     */
    public static SpannableStringBuilder buildHonorText(Context ctx, int honorType, int[] nums) {
        if (nums == null || nums.length < 1) {
            return null;
        }
        // This yellow span marks the rank digits; ranks above 20 never receive it.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ctx.getResources().getColor(com.welvidor.natives.ivp.resource.R.color.yellow));
        SpannableStringBuilder builder;
        String honorText;
        int firstNum;
        int secondNum = 0;
        switch (honorType) {
            case 0:
                // 时榜
                if (nums.length > 1) {
                    firstNum = nums[0];
                    secondNum = nums[1];
                    honorText = ctx.getString(R.string.imi_chatroom_honor_hour_0) + firstNum
                            + ctx.getString(R.string.imi_chatroom_honor_hour_3, secondNum);
                } else {
                    // With one value, a rank below 4 uses _1, 4 to 20 uses _2, and above 20 uses
                    // _4 with no number.
                    firstNum = nums[0];
                    if (firstNum < 4) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_hour_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_hour_1);
                    } else if (firstNum >= 4 && firstNum < 21) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_hour_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_hour_2);
                    } else if (firstNum > 20) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_hour_4);
                    } else {
                        // The three tests above cover every int, so this branch is never taken; it
                        // only gives honorText a definite assignment.
                        honorText = "";
                    }
                }
                builder = new SpannableStringBuilder(honorText);
                int numLen;
                // The offsets expect the digits to start at index 9, that is, after a nine-char
                // hour prefix: rank 7 colours [9,10), ranks 10 to 20 colour [9,11), and negative
                // ranks also take the one-char span.
                if (firstNum < 10) {
                    builder.setSpan(colorSpan, 9, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum == 10) {
                    builder.setSpan(colorSpan, 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum >= 11 && firstNum < 21) {
                    // Only ranks 11 to 20 that come with a second value get the half-red span at
                    // index 17, as wide as the digits of nums[1]; e.g. nums {12, 350} colours
                    // [17,20).
                    builder.setSpan(colorSpan, 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    numLen = String.valueOf(secondNum).length();
                    if (nums.length > 1) builder.setSpan(
                            new ForegroundColorSpan(ctx.getResources().getColor(R.color.imi_half_red)),
                            17,
                            17 + numLen,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            case 1:
                // 日榜
                if (nums.length > 1) {
                    firstNum = nums[0];
                    secondNum = nums[1];
                    honorText = ctx.getString(R.string.imi_chatroom_honor_day_0) + firstNum
                            + ctx.getString(R.string.imi_chatroom_honor_day_3, secondNum);
                } else {
                    firstNum = nums[0];
                    if (firstNum < 4) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_day_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_day_1);
                    } else if (firstNum >= 4 && firstNum < 21) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_day_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_day_2);
                    } else if (firstNum > 20) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_day_4);
                    } else {
                        honorText = "";
                    }
                }
                builder = new SpannableStringBuilder(honorText);
                // Day text puts the rank at index 8, one earlier than the hour text, and the
                // second value at 16; the span rules are otherwise the same as in the hour case.
                if (firstNum < 10) {
                    builder.setSpan(colorSpan, 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum == 10) {
                    builder.setSpan(colorSpan, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum >= 11 && firstNum < 21) {
                    builder.setSpan(colorSpan, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    numLen = String.valueOf(secondNum).length();
                    if (nums.length > 1) builder.setSpan(
                            new ForegroundColorSpan(ctx.getResources().getColor(R.color.imi_half_red)),
                            16,
                            16 + numLen,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            case 2:
                // 周榜
                if (nums.length > 1) {
                    firstNum = nums[0];
                    secondNum = nums[1];
                    honorText = ctx.getString(R.string.imi_chatroom_honor_week_0) + firstNum
                            + ctx.getString(R.string.imi_chatroom_honor_week_3, secondNum);
                } else {
                    firstNum = nums[0];
                    if (firstNum < 4) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_week_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_week_1);
                    } else if (firstNum >= 4 && firstNum < 21) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_week_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_week_2);
                    } else if (firstNum > 20) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_week_4);
                    } else {
                        honorText = "";
                    }
                }

                builder = new SpannableStringBuilder(honorText);
                // Week spans use the same offsets as day spans.
                if (firstNum < 10) {
                    builder.setSpan(colorSpan, 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum == 10) {
                    builder.setSpan(colorSpan, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (firstNum >= 11 && firstNum < 21) {
                    builder.setSpan(colorSpan, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    numLen = String.valueOf(secondNum).length();
                    if (nums.length > 1) builder.setSpan(
                            new ForegroundColorSpan(ctx.getResources().getColor(R.color.imi_half_red)),
                            16,
                            16 + numLen,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            case 3:
                // 月榜
                if (nums.length > 1) {
                    firstNum = nums[0];
                    secondNum = nums[1];
                    // With two values the month text uses the _2 suffix, the same as a single rank
                    // from 4 to 20, and leaves nums[1] out of the text.
                    honorText = ctx.getString(R.string.imi_chatroom_honor_month_0) + firstNum
                            + ctx.getString(R.string.imi_chatroom_honor_month_2);
                } else {
                    firstNum = nums[0];
                    if (firstNum < 4) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_month_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_month_1);
                    } else if (firstNum >= 4 && firstNum < 21) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_month_0) + firstNum
                                + ctx.getString(R.string.imi_chatroom_honor_month_2);
                    } else if (firstNum > 20) {
                        honorText = ctx.getString(R.string.imi_chatroom_honor_month_4);
                    } else {
                        honorText = "";
                    }
                }
                builder = new SpannableStringBuilder(honorText);
                // Month spans cover exactly the rank's digits from index 8, e.g. rank 15 colours
                // [8,10); no second span is ever set.
                if (firstNum < 21) {
                    builder.setSpan(
                            colorSpan, 8, 8 + String.valueOf(firstNum).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            default:
                // Unknown honorType values return null, the same as empty input.
                builder = null;
                break;
        }
        return builder;
    }

    public static String getDeviceModel() {
        // Joined with hyphens as manufacturer-brand-model.
        return Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the version name of this app's own package, or an empty string if the package lookup
     * throws.
     */
    public static String getAppVersionName(Context cxt) {
        PackageManager packageManager = cxt.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(cxt.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取裁剪后的昵称
     *
     * @param nickname 昵称
     * @return 昵称的前6个字符串
     */
    public static String getShortNickname(String nickname) {
        return truncateNickname(nickname, 6);
    }

    /**
     * Keeps the first nicknameLength chars and appends two dots when the name is longer; e.g.
     * ("abcdefgh", 6) gives "abcdef..", a name of exactly 6 chars is returned as is, and null
     * gives an empty string.
     */
    public static String truncateNickname(String nickname, int nicknameLength) {
        if (nickname == null) {
            return "";
        }
        if (nickname.length() > nicknameLength) {
            return nickname.substring(0, nicknameLength) + "..";
        }
        return nickname;
    }

    /**
     * 获得系统总内存
     */
    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // totalMem is reported in bytes.
        return memoryInfo.totalMem;
    }

    /**
     * 生成灰度图（上下）
     */
    public static Bitmap toGrayscalePartial(Context ctx, int drawabledId, double percentage) {
        // Draws the top part of the drawable desaturated and the bottom fraction given by
        // percentage in its own colours onto a new ARGB_8888 bitmap of the same size; e.g. height
        // 100 and percentage 0.3 give grey rows 0 to 69 and colour rows 70 to 99.
        Bitmap originBitmap;
        Bitmap grayScaleBitmap;
        originBitmap = BitmapFactory.decodeResource(ctx.getResources(), drawabledId);
        grayScaleBitmap = Bitmap.createBitmap(
                originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(grayScaleBitmap);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every pixel grey.
        cm.setSaturation(0.0f);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);

        // Source and destination share one rect, so the band is copied to the same place without
        // scaling; the cut row is height * (1 - percentage), truncated toward zero.
        Rect src = new Rect(
                0,
                0,
                originBitmap.getWidth(),
                (int) (originBitmap.getHeight() * (1 - percentage))); // 上部到下部
        cv.drawBitmap(originBitmap, src, src, paint);

        Paint normalPainter = new Paint();
        // The bottom band starts at the same cut row, so the two bands meet without a gap or
        // overlap.
        Rect dst = new Rect(
                0,
                (int) (originBitmap.getHeight() * (1 - percentage)),
                originBitmap.getWidth(),
                originBitmap.getHeight()); // 上部到下部
        cv.drawBitmap(originBitmap, dst, dst, normalPainter);
        // The decoded source is recycled here; the caller only ever receives the new bitmap.
        originBitmap.recycle();
        return grayScaleBitmap;
    }

    public static boolean isSpecialChannel() {
        return ProtocolUtils.channelId == 1151;
    }

    /**
     * True for any of five channel ids or when the channel code equals 7773; the id is read once
     * into a local, so every comparison sees the same value.
     */
    public static boolean isSpecialBuild() {
        int channelId = ProtocolUtils.channelId;
        return channelId == 1149
                || channelId == 1145
                || channelId == 1151
                || channelId == 1136
                || channelId == 1170
                || "7773".equals(ProtocolUtils.getChannelCode());
    }

    /**
     * Prefers the app's external files folder when external storage is available and that folder
     * resolves; otherwise it uses an apk folder under internal files, and either folder is created
     * if absent.
     */
    public static File getDownloadDir(Context context) {
        File downloadPath;
        String filePath = "";
        if (AppStorage.isExternalStorageAvailable()) {
            downloadPath = context.getExternalFilesDir(null);
            if (downloadPath == null) {
                filePath = context.getFilesDir().getAbsolutePath() + "/apk/";
                downloadPath = new File(filePath);
            }
        } else {
            filePath = context.getFilesDir().getAbsolutePath() + "/apk/";
            downloadPath = new File(filePath);
        }
        if (!downloadPath.exists()) {
            downloadPath.mkdirs();
        }
        Log.i(TAG, "produceDownloadPath: " + filePath);
        return downloadPath;
    }

    /**
     * Start download task
     */
    public static void startDownload(Context context, String downloadUrl) {
        // Starts the download but drops the returned id, so callers of this method cannot learn
        // whether it was queued.
        downloadVersion(context, downloadUrl);
    }
}
