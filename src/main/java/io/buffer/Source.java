/*
 * Declares a closeable origin that reads into a Buffer2 given a byteCount, returns a long, and
 * exposes a Timeout.
 */
package io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
   long read(Buffer2 sink, long byteCount);

   Timeout timeout();
}
