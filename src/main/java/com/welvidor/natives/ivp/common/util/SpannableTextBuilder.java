package com.welvidor.natives.ivp.common.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.ui2.ToastUtils;

public final class SpannableTextBuilder {
    public ClickableSpan clickSpan;

    public final void appendNewline() {
        this.flush();
        this.mode = 0;
        this.pendingText = lineSeparator;
    }

    // The text part being built, as Kotlin callers read it through the text property.
    public final CharSequence getText() {
        return this.pendingText;
    }

    public int backgroundColor;
    public Drawable image;
    public int blockWidth;

    public final SpannableTextBuilder setText(CharSequence text) {
        // The previous part is flushed with its own styles first, so styles set after this call
        // apply only to the new text.
        this.flush();
        this.mode = 0;
        this.pendingText = text;
        return this;
    }

    // Style setters for chained callers; each sets its field for the pending part and returns this.
    public final SpannableTextBuilder setTextSize(int size, boolean inDip) {
        this.textSize = size;
        this.sizeInDip = inDip;
        return this;
    }

    public final SpannableTextBuilder textSize(int size) {
        this.textSize = size;
        return this;
    }

    public final SpannableTextBuilder sizeInDip(boolean inDip) {
        this.sizeInDip = inDip;
        return this;
    }

    public final SpannableTextBuilder setForegroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    public final SpannableTextBuilder foregroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    public final SpannableTextBuilder setClickSpan(ClickableSpan span) {
        this.clickSpan = span;
        return this;
    }

    // The same as setText, under the name some callers use: styles set after it apply to text.
    public final void append(CharSequence text) {
        this.setText(text);
    }

    public int foregroundColor;
    public int textSize;
    public CharSequence pendingText;
    public boolean bold;
    public static final String lineSeparator = System.getProperty("line.separator");
    public int spanFlags;

    public boolean sizeInDip;

    // Appends the pending part (0 = text, 1 = image, 2 = blank block), resets the styles and
    // returns this builder's buffer.
    public final SpannableStringBuilder flush() {
        SpannableStringBuilder buffer = this.ownBuffer;
        int start, end;
        switch (this.mode) {
            case 0:
                // Empty text appends nothing, but the styles are still reset below.
                if (this.pendingText.length() == 0) {
                    break;
                }

                start = buffer.length();
                buffer.append(pendingText);
                end = buffer.length();
                // A color equal to the unset marker is never applied.
                if (this.foregroundColor != 301989888) {
                    buffer.setSpan(new ForegroundColorSpan(this.foregroundColor), start, end, this.spanFlags);
                }

                if (this.backgroundColor != 301989888) {
                    buffer.setSpan(new BackgroundColorSpan(this.backgroundColor), start, end, this.spanFlags);
                }
                if (this.textSize != -1) {
                    buffer.setSpan(new AbsoluteSizeSpan(this.textSize, this.sizeInDip), start, end, this.spanFlags);
                }

                if (this.bold) {
                    buffer.setSpan(new StyleSpan(Typeface.BOLD), start, end, this.spanFlags);
                }

                if (this.clickSpan != null) {
                    buffer.setSpan(this.clickSpan, start, end, this.spanFlags);
                }
                break;
            case 1:
                start = buffer.length();
                buffer.append("<img>");
                end = start + "<img>".length();
                // The placeholder "<img>" stays visible as literal text when neither a drawable
                // nor a resource id was set.
                if (this.image != null) {
                    buffer.setSpan(new AlignedImageSpan(this.image, 0), start, end, this.spanFlags);
                } else if (this.imageResId != -1) {
                    buffer.setSpan(new AlignedImageSpan(ToastUtils.getApplication(), this.imageResId), start, end, this.spanFlags);
                }
                break;
            case 2:
                start = buffer.length();
                buffer.append("< >");
                end = start + "< >".length();
                buffer.setSpan(new FixedWidthSpan(this.blockWidth), start, end, this.spanFlags);
        }

        this.mode = 0;
        this.pendingText = "";
        this.reset();
        return buffer;
    }

    public final void reset() {
        // Text typed at either edge does not extend the span.
        this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // 301989888 marks an unset color
        this.foregroundColor = 301989888;
        this.backgroundColor = 301989888;
        this.textSize = -1;
        this.bold = false;
        this.clickSpan = null;
        this.image = null;
        this.imageResId = -1;
        this.blockWidth = -1;
    }

    public int imageResId;
    public int mode;
    // The image alignment callers ask for; resource images are drawn in mode 0 (see AlignedImageSpan).
    public int imageAlign;

    // Flushes the pending part and starts an image part (mode 1), filled through image or imageResId.
    public final void beginImage() {
        this.flush();
        this.mode = 1;
    }

    // Flushes the pending part and starts an image part showing the given drawable.
    public final void setImage(Drawable drawable) {
        this.beginImage();
        this.image = drawable;
    }

    // Flushes the pending part and starts an image part showing the given drawable resource.
    public final void setImage(int resId) {
        this.beginImage();
        this.imageResId = resId;
    }

    // Flushes the pending part and returns this builder's buffer.
    public final SpannableStringBuilder build() {
        return this.flush();
    }

    // The same as build(), under the name some callers use.
    public final SpannableStringBuilder create() {
        return this.build();
    }

    public final void setTruncatedText(String text) {
        int end;

        this.flush();
        this.mode = 0;
        text = text.toString();
        text = text.trim();
        char text2 = (char) 10;
        // Text longer than 10 chars keeps its first 9 plus "...". For example, "abcdefghijkl"
        // becomes "abcdefghi...". A null text throws.
        if (text.length() > text2) {
            end = text2 - 1;
            this.pendingText = text.subSequence(0, end).toString() + "...";
        } else {
            this.pendingText = text;
        }
    }

    public static SpannableStringBuilder buffer;
    // The shared buffer under the names some callers read it by (result, spannable).
    public static SpannableStringBuilder result;
    public static SpannableStringBuilder spannable;
    private final SpannableStringBuilder ownBuffer;

    public SpannableTextBuilder() {
        // Each builder appends to its own buffer; the static fields point at the newest one.
        buffer = this.ownBuffer = new SpannableStringBuilder();
        result = buffer;
        spannable = buffer;
        // Mode starts at 0 with empty text, so the first flush appends nothing.
        this.pendingText = "";
        this.reset();
    }
}
