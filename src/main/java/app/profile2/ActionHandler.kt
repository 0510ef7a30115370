package app.profile2

import android.content.DialogInterface
import android.widget.CheckBox
import app.solsatix.ActivityHolder
import app.ui.AlertDialogBuilder as AlertBuilder
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.welvidor.natives.ivp.sdk.R

// One callback class shared by several screens; [kind] selects the behaviour.
class ActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 1, so the three arguments land in the slots that branch 1 reads as the check
     * box, the result callback and the float window switch. The other kinds, which nothing
     * constructs, stand in ActionHandlerUnused.
     */
    constructor(checkBox: CheckBox, onResult: (Boolean) -> Unit, floatWindow: ActivityHolder) :
        this(checkBox, onResult, floatWindow, 1)

    /**
     * Each branch casts the stored slots and p0 to the types its caller supplied, so a kind paired
     * with other arguments fails with ClassCastException. Branches without their own return yield
     * Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            1 -> {
                val switch = first as CheckBox
                val onResult = second as (Boolean) -> Unit
                val floatWindow = third as ActivityHolder
                val activity = floatWindow.activity
                val checked = switch.isChecked
                // The box is set to the opposite of the state read just above. The branches below
                // decide on that earlier value.
                switch.isChecked = !checked
                // An unchecked state reports false without any permission check. A checked state
                // reports true only once overlay permission is granted; otherwise a dialog is
                // shown.
                if (!checked) {
                    onResult(false)
                } else if (PermissionUtils.checkPermission(activity)) {
                    onResult(true)
                } else {
                    val callback = object : OnPermissionResult {
                        override fun permissionResult(isOpen: Boolean) = onResult(isOpen)
                    }
                    val builder = AlertBuilder(activity)
                    builder.message = "使用浮窗功能，需要您授权悬浮窗权限。"
                    // The positive button asks for the permission with the wrapped callback, so the
                    // result is reported from there rather than here.
                    val listener = DialogInterface.OnClickListener { _, _ ->
                        PermissionUtils.requestPermission(activity, callback)
                    }
                    builder.positiveText = "去开启"
                    builder.positiveListener = listener
                    builder.setNegativeButton(R.string.imi_common_button_cancel, null)
                    builder.create().show()
                }
            }
        }
        return Unit
    }
}
