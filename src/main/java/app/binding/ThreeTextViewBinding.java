/*
 * Holds three TextViews, primary, secondary and tertiary, as public final fields assigned once by
 * the constructor, so callers read them directly.
 */
package app.binding;

import android.view.ViewGroup;
import android.widget.TextView;

public final class ThreeTextViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public ThreeTextViewBinding(ViewGroup root, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
