/*
 * A click listener for the greeting settings screen whose action depends on the type passed in. It
 * drives the panel switcher (back, open the emotion panel, reset), forwards a click to the emotion
 * icon, submits the typed greeting, or closes the screen. The submit branch talks to the server on
 * the view model's scope and reports back only by setting that model's content or failure
 * LiveData.
 */
package greeting

import android.view.View
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.rongim.greeting.GreetingSettingActivity
import kotlinx.coroutines.launch
import app.network.error.handleResult
import app.ui2.ToastUtils
import app.ui2.CommonUtils

class GreetingClickListener(
    private val activity: GreetingSettingActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.binding.panelSwitch.onBackPressed()
            }

            1 -> {
                // attach runs on every click of this button, before switchToPanel shows the
                // emotion view.
                activity.binding.emotionView.attach(
                    activity.supportFragmentManager,
                    activity.lifecycle,
                )
                activity.binding.panelSwitch.switchToPanel(activity.binding.emotionView)
            }

            2 -> {
                activity.binding.inputView.emotionIconView.performClick()
            }

            3 -> {
                activity.binding.panelSwitch.resetPanelState()
            }

            4 -> {
                val greeting: String = activity.binding.textInput.text.toString().trim()
                // The text is trimmed first, so "  hi there " counts as 8 characters and passes,
                // while "abcd" gets a toast and no request is sent.
                if (greeting.length < 5) {
                    ToastUtils.showToastText("最少需要输入5个字")
                    return
                }
                val viewModel: GreetingSettingViewModel = activity.viewModel.value
                viewModel.viewModelScope.launch {
                    val userId = CommonUtils.getCurrentUid()
                    // Uses the same handling as GreetingSettingViewModel.submit: only a success
                    // writes content, a -505 failure sends its message to failure, and any other
                    // result goes to handleResult.
                    when (val result = viewModel.apiClient.awaitResult(2470, hashMapOf(Pair("userId", userId), Pair("cmd", 1), Pair("content", greeting)))) {
                        is HttpResult.Success -> {
                            viewModel.mutableContent.value = greeting
                        }

                        is HttpResult.Failure -> {
                            if (result.code == -505) {
                                viewModel.mutableFailure.value = result.message
                            } else {
                                result.handleResult()
                            }
                        }

                        else -> result.handleResult()
                    }
                }
            }

            else -> {
                // Any open panel is closed before the activity finishes.
                activity.binding.panelSwitch.onBackPressed()
                activity.finish()
            }
        }
    }
}
