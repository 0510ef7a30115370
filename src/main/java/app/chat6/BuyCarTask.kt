/*
 * Sends the car request for the current user and carId. Success shows a toast and notifies the
 * dialog, and every other result goes to handleResult.
 */
package app.chat6

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.ui2.CommonUtils
import app.lazy2.OneShot
import app.network.error.handleResult
import app.ui2.ToastUtils

internal class BuyCarTask(private val viewModel: BadgeAndCarViewModel) {

    suspend fun execute() {
        val result =
            viewModel.norsatiaRepository.requestCarInfo(CommonUtils.getCurrentUid(), viewModel.carId)
        when (result) {
            is HttpResult.Success -> {
                ToastUtils.showToastText("购买成功")
                // The dialog observes buyDataResult and dismisses itself when this true is taken.
                viewModel.buyData.setValue(OneShot(true))
            }

            else -> {
                handleResult(result)
            }
        }
    }
}
