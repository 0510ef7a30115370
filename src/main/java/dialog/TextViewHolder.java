/*
 * Mutable holder for one TextView reference, null until some code sets it.
 */
package dialog;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView textView;
}
