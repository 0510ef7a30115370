package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A title, a message and up to two buttons, on AppCompat's AlertDialog. */
class CommonDialog {
    class Builder(context: Context?) {
        private val builder = AlertDialog.Builder(requireNotNull(context))

        fun title(title: CharSequence) = apply { builder.setTitle(title) }

        fun message(message: CharSequence) = apply { builder.setMessage(message) }

        fun negativeButton(text: CharSequence, listener: DialogInterface.OnClickListener?) =
            apply { builder.setNegativeButton(text, listener) }

        fun positiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?) =
            apply { builder.setPositiveButton(text, listener) }

        fun create(): AlertDialog = builder.create()
    }
}
