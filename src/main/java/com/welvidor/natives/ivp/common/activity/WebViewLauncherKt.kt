/*
 * Builds an intent for IvpWebViewActivity that carries the URL under "actUrl", the key
 * BaseWebViewActivity reads as webUrl, and the title under "web_title".
 */
package com.welvidor.natives.ivp.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun open(context: Context, url: String?, title: String?, intent: Intent? = null) {
    val oIntent = intent ?: Intent()
    oIntent.setClass(context, IvpWebViewActivity::class.java)
    val bundle = Bundle().apply {
        putString("actUrl", url)
        putString("web_title", title)
    }
    // putExtras merges into a caller-supplied intent's extras, replacing any values already under
    // these two keys.
    oIntent.putExtras(bundle)
    // Assignment replaces any flags already set on the caller's intent. NEW_TASK allows starting
    // from a non-activity context.
    oIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // 传入的 intent 只填充参数，不启动
    if (intent == null) {
        context.startActivity(oIntent)
    }
}
