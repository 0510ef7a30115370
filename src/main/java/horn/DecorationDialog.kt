package horn

import android.content.Context
import androidx.fragment.app.viewModels
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.getParcelableCompat
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DecorationDialog : BaseHiltFragment() {

    // Shares the view model of the horn list that shows this dialog
    private val viewModel by viewModels<MyHornViewModel>(ownerProducer = { requireParentFragment() })

    lateinit var uiModel: Decoration<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The decoration must be passed under "anim_avatar"; attaching without it throws
        // immediately.
        uiModel = requireNotNull(arguments?.getParcelableCompat("anim_avatar", Decoration::class.java))
        LogHolder.e(uiModel)
    }

    override fun getDecoration(): Decoration<*> = uiModel

    override fun initView() {
        // Any value posted to selected closes the dialog, whichever skin id it carries; a value
        // already held when the observer is registered is skipped.
        var skipHeld = viewModel.selected.value != null
        viewModel.selected.observe(viewLifecycleOwner) {
            if (skipHeld) {
                skipHeld = false
                return@observe
            }
            dismissAllowingStateLoss()
        }

    }
}
