/*
 * RTMP command message in AMF0: a command name, a transaction id sent as an AMF number, then
 * further AMF values kept in the inherited payload list. Building one with a name gives a header
 * with interlacePass 3 typed as an AMF0 command; reading one parses values from a body whose
 * length is header.rowStride.
 */
package app.rtmp;

import amf.AmfString;
import amf.AmfType;
import amf.AmfValue;
import app.chat.ChunkState;
import codec.AmfReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 命令消息的格式：
 * |------------------|
 * | 命令名字(字符串) |
 * |------------------|
 * |     事务 ID      |
 * |------------------|
 * |     命令对象     |
 * |------------------|
 * |        可选       |
 * |    其他参数      |
 * |------------------|
 */
public final class CommandMessage extends AmfMessage {
    public String commandName;
    public int transactionId;

    public CommandMessage(final String name, final int transactionId, final ChunkState chunkState) {
        super(new ChunkStreamInfo(
                chunkState.previousHeader != null && (MessageType) chunkState.previousHeader.header == MessageType.COMMAND_AMF0
                        ? ChunkType.TYPE_1_RELATIVE_LARGE : ChunkType.TYPE_0_FULL, 3, MessageType.COMMAND_AMF0));
        commandName = name;
        this.transactionId = transactionId;
    }

    public CommandMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        commandName = AmfString.readString(inputStream, false);
        // 跳过类型标记
        inputStream.read();
        // 事务 ID, 双精度浮点数
        transactionId = (int) com.bumptech.glide.RtmpWireUtils.readDouble(inputStream);

        // Counts the name, the skipped number marker and the 8-byte double. Values are read until
        // the running total reaches rowStride, and at least one is always read: with rowStride 40
        // and a 10-byte name, reading stops once values total 21 bytes or more.
        int totalSize = 1 + 8 + AmfString.sizeOf(commandName, false);
        do {
            AmfValue value = AmfReader.readValue(inputStream);
            addObject(value);
            totalSize += value.getSize();
        } while (totalSize < header.rowStride);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        AmfString.writeString(outputStream, commandName, false);
        final double value = transactionId;
        outputStream.write(AmfType.NUMBER.code);
        com.bumptech.glide.RtmpWireUtils.writeDouble(outputStream, value);
        writeObjects(outputStream);
    }

    @Override
    public final String toString() {
        return "RTMP Command (command: " + commandName + ", transaction ID: " + transactionId + ")";
    }
}
