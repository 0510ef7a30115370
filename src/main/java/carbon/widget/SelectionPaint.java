package carbon.widget;

import android.graphics.Paint;

/**
 * A paint that stays transparent while the text view has no selected range.
 */
public final class SelectionPaint extends Paint {
    public final TextView textView;

    public SelectionPaint(TextView textView) {
        this.textView = textView;
    }

    /**
     * The check happens only at set time. While start equals end, any color is replaced with 0,
     * which is fully transparent.
     */
    @Override
    public final void setColor(int color) {
        TextView textView = this.textView;
        if (textView.getSelectionStart() == textView.getSelectionEnd()) {
            super.setColor(0);
            return;
        }
        super.setColor(color);
    }
}
