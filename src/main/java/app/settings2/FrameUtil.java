/*
 * Computes an HTTP/2 frame's payload length once padding is removed.
 */
package app.settings2;

import app.border.LifecycleHelper;

import java.io.IOException;

public abstract class FrameUtil {
    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        // Flag bit 8 (PADDED) means one byte holds the pad length. For example, length 10 with
        // padding 3 gives 6, while padding 10 throws.
        int i = (flags & 8) != 0 ? length - 1 : length;
        if (padding <= i) {
            return i - padding;
        }
        throw new IOException(LifecycleHelper.format(padding, i, "PROTOCOL_ERROR padding ", " > remaining length "));
    }
}
