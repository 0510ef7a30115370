/*
 * Shows a detail dialog for one horn decoration, whose model newInstance stores as a parcelable
 * argument and onAttach reads back, so it is set before initViews or getDecoration run. The view
 * model is shared with the parent fragment, and its replace-success event marks the held horn as
 * in use and rebinds the use button.
 */
package com.welvidor.natives.ivp.mainpage.horn

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.HornModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HornDetailDialogFragment : Hilt_HornDetailDialogFragment() {

    /**
     * Scoped to the parent fragment, so this dialog observes the same HornViewModel instance the
     * parent uses.
     */
    private val viewModel by viewModels<HornViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    lateinit var uiModel: DecorationUIModel.Decoration<HornModel>

    override fun initViews() {
        viewModel.replaceSuccess.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                uiModel = uiModel.copy(
                    model = uiModel.model.copy(inUse = true),
                )
                bindUseButton(uiModel.model)
            }

        }
    }

    override fun getDecoration(): DecorationUIModel.Decoration<HornModel> {
        return uiModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        uiModel = requireNotNull(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_ANIM_AVATAR, DecorationUIModel.Decoration::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_ANIM_AVATAR) as? DecorationUIModel.Decoration<*>
                }
            } as DecorationUIModel.Decoration<HornModel>?,
        )
        Timber.d("uiModel: $uiModel")
    }

    companion object {
        const val ARG_ANIM_AVATAR = "anim_avatar"
        fun newInstance(car: DecorationUIModel.Decoration<HornModel>): HornDetailDialogFragment {
            return HornDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ANIM_AVATAR, car)
                }
            }
        }
    }
}
