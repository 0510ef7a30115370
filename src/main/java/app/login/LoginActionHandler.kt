/*
 * Turns one callback value into a LoginActivity action, picked by the type fixed at construction,
 * so one class can serve as several (Any?) -> Unit callbacks. The value must match the type: a
 * no-argument function for 0, a Boolean for 1, ignored for 2 and 3, and a String code for any
 * other type; a mismatched value fails its cast with ClassCastException.
 */
package app.login

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.draw.ComposeFragment
import kotlinx.coroutines.launch
import app.settings2.ActionDispatcher

class LoginActionHandler(
    val activity: LoginActivity,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(action: Any?) {
        when (type) {
            0 -> {
                val onAgree = action as () -> Unit
                val fragment = ComposeFragment().apply {
                    this.viewModel = ActionDispatcher(12, this@LoginActionHandler.activity, onAgree)
                }
                fragment.show(activity.supportFragmentManager, null)
            }
            1 -> {
                activity.toggleLoading(action as Boolean)
            }
            2 -> {
                activity.setLoginPageVisible(true)
            }
            3 -> {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                activity.finish()
            }
            else -> {
                val code = action as String
                val viewModel = activity.getLoginViewModel()
                val map = ImiRequestMap()
                map.put("code", code)
                map.addFromType()
                map.put("appId", CommonUtils.getWxAppId())
                // The request runs on the view model's scope, so it is cancelled with the view
                // model rather than with the activity.
                viewModel.viewModelScope.launch(block = WxLoginJob(map, viewModel))
            }
        }
    }
}
