package app.chat;

import app.rtmp.RtmpMessage;

/**
 * What the connection's reader hands on: each decoded message, and a socket failure.
 */
public interface ChatTransport {
    void enqueuePacket(RtmpMessage message);

    void handleSocketException(int expection);
}
