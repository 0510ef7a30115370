/*
 * Handles input by kind: kind 0 checks a mobile number and may start the bind request, and any
 * other kind flips the password visibility flag.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.sdk.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch

internal class MobileInputHandler(
    private val viewModel: BindAccountViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val mobile = value as String
                // The number must be exactly 11 digits, so "1380013800" (10 digits) or a number
                // containing a space is rejected with a toast.
                if (!Pattern.compile("^[0-9]{11}$").matcher(mobile).find()) {
                    ToastUtils.showToastResource(R.string.imi_need_correct_num)
                } else if ((viewModel._step.value as Number).toInt() <= 0) {
                    viewModel.viewModelScope.launch {
                        viewModel.bindRequestCoroutine(mobile)
                    }
                }
            }
            else -> {
                val passwordVisible = viewModel._visible
                passwordVisible.value = !(passwordVisible.value as Boolean)
            }
        }
    }
}
