package io.rong.push

import androidx.lifecycle.viewModelScope
import app.ai.EditRequestCoroutine
import app.ai.TickerCoroutine
import app.coroutine3.e2_2
import app.norsatia.NorsatiaMessageParser
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import kotlinx.coroutines.launch
import photostyle.EditRequest
import photostyle.EditState
import photostyle.PhotoEditFragment

// Another version's kinds 5 (an AI photo-style edit screen), 7 (the older Norsatia parser's shut-up
// toast) and 8 (a photo-delete result), moved out of DeferredActionRunnable: nothing in the app constructs these kinds,
// and the screen, view-model members and result holder they take exist nowhere (app.ai's
// PhotoEditFragment has no style list; NorsatiaMessageParser stays out of the build).
class b_2Unused(val action: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (action) {
            5 -> {
                target as PhotoEditFragment
                val initialPrompt = argument as String
                val selectedStyle = target.styleAdapter?.findSelectedStyle()
                val imageUrl = selectedStyle?.modelImageUrl
                LogHolder.d(imageUrl)
                // No selected style, or one without a model image, falls back to plain generation
                // and ignores the prompt.
                if (imageUrl.isNullOrEmpty()) {
                    target.viewModel.generate()
                } else {
                    val viewModel = target.viewModel
                    val request = EditRequest(initialPrompt, imageUrl)
                    // The state is set before either coroutine is launched.
                    viewModel.uiState.k(EditState(5))
                    // Only the ticker's Job is stored; the request coroutine's Job is not kept.
                    viewModel.tickerJob = viewModel.viewModelScope.launch(block = TickerCoroutine(viewModel, null))
                    viewModel.viewModelScope.launch(block = EditRequestCoroutine(viewModel, request, null))
                }
            }
            7 -> {
                target as NorsatiaMessageParser
                val userName = argument as String
                ToastUtils.showToastText(
                    target.listener.getString(R.string.imi_room_tip_my_shutup, IvpCommonUtils.truncateName(userName))
                )
            }
            8 -> {
                target as e2_2
                val aty = argument as PhotoManagementActivity
                val pot = target.t()
                // -1 means no position to remove; hideLoading still runs in that case.
                if (pot != -1) {
                    aty.photoAdapter.remove(pot)
                    aty.onPhotoRemoved()
                }
                aty.hideLoading()
            }
        }
    }
}
