/*
 * Base for RTMP messages: subclasses read and write only the body, and writeChunked serializes
 * that body first so its length can go in the header, then splits it into 128-byte chunks behind
 * one full header and a type-3 header before each further chunk.
 */
package app.rtmp;

import app.chat.ChunkState;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 抽象类，规范了读写行为，并负责分块写出。
 * <p>
 * 在RTMP包中，一个完整的包被叫做Message，分片后的包叫做chunk。
 *
 * @see ChunkStreamInfo
 */
public abstract class RtmpMessage {
    public final ChunkStreamInfo header;

    public RtmpMessage(final ChunkStreamInfo info) {
        this.header = info;
    }

    public final void writeChunked(final BufferedOutputStream outputStream, final ChunkState chunkState) throws IOException {
        final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        writePayload(byteOut);
        final byte[] array = byteOut.toByteArray();

        // Store the payload size in the header
        header.rowStride = array.length;

        // Write header
        header.writeHeader(outputStream, ChunkType.TYPE_0_FULL, chunkState);

        int chunkSize = array.length;
        // Write payload, split by 128-byte chunk
        int start = 0;
        // A 300-byte body goes out as full header, 128 bytes, type-3 header, 128 bytes, type-3
        // header, 44 bytes; a body of exactly 128 or 256 bytes gets no header after its last chunk
        // because the test is strictly greater.
        while (chunkSize > 128) {
            outputStream.write(array, start, 128);
            chunkSize -= 128;
            start += 128;
            header.writeHeader(outputStream, ChunkType.TYPE_3_RELATIVE_SINGLE_BYTE, chunkState);
        }

        outputStream.write(array, start, chunkSize);
    }

    /**
     * 读取消息体（不含头部）。
     */
    public abstract void readPayload(InputStream inputStream) throws IOException;

    /**
     * 在ChunkStreamInfo#writeHeader前执行，为了获取消息体的字节长度并保存于头部中。
     */
    public abstract void writePayload(ByteArrayOutputStream outputStream) throws IOException;
}
