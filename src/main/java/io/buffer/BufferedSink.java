/*
 * Declares a sink that writes through an in-memory Buffer2 and also acts as a WritableByteChannel.
 * Its write methods other than writeAll return a BufferedSink, so calls can be chained.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
   BufferedSink emit();

   @Override
   void flush();

   Buffer2 buffer();

   BufferedSink write(byte[] source);
   BufferedSink writeUtf8(String string);
   long writeAll(Source source);
   BufferedSink writeShort(int value);
   BufferedSink writeByte(int value);
   BufferedSink writeInt(int value);
   BufferedSink writeIntLe(int value);
   BufferedSink writeDecimalLong(long value);
   BufferedSink writeHexadecimalLong(long value);
   BufferedSink writeByteString(ByteString byteString);
   /**
    * The offset and byte count come before the source array in this signature.
    */
   BufferedSink writeRange(int offset, int byteCount, byte[] source);
}
