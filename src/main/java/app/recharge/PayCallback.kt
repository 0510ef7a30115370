/*
 * Pay helpers for RechargeFragment: they send a WeChat SDK request, start the Alipay progress in
 * the fragment's lifecycle scope, and clear the success flag.
 */
package app.recharge

import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import kotlinx.coroutines.launch

fun RechargeFragment.paySendWxReq(req: BaseReq) {
    // The API is created on first use and kept in wxApi for later requests; requireContext throws
    // if the fragment is detached.
    if (wxApi == null) {
        wxApi = IvpCommonUtils.createWxApi(requireContext())
    }
    wxApi?.sendReq(req)
}

fun RechargeFragment.payShowAliPay(orderInfo: String) {
    lifecycleScope.launch { showAlipayProgress(orderInfo) }
}

fun RechargeFragment.payResetSuccess(reset: Boolean) {
    // Only ever clears the flag, and it writes value, so it must run on the main thread.
    if (reset) viewModel.paySuccessState.value = false
}
