package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.welvidor.ivp.core.base.BaseBottomDialogFragment

/**
 * Bottom dialog that shows the shield options as Compose content.
 */
class ShieldDialogFragment : BaseBottomDialogFragment() {

    var isShield = false
    /**
     * This is called only from the shield option, which then closes the sheet.
     */
    var callback: ((ShieldOpt) -> Unit)? = null
    /** The report: set, the sheet offers 举报此人 and hands on the picked reason. */
    var onReport: ((ShieldOpt) -> Unit)? = null

    // Bottom insets are left as they are.
    override fun applyBottomInsets(view: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument overrides any value set before creation; missing arguments give false.
        isShield = arguments?.getBoolean(ARG_IS_SHIELD) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ShieldDialog(
                isShield = isShield,
                onDismiss = { dismiss() },
                onConfirm = { opt ->
                    callback?.invoke(opt)
                },
                onReport = onReport,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Dim the content behind the dialog.
        dialog?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Content behind is dimmed to half strength.
            setDimAmount(0.5f)
        }
    }

    companion object {
        private const val ARG_IS_SHIELD = "arg_is_shield"

        fun newInstance(isShield: Boolean, requestShieldCallback: (Any?) -> Unit, onDismiss: () -> Any?) =
            ShieldDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_SHIELD, isShield) }
                // The profile's sheet: a report reason goes to requestShieldCallback (its report
                // text), the shield option to onDismiss (its shield confirm); 取消 calls neither.
                onReport = requestShieldCallback
                callback = { onDismiss() }
            }
    }
}
