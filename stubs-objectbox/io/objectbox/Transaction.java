// Stand-in for io.objectbox.Transaction (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox;

import java.io.Closeable;

/** A write on the in-memory store; each Box call opens and closes its own. */
public class Transaction implements Closeable {

    Transaction() {
    }

    @Override
    public void close() {
    }
}
