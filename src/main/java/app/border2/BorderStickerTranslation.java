package app.border2;

/**
 * Immutable x and y offset for a border sticker.
 */
public final class BorderStickerTranslation {
    public final float x;
    public final float y;

    /**
     * Bit 1 of mask forces x to 0 and bit 2 forces y to 0; mask 3 gives (0, 0).
     */
    public BorderStickerTranslation(float x, float y, int mask) {
        this((mask & 1) != 0 ? 0.0f : x, (mask & 2) != 0 ? 0.0f : y);
    }

    // Bits set in mask take the value from translation instead of the argument.
    public static BorderStickerTranslation copy(BorderStickerTranslation translation, float x, float y, int mask) {
        float newX = (mask & 1) != 0 ? translation.x : x;
        float newY = (mask & 2) != 0 ? translation.y : y;
        return new BorderStickerTranslation(newX, newY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderStickerTranslation)) {
            return false;
        }
        BorderStickerTranslation borderStickerTranslation = (BorderStickerTranslation) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.x, borderStickerTranslation.x) == 0 && Float.compare(this.y, borderStickerTranslation.y) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For x 0 and y 0, both bit patterns are 0, so the hash is 0.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "MBorderStickerTranslation(x=" + this.x + ", y=" + this.y + ")";
    }

    public BorderStickerTranslation(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
