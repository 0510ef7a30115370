/*
 * Abstract sticker state that subclasses fill with several bitmaps plus frame colors and border
 * shape data.
 */
package app.border2;

import android.graphics.Bitmap;

public abstract class StickerBitmaps extends StickerState {
    public abstract Bitmap getBaseBitmap();

    public abstract MBorderColors getFrame();

    public abstract Bitmap getHighlightBitmap();

    public abstract MBorderSizeInfo getBorderShape();

    public abstract Bitmap getPreview();

    public abstract Bitmap getShadowBitmap();

    public abstract Bitmap getThumbnail();

    @Override // app.border2.StickerState
    public final boolean isValid() {
        return true;
    }
}
