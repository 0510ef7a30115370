// Stand-in for RongCloud IMLib's ReceivedProfile (io.rong.imlib.model): how a received message arrived.
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    /** Messages still queued after this one. */
    public int getLeft() { return left; }
    /** True when the message waited while its receiver was not connected. */
    public boolean isOffline() { return offline; }
}
