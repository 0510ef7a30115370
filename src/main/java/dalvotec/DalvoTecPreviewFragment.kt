/*
 * Shows one decoration that the list fragment passes in its arguments. It shares the parent
 * fragment's view model, so its actions change the list's state.
 */
package dalvotec

import android.content.Context

import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel

@AndroidEntryPoint
class DalvoTecPreviewFragment : BaseHiltFragment() {

    // The list's view model (the parent fragment's), whose owned backgrounds "使用" changes.
    private val viewModel: DalvoTecViewModel by viewModels(ownerProducer = { requireParentFragment() })
    lateinit var uiModel: Decoration<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull throws if the arguments or the "room_bg" parcelable are missing. Reading
        // it in onAttach makes uiModel ready before initView or getDecoration use it.
        uiModel = requireNotNull(arguments?.let {
            BundleCompat.getParcelable(it, "room_bg", Decoration::class.java)
        })
    }

    override fun initView() {
        val roomBgs = viewModel.getCombinedBgList()
        viewLifecycleOwner.lifecycleScope.launch {
            // Values are discarded; collecting only keeps the flow active until the view is
            // destroyed.
            roomBgs.collect { }
        }
    }

    override fun getDecoration(): Decoration<*> = uiModel
}
