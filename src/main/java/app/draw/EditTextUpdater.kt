/*
 * Brings an existing EditText in line with the latest length limit, input type, password masking
 * and text. The view is touched only where it differs from the wanted value. filterState remembers
 * the last applied limit, so filters are replaced only when maxLength changes. The other checks
 * compare against the view's own current values.
 */
package app.draw

import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.compose.runtime.MutableState

class EditTextUpdater(
    val filterState: MutableState<Int?>,
    val maxLength: Int?,
    val inputType: Int,
    val isPassword: Boolean,
    val text: String,
) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        if (filterState.value != maxLength) {
            // A null maxLength clears all filters rather than keeping the old LengthFilter.
            editText.filters =
                if (maxLength != null) arrayOf(InputFilter.LengthFilter(maxLength)) else arrayOf()
            filterState.value = maxLength
        }

        // The input type is reapplied only on a real change, so the typeface override below runs
        // only alongside it.
        if (editText.inputType != inputType) {
            editText.setInputType(inputType)

            // password input types would otherwise switch to a monospace typeface
            val baseType = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
            if (
                baseType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                baseType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            ) {
                editText.setTypeface(Typeface.DEFAULT)
            }
        }

        // getInstance returns a shared instance, so the inequality below is true only when masking
        // switches on or off.
        val targetMethod =
            if (isPassword) PasswordTransformationMethod.getInstance() else null
        if (editText.transformationMethod != targetMethod) {
            editText.transformationMethod = targetMethod
        }

        // The text is replaced only when it differs, and the cursor then goes to the end; setting
        // "abc" leaves the selection at 3. Writing unconditionally would move the cursor on every
        // update.
        if (editText.text.toString() != text) {
            editText.setText(text)
            editText.setSelection(editText.text.length)
        }
    }
}
