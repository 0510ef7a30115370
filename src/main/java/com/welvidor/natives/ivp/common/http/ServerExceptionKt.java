/*
 * Shows a short toast with the common network error text from the SDK string resources.
 */
package com.welvidor.natives.ivp.common.http;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.sdk.R;

public final class ServerExceptionKt {
    public static final void showNetError() {
        ToastUtil.showShortResource(R.string.imi_toast_common_net_error);
    }
}
