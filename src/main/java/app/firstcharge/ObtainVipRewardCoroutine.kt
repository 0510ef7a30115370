/*
 * Sends request 2201 to claim the VIP-level reward, with pack id 0. On success it marks
 * vipUpgradePackStatusList[position] as 1, republishes the grade model and posts a toast. Other
 * results go to handleResult.
 */
package app.firstcharge

import util.AppUtils
import app.network.error.handleResult
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

suspend fun obtainVipReward(
    viewModel: FirstChargeViewModel,
    vipLevel: Int,
    position: Int
) {
    when (val result = viewModel.repository.awaitResult<Any>(
        2201,
        AppUtils.buildVipPackageRequest(viewModel.sessionId, vipLevel, 0)
    )) {
        is HttpResult.Success -> {
            viewModel.gradeModel.value?.apply {
                vipUpgradePackStatusList[position] = 1
                // Re-setting the same object triggers FirstChargeObserver to rebuild the list.
                viewModel.mutableGrade.value = this
            }
            viewModel._toast.value = UiText.StringResource(R.string.imi_vip_obtain_success_hint)
        }
        else -> result.handleResult()
    }
}
