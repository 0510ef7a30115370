package com.welvidor.natives.ivp.push.receiver;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welvidor.natives.ivp.push.Push;
import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

/**
 * Vivo push receiver: a click opens its link (skip type 3) or goes to Push's notification router,
 * and the base receiver still sees it.
 */
public class ViVoPushMessageReceiverImpl extends VivoPushMessageReceiver {
    public static final String TAG = "VivoPushReceiverImpl";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        final String custom = msg.getSkipContent();
        final int type = msg.getSkipType();
        Log.d(TAG, "==> Msg Clicked with: skipType=" + type + "|skipContent=" + custom);

        // Skip type 3's content is parsed as a URI and opened with ACTION_VIEW; any other type's
        // content, when there is one, is the notification's payload (NotificationBean JSON) for
        // Push's router.
        if (type == 3 && !TextUtils.isEmpty(custom)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(custom));
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "==> No activity to open skipContent: " + custom, e);
            }
        } else if (!TextUtils.isEmpty(custom)) {
            Push.getInstance().clickNotification(context, custom);
        }
        // The superclass runs for every click, including the type 3 click that was already opened
        // above.
        super.onNotificationMessageClicked(context, msg);
    }

    @Override
    public void onReceiveRegId(Context context, String param) {
        // The boolean result is used only in the log line; the superclass is called whether or not
        // registration succeeded.
        final boolean result = Push.getInstance().setRegister(param);

        Log.d(TAG, "==> onReceiveRegId regId = " + param + (result ? ": sucess" : ": failed"));
        super.onReceiveRegId(context, param);
    }
}
