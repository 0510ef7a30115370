/*
 * Callback receiving a message as an int type and JSON data.
 */
package com.welvidor.natives.ivp.common.interf;

import org.json.JSONObject;

public interface C2dxCCMsgListener {

    void onMessage(int msgType, JSONObject data);

}
