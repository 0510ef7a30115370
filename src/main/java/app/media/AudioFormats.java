package app.media;

/** Argument checks for audio format values. */
public final class AudioFormats {
    private AudioFormats() {
    }

    public static int checkPositive(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("value must be positive: " + value);
        }
        return value;
    }
}
