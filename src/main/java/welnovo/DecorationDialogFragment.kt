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
        // Every value dismisses the dialog, including a value already held when the observer
        // becomes active; the value itself is ignored.
        viewModel.equippedFrameId.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun getDecoration(): Decoration<*> {
        return uiModel
    }
}
