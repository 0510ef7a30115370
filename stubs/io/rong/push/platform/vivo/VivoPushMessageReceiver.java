// Stand-in for RongCloud's vivo push bridge receiver (io.rong.push.platform.vivo): vivo push never arrives here.
package io.rong.push.platform.vivo;

import android.content.Context;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }
}
