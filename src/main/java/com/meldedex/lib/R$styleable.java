/*
 * Holds the MeldeDexView array of attribute resource IDs with int positions into it; reading the
 * array at a MeldeDexView_ index yields that attribute's ID.
 */
package com.meldedex.lib;

public final class R$styleable {
    /**
     * Order matters: each MeldeDexView_ index points into this array, so index 4 gives
     * 0x7f0404a0, loopSeekingMethod.
     */
    public static int[] MeldeDexView = {0x7f040002, 0x7f040037, 0x7f04005f, 0x7f04049f,
            0x7f0404a0, 0x7f0404a1, 0x7f040554, 0x7f0405e3};
    public static int MeldeDexView_accuracy = 0;
    public static int MeldeDexView_alphaColor = 1;
    public static int MeldeDexView_autoPlayAfterResume = 2;
    public static int MeldeDexView_loopEndMs = 3;
    public static int MeldeDexView_loopSeekingMethod = 4;
    public static int MeldeDexView_loopStartMs = 5;
    public static int MeldeDexView_packed = 6;
    /**
     * Last position; the array holds eight IDs, so seven is the highest index.
     */
    public static int MeldeDexView_shader = 7;

    private R$styleable() {
    }
}
