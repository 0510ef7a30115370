/*
 * Shows one border's detail, parsed from the "msg_border" argument in onAttach, and shares
 * BorderViewModel with its parent fragment so both see the same border list. initView observes
 * that list through MultiLambda(8, this), and getDecoration returns the parsed model, so it cannot
 * be called before onAttach.
 */
package app.border3

import android.content.Context
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.decoration.ui.DecorationDetailFragment
import app.fire.MultiLambda
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DecorationPreviewFragment : DecorationDetailFragment() {
    lateinit var uiModel: DecorationUIModel.Decoration<*>

    // The border list's view model (the parent fragment's), where "使用" applies the border.
    val viewModel by viewModels<BorderViewModel>(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException when the arguments or the parcelable are missing.
        uiModel = requireNotNull(
            arguments?.let {
                BundleCompat.getParcelable(
                    it,
                    "msg_border",
                    DecorationUIModel.Decoration::class.java,
                )
            },
        )
    }

    override fun initView() {
        val multiLambda = MultiLambda(8, this)
        viewModel.borderList.observe(viewLifecycleOwner, Observer(multiLambda))
    }

    override fun getDecoration(): DecorationUIModel.Decoration<*> {
        return uiModel
    }
}
