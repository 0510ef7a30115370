/*
 * Watches an EditText to show or hide a clear button and, when a limit is set, trims the text so
 * its weighted length stays within maxLength. afterTextChanged drives the work: it measures with
 * byteLength, deletes characters before the cursor until the text fits, then refreshes the
 * optional counter view. byteLength also sets doubleByteSeen, which updateCounter reads, so the
 * counter reflects the last measurement.
 */
package com.welvidor.natives.ivp.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class InputEditCheck implements TextWatcher {
    public EditText editText;
    public Button clearButton;
    public TextView counterView = null;
    public int maxLength = 0;
    public boolean doubleByteSeen = false;
    public boolean countChars = false;

    public final int byteLength(CharSequence sb) {
        int extraLength = 0;
        int i;
        char c;
        doubleByteSeen = false;
        // In byte mode, chars 1 to 126 count 1 until any other char appears; that doubles the
        // total so far, and every char after it counts 2. Example: "ab中" gives 1, 2, then 2*2+2 =
        // 6, the same as 2 per char.
        if (!countChars) {
            for (i = 0; i < sb.length(); i++) {
                c = sb.charAt(i);
                if (c > 0 && c < 127) {
                    if (doubleByteSeen)
                        extraLength += 2;
                    else
                        ++extraLength;
                } else {
                    if (!doubleByteSeen) {
                        extraLength *= 2;
                        doubleByteSeen = true;
                    }
                    extraLength += 2;
                }
            }
        } else
            return sb.length();

        return extraLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int position;
        if (editText.length() == 0) {
            if (clearButton != null)
                clearButton.setVisibility(View.GONE);
        } else {
            if (clearButton != null)
                clearButton.setVisibility(View.VISIBLE);
        }
        if (maxLength > 0) {
            position = editText.getSelectionEnd();
            // Deleting from s would call this watcher again; detaching it first avoids that
            // re-entry. The loop stops at position 0 even if the text is still over the limit.
            editText.removeTextChangedListener(this);
            while (byteLength(s.toString()) > maxLength && position > 0) {
                s.delete(position - 1, position);
                position--;
            }
            editText.setSelection(position);
            editText.addTextChangedListener(this);
            updateCounter();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public final void updateCounter() {
        if (counterView != null) {
            // When a char outside 1 to 126 is present, the limit shown is halved, e.g. maxLength
            // 20 shows n/10, matching the 2-per-char weighting; the left number is always the
            // plain character count.
            if (doubleByteSeen == true && countChars == false)
                counterView.setText(editText.getText().toString().length()
                        + "/" + maxLength / 2);
            else
                counterView.setText(editText.getText().toString().length()
                        + "/" + maxLength);
        }
    }

    public InputEditCheck(EditText EditText01, Button ClearButton01) {
        editText = EditText01;
        clearButton = ClearButton01;
    }

    public void setCounterView(TextView tv) {
        counterView = tv;
        updateCounter();
    }

    public void setMaxLength(int max) {
        maxLength = max;
    }

    public void setMaxCharLength(int max) {
        maxLength = max;
        countChars = true;
    }

}
