/*
 * Declares a readable source backed by a Buffer2 that also acts as a ReadableByteChannel. It reads
 * single bytes, arrays, ByteStrings, UTF-8 text and lines, and integers, including little-endian
 * variants. Most reads declare EOFException for running short of data.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   byte readByte() throws EOFException;

   Buffer2 buffer();

    void readFully(byte[] dst) throws EOFException;    byte[] readByteArray() throws EOFException;
   ByteString readByteStringOf(long byteCount) throws EOFException;
   ByteString readByteString();
   void readTo(Buffer2 sink, long byteCount) throws EOFException;
   String readUtf8(long byteCount) throws EOFException;
   long readAll(Sink sink);
   String readUtf8Line() throws EOFException;
   String readUtf8LineStrict(long limit) throws EOFException;
   short readShort() throws EOFException;
   int readInt() throws EOFException;
   int readIntLe() throws EOFException;
   long readLong() throws EOFException;
   long readDecimalLong() throws EOFException;
   long readHexadecimalUnsignedLong() throws EOFException;
   void skip(long byteCount) throws EOFException;
   /**
    * request reports availability as a boolean, whereas require declares EOFException, so the
    * choice depends on whether a shortfall should throw.
    */
   boolean request(long byteCount);
   void require(long byteCount) throws EOFException;
   boolean exhausted();
   int select(SegmentList options);
   Buffer2 peek();
   InputStream inputStream();
   String readString(Charset charset);

}
