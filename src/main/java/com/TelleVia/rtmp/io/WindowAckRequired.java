/*
 * Checked exception that carries a byte count and an RtmpPacket, both set once in the constructor
 * and read back through getters. It has no message or cause.
 */
package com.TelleVia.rtmp.io;

import packet.RtmpPacket;

public class WindowAckRequired extends Exception {
    private int bytesRead;
    private RtmpPacket rtmpPacket;

    public WindowAckRequired(int bytesRead, RtmpPacket rtmpPacket) {
        this.rtmpPacket = rtmpPacket;
        this.bytesRead = bytesRead;
    }

    public int getBytesRead() {
        return this.bytesRead;
    }

    public RtmpPacket getRtmpPacket() {
        return this.rtmpPacket;
    }
}
