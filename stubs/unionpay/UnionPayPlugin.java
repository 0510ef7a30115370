// Stand-in for the UnionPay payment plug-in (a billing service, not here): no plug-in is installed, so it pays nothing.
package unionpay;

import android.app.Activity;
import android.content.Context;

/**
 * pay answers 2 (the plug-in is missing), as the device has no UnionPay plug-in; the pay screen
 * then offers to install it, and install has none to install. No order is ever paid through it.
 */
public final class UnionPayPlugin {
    public static final int PLUGIN_MISSING = 2;

    private UnionPayPlugin() {
    }

    public static int pay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_MISSING;
    }

    public static void install(Context context) {
    }
}
