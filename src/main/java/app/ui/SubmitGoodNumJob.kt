/*
 * Sends the chosen good number for a package from a RollerNumDialog. On success it refreshes the
 * view model only while the fragment is active, then closes the dialog.
 */
package app.ui

import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.HttpResult

internal suspend fun RollerNumDialog.submitGoodNumJob() {
    val params = hashMapOf(
        "uid" to user.uid,
        "pkgId" to packId,
        "goodNum" to items[goodNum]
    )
    val result = requestResult {
        ApiManager.instance.apiService.setPackageNum(params)
    }
    when (result) {
        is HttpResult.Success -> {
            val fragmentActive = CommonUtils.isFragmentActive(this)
            LogHolder.i()
            if (fragmentActive) {
                viewModel.value.refreshAll()
            }
            dismiss()
        }

        else -> result.handleResult()
    }
}
