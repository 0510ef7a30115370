package com.meldedex.lib;

/**
 * Attribute resource IDs; each value must match its entry in R$styleable.MeldeDexView.
 */
public final class R$attr {
    public static int accuracy = 0x7f040002;
    public static int alphaColor = 0x7f040037;
    public static int autoPlayAfterResume = 0x7f04005f;
    public static int loopEndMs = 0x7f04049f;
    public static int loopSeekingMethod = 0x7f0404a0;
    public static int loopStartMs = 0x7f0404a1;
    public static int packed = 0x7f040554;
    public static int shader = 0x7f0405e3;

    private R$attr() {
    }
}
