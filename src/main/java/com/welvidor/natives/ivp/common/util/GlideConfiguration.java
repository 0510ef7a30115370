/*
 * Glide module whose g method logs, then returns early on Android O or later when total memory is
 * above 3 GB. Otherwise it replaces the m field of its h_2 argument with a DelegateWrapper around
 * options built from rc.a_2.PREFER_RGB_565.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.annotation.GlideModule;

import app.ui2.LogHolder;
import app.sensitive.DelegateWrapper;

@GlideModule
public class GlideConfiguration extends com.bumptech.glide.RtmpWireUtils {
    public GlideConfiguration() {
        super(10);
    }

    @Override
    public final void g(Context context, com.bumptech.glide.h_2 registry) {
        LogHolder.i(new Object[0]);
        // Devices with more than 3 GB of memory keep the default decode format
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppInfo.getTotalMemory(context) > (long) 3 * 1024 * 1024 * 1024) {
            return;
        }

        registry.m = new DelegateWrapper(new jd.g_2().h(rc.a_2.PREFER_RGB_565));
    }
}
