/*
 * Handles three kinds of events for the exchange-code screen, chosen by type. Type 0 sends the
 * entered code to the view model. Type 1 closes the screen on a true one-shot value. Any other
 * type shows a UiText as a toast. The expected class of the argument depends on type.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.widget.ClearEditText
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import app.lazy2.OneShot
import kotlinx.coroutines.launch
import app.ui2.ToastUtils

class ExchangeCodeClickHandler(
    private val activity: ExchangeCodeActivity, private val type: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                // Trimmed so that input made only of spaces counts as empty and shows the tip
                // instead of sending a request.
                val key = (activity.binding.editText as ClearEditText).text?.toString()?.trim()
                if (key.isNullOrEmpty().not()) {
                    val viewModel = activity.viewModel
                    val params = ImiRequestMap()
                    with(params) {
                        put("uid", viewModel.uid)
                        addFromType()
                        addChannelId()
                        // key!! cannot throw here, because this branch runs only when key is
                        // non-null and non-empty.
                        put("key", key!!)
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.exchangeCode(params)
                    }
                } else {
                    ToastUtils.showToastResource(R.string.imi_exchangecode_tip)
                }
            }
            1 -> {
                // Finishes only when get() returns exactly true; false or null leaves the screen
                // open.
                if ((it as OneShot<*>).get() == true) {
                    activity.finish()
                }
            }
            else -> {
                ToastUtils.showToastText((it as UiText).resolveString(activity))
            }
        }
    }
}
