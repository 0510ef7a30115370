/*
 * Abstract root whose subclasses each answer isValid; StickerBitmaps fixes that answer at true.
 */
package app.border2;

public abstract class StickerState {
    public abstract boolean isValid();
}
