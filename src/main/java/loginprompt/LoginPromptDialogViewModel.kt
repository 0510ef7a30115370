package loginprompt

import com.welvidor.natives.ivp.common.util.NavUtil
import javax.inject.Inject

/**
 * The login prompt dialog's action: its confirm opens the login screen, as the screens' own login
 * prompts (BaseAppCompatActivity.showLoginDialog) do.
 */
class LoginPromptDialogViewModel @Inject constructor() {
    fun login() = NavUtil.openLogin()
}
