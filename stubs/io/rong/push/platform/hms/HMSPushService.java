// Stand-in for RongCloud's HMS push bridge service (io.rong.push.platform.hms): Huawei push never arrives here.
package io.rong.push.platform.hms;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HMSPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
    }
}
