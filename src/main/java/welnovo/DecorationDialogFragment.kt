package welnovo

import android.content.Context
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import dagger.hilt.android.AndroidEntryPoint
import app.util.BundleUtils
import app.callback.CallbackHub

@AndroidEntryPoint
class DecorationDialogFragment : HiltFragmentBase() {

    // Shares the view model of the avatar list that shows this dialog
    private val viewModel by viewModels<WelnoVoViewModel>(ownerProducer = { requireParentFragment() })
    private lateinit var uiModel: Decoration<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val decoration = arguments?.let {
            BundleUtils.getParcelableCompat(it, "anim_avatar", Decoration::class.java)
        }
        // Throws IllegalArgumentException when arguments are missing or hold no Decoration under
        // "anim_avatar", so the dialog cannot be shown without one.
        uiModel = requireNotNull(decoration)
        CallbackHub.logInfo("decoration: $uiModel")
    }

    override fun initView() {
        // Every new value dismisses the dialog; a value already held when the observer
        // is registered is skipped. The value itself is ignored.
        var skipHeld = viewModel.equippedFrameId.value != null
        viewModel.equippedFrameId.observe(viewLifecycleOwner) {
            if (skipHeld) {
                skipHeld = false
                return@observe
            }
            dismiss()
        }
    }

    override fun getDecoration(): Decoration<*> {
        return uiModel
    }
}
