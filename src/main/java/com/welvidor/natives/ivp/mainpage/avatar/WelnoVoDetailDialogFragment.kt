/*
 * Shows the details of one decoration wrapping a WelnoVoModel. newInstance puts it into the
 * arguments and onAttach reads it back into uiModel, so onAttach must run before initViews or
 * getDecoration touches the lateinit field. A successful replace event from the shared view model
 * marks the model as in use and rebinds the use button.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelnoVoDetailDialogFragment : Hilt_WelnoVoDetailDialogFragment() {

    /**
     * Scoped to the parent fragment, so this dialog shares one instance with it and sees replace
     * results the parent triggers.
     */
    private val viewModel: WelnoVoViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private lateinit var uiModel: Decoration<WelnoVoModel>

    override fun initViews() {
        viewModel.replaceSuccess.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                uiModel = uiModel.copy(model = uiModel.model.copy(inUse = true))
                bindUseButton(uiModel.model)
            }
        }
    }

    override fun getDecoration() = uiModel

    companion object {
        const val ANIM_AVATAR_KEY = "anim_avatar"
        fun newInstance(car: Decoration<WelnoVoModel>): WelnoVoDetailDialogFragment {
            return WelnoVoDetailDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(ANIM_AVATAR_KEY, car) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val decoration = arguments?.let {
            // API 33 and up use the typed lookup; older versions cast the untyped result, so a
            // wrong type becomes null and fails requireNotNull.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ANIM_AVATAR_KEY, Decoration::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ANIM_AVATAR_KEY) as? Decoration<*>
            }
        }
        @Suppress("UNCHECKED_CAST")
        uiModel = requireNotNull(decoration) as Decoration<WelnoVoModel>
        Timber.d("uiModel: $uiModel")
    }
}
