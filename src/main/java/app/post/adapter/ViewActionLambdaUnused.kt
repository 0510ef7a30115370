package app.post.adapter

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R.string
import app.misc.SuspendLambdaHolder
import login.flow.LoginViewModel
import app.account2.BindAccountViewModel
import app.activation.ActivationHandler
import kotlinx.coroutines.launch

// Another version's kinds of app.post.adapter.ViewActionLambda (the bind-account check, an activation
// switch, the phone login's ticket login), moved out of it: nothing in the tree constructs these kinds
// (ViewActionLambda is built with 0, 1, 2 and 10), and the members they read exist nowhere.
class ViewActionLambdaUnused(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (opcode) {
        7 -> { val viewModel = first as BindAccountViewModel; val phoneNumber = second as String; p1 as HttpResult.Success<*>
            viewModel._toast.setValue(UiText.StringResource(string.imi_activity_bind_check, phoneNumber))
            // Any earlier bind check job is cancelled before a new one is stored, so only the
            // latest is kept.
            viewModel.bindCheckJob?.cancel(null)
            viewModel.bindCheckJob = viewModel.viewModelScope.launch(block = SuspendLambdaHolder(7, viewModel, null))
            Unit }
        9 -> { val handler = first as ActivationHandler; val state = second as MutableState<Boolean>; val value = p1 as Boolean
            state.value = value
            // Enabling calls activate(), while disabling only clears the active flag.
            if (value) handler.activate() else handler.active = false
            Unit }
        else -> { val activity = first as PhoneLoginActivity; val phone = second as String
            val ticket = p1 as String
            (activity.viewModelLazy.value as LoginViewModel).loginWithTicket(phone, ticket)
            Unit }
    }
}
