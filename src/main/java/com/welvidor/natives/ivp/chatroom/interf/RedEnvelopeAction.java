/*
 * Callback that receives a RedEnvelopeBean describing the red envelope to send.
 */
package com.welvidor.natives.ivp.chatroom.interf;

import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean;

public interface RedEnvelopeAction {
    void sendEnvelope(RedEnvelopeBean bean);
}
