/*
 * Sends request 2202 to claim the supremacy pack for the given VIP level and pack id. On success
 * it marks infoList[position] as 1, republishes the model and posts a success toast. Any other
 * result goes to handleResult.
 */
package app.firstcharge

import util.AppUtils
import app.network.error.handleResult
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.sdk.R

suspend fun obtainSupremacyReward(
    viewModel: FirstChargeViewModel,
    superPack: SuperPack,
    position: Int
) {
    when (val result = viewModel.repository.awaitResult<Any>(
        2202,
        AppUtils.buildVipPackageRequest(viewModel.sessionId, superPack.vipLevel, superPack.packId)
    )) {
        is HttpResult.Success -> {
            // With no model loaded, only the toast is posted. A position outside infoList throws.
            viewModel.superModel.value?.apply {
                infoList[position] = 1
                // Assigning the same instance still notifies observers, so the list redraws with
                // the claimed flag.
                viewModel.mutableSuperModel.value = this
            }
            viewModel._toast.value =
                UiText.StringResource(R.string.imi_supremacy_obtain_success_hint)
        }
        else -> result.handleResult()
    }
}
