package com.TelleVia.rtmp.io;

import com.TelleVia.rtmp.Util;
import com.TelleVia.rtmp.packets.RtmpHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * INTERNAL: Channel state
 */
public class ChunkStreamInfo {

    // Static Fields
    public static final byte CHUNK_ID_PROTOCOL_CONTROL = 0x02; // Protocol control Chunk stream ID
    public static final byte CHUNK_ID_COMMAND = 0x03;          // Command (AMF0) Chunk stream ID
    public static final byte CHUNK_ID_MEDIA_A = 0x05;
    public static final byte CHUNK_ID_MEDIA_B = 0x06;
    public static final byte CHUNK_ID_MEDIA_C = 0x07;
    /**
     * Stays 0 until resetStartTime runs, so earlier elapsed values are measured from nanoTime's
     * arbitrary origin.
     */
    public static long startTimeMs;                            // Static start time is used for all chunk streams

    // Timing
    public long lastTimeMs;

    // Chunk data packet buffer
    public ByteArrayOutputStream payloadBuffer;

    // Chunk stream headers
    public RtmpHeader lastHeader;
    public RtmpHeader currentHeader;


    // Static start time
    public static void resetStartTime() {
        startTimeMs = System.nanoTime() / 1000000L;
    }

    public ChunkStreamInfo() {
        this.lastHeader = null;
        this.currentHeader = null;
        // Each chunk stream starts with 128 KiB (131072 bytes) of buffer capacity.
        this.payloadBuffer = new ByteArrayOutputStream(128 * 1024);
        this.lastTimeMs = (long) (System.nanoTime() / 1000000);
    }

    public boolean matchesMessageType(RtmpHeader.MessageType messageType) {
        // False until a last header has been set.
        return lastHeader != null && lastHeader.e() == messageType;
    }

    public void clearPayload() {
        this.payloadBuffer.reset();
    }

    public RtmpHeader getLastHeader() {
        return lastHeader;
    }

    public ByteArrayInputStream takePayloadStream() {
        byte[] bytes = this.payloadBuffer.toByteArray();
        // The bytes are copied out before the reset, so the returned stream is unaffected and the
        // next message starts empty.
        this.payloadBuffer.reset();
        return new ByteArrayInputStream(bytes);
    }

    public long getElapsedMs() {
        return System.nanoTime() / 1000000 - startTimeMs;
    }

    /**
     * Returns the milliseconds since the previous call, or since construction on the first call,
     * then moves the mark.
     */
    public long tickDeltaMs() {
        long currentTimeMs = (long) (System.nanoTime() / 1000000);
        long dt = currentTimeMs - lastTimeMs;
        lastTimeMs = currentTimeMs;
        return dt;
    }

    public RtmpHeader getCurrentHeader() {
        return currentHeader;
    }

    public void setCurrentHeader(RtmpHeader currentHeader) {
        this.currentHeader = currentHeader;
    }

    public void setLastHeader(RtmpHeader lastHeader) {

        this.lastHeader = lastHeader;

    }

    /**
     * Reads packet payload bytes from socket until 'chunk size' or 'available' bytes reached.
     *
     * @return true when the full packet has been read
     * @throws IOException
     */
    public boolean readPayload(InputStream in, final int chunkSize) throws IOException {
        // currentHeader.f() bounds the buffer. If it is 300 and chunkSize is 128, successive calls
        // read 128, 128 and 44 bytes, and only the third returns true. When nothing remains, zero
        // bytes are read and true is returned.
        int remaining = currentHeader.f() - this.payloadBuffer.size();
        if (remaining < 0 || chunkSize <= 0) {
            throw new IOException("Invalid chunk: packet length " + currentHeader.f() + ", buffered " + this.payloadBuffer.size() + ", chunk size " + chunkSize);
        }
        byte[] bytes = new byte[Math.min(remaining, chunkSize)];
        Util.a(in, bytes);
        this.payloadBuffer.write(bytes);

        return this.payloadBuffer.size() == currentHeader.f();
    }
}
