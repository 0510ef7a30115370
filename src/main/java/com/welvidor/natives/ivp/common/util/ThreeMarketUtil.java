/*
 * Opens the app's own store page for a user and remembers that it did. showMarketPrompt builds a
 * market details intent for this package, checks that some installed app can handle it, then
 * starts it and stores true under SP_KEY joined with the user id (or the negative fallback id);
 * isMarketPromptShown reads that flag back and defaults to false.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.natives.ivp.user.UserDao;

import java.util.List;

public class ThreeMarketUtil {

    public static final String SP_KEY = "sp_key_three_markey";

    public static boolean isMarketPromptShown() {
        return SPUtil.getDefault().getBooleanOrDefault(SP_KEY + UserDao.getUidOrNegative(), false);
    }

    public void showMarketPrompt(Context context) {
        // 现在先决定是否显示，显示后再更改是否显示的标记
        Intent intent = buildMarketIntent(context);
        // The flag is set only after a launch, so a device without a store app keeps the value
        // false.
        if (hasMarketApp(context, intent)) {
            context.startActivity(intent);
            SPUtil.getDefault().putValue(SP_KEY + UserDao.getUidOrNegative(), Boolean.TRUE);
        }
    }

    public final Intent buildMarketIntent(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Channel 1136 pins the intent to one fixed store package, so only that store can open it.
        if (ProtocolUtils.channelId == 1136) {
            intent.setPackage("com.huawei.appmarket");
        }
        return intent;
    }

    /**
     * 手机是否安装有支持此Intent 的app
     */
    public final boolean hasMarketApp(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // 查询是否有能处理intent的app
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return (activities != null && activities.size() > 0);
    }
}
