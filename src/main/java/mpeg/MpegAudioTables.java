package mpeg;

import androidx.media3.common.MimeTypes;

/**
 * MPEG audio frame header tables (ISO/IEC 11172-3 and 13818-3): the MIME type per layer, the
 * MPEG-1 sample rates and the bitrates in bits per second for bitrate indexes 1 to 14.
 */
public final class MpegAudioTables {
    /** Indexed by 3 - the header's layer code: layer I, layer II, layer III. */
    public static final String[] LAYERS = {MimeTypes.AUDIO_MPEG_L1, MimeTypes.AUDIO_MPEG_L2, MimeTypes.AUDIO_MPEG};

    /** MPEG-1 rates; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    public static final int[] BITRATES_MPEG1_L1 = kbps(32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448);
    public static final int[] BITRATES_MPEG2_L1 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256);
    public static final int[] BITRATES_MPEG1_L2 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384);
    public static final int[] BITRATES_MPEG1_L3 = kbps(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320);
    /** MPEG-2 and MPEG-2.5, layers II and III. */
    public static final int[] BITRATES_MPEG2_L23 = kbps(8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160);

    private MpegAudioTables() {
    }

    private static int[] kbps(int... values) {
        int[] bps = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            bps[i] = values[i] * 1000;
        }
        return bps;
    }
}
