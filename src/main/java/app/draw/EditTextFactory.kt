/*
 * Builds a bare, single-line EditText for a given Context and stores it in viewRef, so other code
 * can reach the live view. Styling and the input type come from the constructor values and are
 * applied once per invoke. It then wires three listeners: a TextChangeWatcher that writes into
 * textState, an EditorActionHandler of kind 0 that calls whatever callback onImeAction holds, and
 * a FocusChangeHandler that is given the view itself.
 */
package app.draw

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import androidx.compose.runtime.MutableState

class EditTextFactory(
    val viewRef: MutableState<EditText?>,
    val colorInt: Int,
    val hintColor: Int,
    val textSize: Float,
    val placeholder: String,
    val inputType: Int,
    val imeOptions: Int,
    val textState: MutableState<String>,
    val onImeAction: MutableState<((String) -> Unit)?>,
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val editText = EditText(context)
        // The reference is published before configuration, so it is set as soon as the view
        // exists. Each invoke overwrites it with the newest view.
        viewRef.value = editText

        // A null background and zero padding remove the platform underline and insets, so the view
        // draws only its text.
        editText.background = null
        editText.setPadding(0, 0, 0, 0)
        editText.setSingleLine(true)
        editText.setFocusableInTouchMode(true)
        editText.setTextColor(colorInt)
        editText.setHintTextColor(hintColor)
        editText.setTextSize(textSize)
        editText.setHint(placeholder)

        editText.setInputType(inputType)
        // password input types would otherwise switch to a monospace typeface
        val baseType = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        // Bits outside class and variation are masked off, so a password type with extra flags
        // still matches one of these two comparisons.
        if (
            baseType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            baseType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        ) {
            editText.setTypeface(Typeface.DEFAULT)
        }

        editText.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        editText.setImeOptions(imeOptions)

        editText.addTextChangedListener(
            TextChangeWatcher(
                textState,
                0,
            ),
        )
        // The MutableState itself is passed rather than its value, so the handler reads whichever
        // callback is current when the action fires.
        editText.setOnEditorActionListener(
            EditorActionHandler(
                0,
                onImeAction,
            ),
        )
        editText.setOnFocusChangeListener(
            FocusChangeHandler(
                0,
                editText,
            ),
        )
        // The view is returned as Any to satisfy the (Context) -> Any contract.
        return editText
    }
}
