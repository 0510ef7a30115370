/*
 * Lists the three limit types with codes 0 to 2; byCode maps a code back to its constant and
 * returns null for any other value.
 */
package app.rtmp;

import java.util.HashMap;

/**
 * Limit type of a Set Peer Bandwidth message.
 */
public enum PeerBandwidthLimitType {
    HARD(0),
    SOFT(1),
    DYNAMIC(2);

    public static final HashMap<Integer, PeerBandwidthLimitType> byCode = new HashMap<>();

    static {
        for (PeerBandwidthLimitType limitType : PeerBandwidthLimitType.values()) {
            byCode.put(limitType.code, limitType);
        }
    }

    public final int code;

    PeerBandwidthLimitType(int code) {
        this.code = code;
    }
}
