@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chatroom.util.RetrievePasswordScreen
import login2.LoginViewModel

// Another version's last branch of app.draw.PostLambda (the retrieve-password screen's content on the
// login flow's view model), moved out of it: nothing in the tree builds PostLambda with a kind above 9,
// and the screen object it calls exists nowhere.
class PostLambdaUnused(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            else -> RetrievePasswordScreen.Content(second as LoginViewModel, first as Function0<Unit>, third as Function1<Any?, Unit>, arg1 as Composer, updateChangedFlags(9))
        }
        return Unit
    }
}
