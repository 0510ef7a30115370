/*
 * Handles HeyTap push data messages: reads the message content, calls AppLog.i with an empty
 * argument array, then passes the message to the base service.
 */
package com.welvidor.natives.ivp.push.receiver;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import app.ui2.AppLog;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        dataMessage.getContent();
        Object[] args = new Object[0];
        AppLog.i(args);
        super.processMessage(context, dataMessage);
    }
}
