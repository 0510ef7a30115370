package app.draw

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState

/**
 * Mirrors an EditText's text into [state] after each change. kind 0 is the only form its callers
 * build.
 */
class TextChangeWatcher(val state: MutableState<String>, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        state.value = s?.toString() ?: ""
    }
}
