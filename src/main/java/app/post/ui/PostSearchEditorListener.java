/*
 * Editor action listener that passes the EditText's current text to a search callback held in a
 * MutableState when the send action fires.
 */
package app.post.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class PostSearchEditorListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final MutableState onSearch;

    public PostSearchEditorListener(EditText editText, MutableState onSearch) {
        this.editText = editText;
        this.onSearch = onSearch;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId != 4) {
            // Returning false for every other action leaves it to the default editor handling.
            return false;
        }
        ((Function1) this.onSearch.getValue()).invoke(this.editText.getText().toString());
        // The callback is read from the state at each action, so a replaced callback takes effect
        // without a new listener. Returning true marks the send action as consumed.
        return true;
    }
}
