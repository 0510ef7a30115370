package svga.entity;

import android.text.Layout;
import android.text.TextUtils;

/**
 * The dynamic text drawn over an SVGA gift animation: the text with its size, colour, alignment
 * and ellipsizing (SvgaGiftThread builds it, TextLayoutCache.renderText lays it out).
 */
public final class ResultCallback {
    public final String text;
    public final float textSize;
    public final int textColor;
    public final Layout.Alignment alignment;
    public final TextUtils.TruncateAt ellipsize;

    public ResultCallback(String text, float textSize, int textColor, Layout.Alignment alignment, TextUtils.TruncateAt ellipsize) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.alignment = alignment;
        this.ellipsize = ellipsize;
    }
}
