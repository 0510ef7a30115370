/*
 * Shows the details of one DalvoTec decoration and keeps its use button current. newInstance
 * stores the decoration in the arguments, and onAttach reads it back into uiModel. While the
 * fragment is started, initViews follows the view model's combined list and rebinds the button
 * whenever an entry with the same id arrives. The view model is shared with the parent fragment,
 * so updates made there reach this dialog.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DalvoTecDetailDialogFragment : Hilt_DalvoTecDetailDialogFragment() {

    /**
     * Scoped to the parent fragment; requireParentFragment throws if this dialog has no parent
     * fragment.
     */
    private val viewModel: DalvoTecViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Set only in onAttach; being lateinit, reading it before then throws.
     */
    private lateinit var uiModel: DecorationUIModel.Decoration<DalvoTecModel>

    override fun getDecoration(): DecorationUIModel.Decoration<DalvoTecModel> = uiModel

    override fun initViews() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null list or no matching id leaves the button unchanged.
                viewModel.getCombinedBgList().collect { uiModels ->
                    // Rebind with the updated entry matching the shown background
                    uiModels
                        ?.filterIsInstance<DecorationUIModel.Decoration<DalvoTecModel>>()
                        ?.find { it.model.id == uiModel.model.id }
                        ?.let { bindUseButton(it.model) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws when the arguments are missing or hold no decoration, so create this fragment
        // through newInstance.
        uiModel = requireNotNull(
            arguments?.let {
                // API 33 and later use the typed getter, while older versions use the deprecated
                // one with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        ROOM_BG_ARG,
                        DecorationUIModel.Decoration::class.java
                    ) as DecorationUIModel.Decoration<DalvoTecModel>?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<android.os.Parcelable>(ROOM_BG_ARG) as? DecorationUIModel.Decoration<DalvoTecModel>
                }
            }
        )
    }

    companion object {
        const val ROOM_BG_ARG = "room_bg"
        fun newInstance(car: DecorationUIModel.Decoration<DalvoTecModel>): DalvoTecDetailDialogFragment {
            return DalvoTecDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ROOM_BG_ARG, car)
                }
            }
        }
    }
}
