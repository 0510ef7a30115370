/*
 * Wraps a RandomAccessFile shared by the sources opened on it, and counts them so the file stays
 * open past close() while any remain. The ReentrantLock guards closed and openStreamCount, and the
 * object's own monitor serialises calls on the file. Each method holds the lock only for its
 * bookkeeping and releases it before touching the file. After close(), newSource and size throw
 * IllegalStateException.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
   public boolean closed;
   public final RandomAccessFile file;
   public final ReentrantLock lock = new ReentrantLock();
   public int openStreamCount;

   public FileHandle(RandomAccessFile file) {
      this.file = file;
   }

   @Override
   public void close() {
      ReentrantLock lock = this.lock;
      lock.lock();

      byte shouldClose;
      try {
         // A second close() finds closed already set and does nothing.
         if (!this.closed) {
            this.closed = true;
            // While sources are still open, only the flag is set and the file stays open.
            if (this.openStreamCount == 0) {
               shouldClose = 1;
            } else {
               shouldClose = 0;
            }
         } else {
            shouldClose = 0;
         }
      } finally {
         lock.unlock();
      }

      if (shouldClose != 0) {
         synchronized(this) {
            try {
               this.file.close();
            } catch (IOException e) {
               // close() declares no exceptions, so the failure is rethrown unchecked
               throw FileHandle.<RuntimeException>sneakyThrow(e);
            }
         }
      }

   }

   public FileSource newSource(long fileOffset) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }

         // Counted under the lock before the source exists, so a concurrent close() sees it and
         // leaves the file open.
         ++this.openStreamCount;
      } finally {
         lock.unlock();
      }

      return new FileSource(this, fileOffset);
   }

   public long size() throws IOException {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }
      } finally {
         lock.unlock();
      }

      synchronized(this){
         return file.length();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
