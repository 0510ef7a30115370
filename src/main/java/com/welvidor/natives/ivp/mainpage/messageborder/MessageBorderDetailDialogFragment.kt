/*
 * Shows the details of one message border in a dialog and marks it in use once it has been
 * selected. newInstance stores the border in the arguments, and onAttach reads it into uiModel
 * before initViews or getDecoration can use it. The dialog shares MessageBorderViewModel with its
 * parent fragment and listens to that model's selected id, rebuilding uiModel when the id matches
 * this border.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageBorderDetailDialogFragment : Hilt_MessageBorderDetailDialogFragment() {
    /**
     * Because the parent fragment owns the view model, the dialog and the parent share one
     * instance; requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel by viewModels<MessageBorderViewModel>(
        ownerProducer = {
            parentStoreOwner
        },
    )
    private lateinit var uiModel: DecorationUIModel.Decoration<MessageBorderModel>

    override fun initViews() {
        viewModel.selectedChatIdLiveData.observe(viewLifecycleOwner, ::onSelectedChanged)
    }

    override fun getDecoration(): DecorationUIModel.Decoration<MessageBorderModel> {
        return uiModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the arguments are missing, border is null and requireNotNull throws, so the dialog
        // must be created through newInstance.
        val border: DecorationUIModel.Decoration<*>? = arguments?.let {
            // On API 33 and later the typed getParcelable is used; on older versions the safe cast
            // turns a wrong type into null, which also ends in the throw below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(BORDER_ARG_KEY, DecorationUIModel.Decoration::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(BORDER_ARG_KEY) as? DecorationUIModel.Decoration<*>
            }
        }
        // Only the Decoration class is checked; its model type is assumed to be
        // MessageBorderModel.
        @Suppress("UNCHECKED_CAST")
        uiModel = requireNotNull(border) as DecorationUIModel.Decoration<MessageBorderModel>
    }

    private fun onSelectedChanged(chatId: Int?) {
        val selectedId = uiModel.model.id

        // For example, a selected id of 5 with border id 5 gives a copy with inUse true. A null or
        // different id leaves uiModel unchanged and never resets it to false.
        if (chatId != null && chatId == selectedId) {
            uiModel = uiModel.copy(
                model = uiModel.model.copy(inUse = true)
            )
            bindUseButton(uiModel.model)
        }
    }

    private val parentStoreOwner: ViewModelStoreOwner
        get() = requireParentFragment()

    companion object {
        const val BORDER_ARG_KEY = "msg_border"
        fun newInstance(
            border: DecorationUIModel.Decoration<DecorationModel>
        ): MessageBorderDetailDialogFragment {
            return MessageBorderDetailDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(BORDER_ARG_KEY, border) }
            }
        }
    }
}
