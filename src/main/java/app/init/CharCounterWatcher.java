/*
 * Limits an EditText to a weighted length and shows a "used/limit" counter for it. After each
 * edit, afterTextChanged weighs the text and deletes characters just before the cursor, one at a
 * time, until the text fits. It then restores the cursor and refreshes the counter through
 * updateCounter. setCountView attaches the counter view. The halfCount flag, set while weighing,
 * is shared with updateCounter and makes it show half the limit.
 */
package app.init;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class CharCounterWatcher implements TextWatcher {
    public EditText editText;
    public TextView counterView;
    public int maxLength;
    /**
     * Set by afterTextChanged when the text holds any character outside 1..126; it stays false
     * until the first edit, so the counter shows the full limit before that.
     */
    public boolean halfCount;

    public CharCounterWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    /** Sets the view that shows the "used/limit" counter and fills it for the current text. */
    public final void setCountView(TextView countView) {
        counterView = countView;
        updateCounter();
    }

    /**
     * Shows the plain char count, not the weighted length, against maxLength or maxLength / 2, and
     * does nothing when no counter view is set. Example: maxLength 10 and text "ab中" show "3/5".
     */
    public final void updateCounter() {
        if (counterView != null) {
            EditText editText = this.editText;
            StringBuilder sb = new StringBuilder();
            if (halfCount) {
                CharSequence text = editText.getText();
                sb.append(text.toString().length());
                sb.append("/");
                sb.append(maxLength / 2);
                counterView.setText(sb.toString());

            } else {
                CharSequence text = editText.getText();
                sb.append(text.toString().length());
                sb.append("/");
                sb.append(maxLength);
                counterView.setText(sb.toString());
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        int length = editText.length();
        // A limit of 0 or less turns off both the trimming and the counter refresh.
        if (maxLength > 0) {
            int selectionEnd = editText.getSelectionEnd();
            // The listener is removed so the deletions below don't call this method again; it is
            // re-added only after the cursor is restored.
            editText.removeTextChangedListener(this);
            while (true) {
                String getInputLength = editable.toString();
                halfCount = false;
                length = 0;
                for (int i = 0; i < getInputLength.length(); i++) {
                    char charAt = getInputLength.charAt(i);
                    // ASCII counts as one until a wide character appears; from then on everything counts double
                    if (charAt > 0 && charAt < 127) {
                        if (!halfCount) {
                            length++;
                            continue;
                        }
                    } else if (!halfCount) {
                        halfCount = true;
                        // Example "ab中": a and b give 2, the wide char doubles that to 4 and adds
                        // 2, so the weight is 6.
                        length *= 2;
                    }
                    length += 2;
                }
                if (length <= maxLength) {
                    break;
                } else if (selectionEnd <= 0) {
                    break;
                } else {
                    selectionEnd--;
                    editable.delete(selectionEnd, selectionEnd + 1);
                }
            }
            editText.setSelection(selectionEnd);
            editText.addTextChangedListener(this);
            updateCounter();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

}
