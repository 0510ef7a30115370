/*
 * Base for RTMP messages carried as AMF data, where payload holds either the raw body bytes or a
 * list of AMF values. readPayload stores exactly header.rowStride bytes and writePayload writes
 * them back as a byte array, while subclasses that parse or build values use addObject and
 * writeObjects instead.
 */
package app.rtmp;

import amf.AmfString;
import amf.AmfType;
import amf.AmfValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * AMF 消息
 * <p>
 * 如果payload为ArrayList，说明是需要被编码处理过的；否则为原始字节。
 */
public abstract class AmfMessage extends RtmpMessage {
    public Object payload;

    public AmfMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public void readPayload(InputStream inputStream) throws IOException {
        byte[] data = new byte[header.rowStride];
        payload = data;
        com.bumptech.glide.RtmpWireUtils.readFully(inputStream, data);
    }

    @Override
    public void writePayload(ByteArrayOutputStream outputStream) throws IOException {
        outputStream.write((byte[]) payload);
    }

    public void addString(String value) {
        addObject(new AmfString(value));
    }

    public void addObject(AmfValue object) {
        // A null payload becomes a new list; a payload already holding raw bytes fails this cast,
        // so values can only be added to a message not read as raw bytes.
        if ((ArrayList<AmfValue>) payload == null) {
            payload = new ArrayList<AmfValue>();
        }
        ((ArrayList<AmfValue>) payload).add(object);
    }

    public void writeObjects(final ByteArrayOutputStream outputStream) throws IOException {
        if ((ArrayList<AmfValue>) payload != null) {
            for (final AmfValue amfValue : (ArrayList<AmfValue>) payload) {
                amfValue.writeTo(outputStream);
            }
        } else {
            // With no values added, the body is just the AMF null type marker.
            outputStream.write(AmfType.NULL.code);
        }
    }
}
