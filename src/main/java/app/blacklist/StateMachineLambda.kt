/*
 * Packs several small coroutine bodies into one suspend function object, choosing the body by a
 * case index fixed at construction and casting one captured value to the type that case needs. The
 * cases refresh a blacklist view model, call a captured suspend lambda after a wait, fetch two
 * lists, show a sign-in dialog from stored data, count down Compose int or long state by one step,
 * and decode a resource bitmap. Only the bitmap case returns something other than Unit. A captured
 * value of the wrong type for its case fails with ClassCastException.
 */
package app.blacklist

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.mainpage.signin.toSignInModel
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel
import app.signin.SignInDialog
import com.welvidor.natives.ivp.setting.DebugSettingActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Any caseIndex not matched below falls through to the long countdown branch.
 */
internal class StateMachineLambda(
    private val caseIndex: Int,
    private val captured: Any?,
) : suspend (CoroutineScope) -> Any? {

    // Resource id decoded by the resource bitmap case
    private var resId: Int = 0

    /**
     * Fixes case 23 with resources as the captured value, then stores resId so the bitmap branch
     * can read it.
     */
    constructor(resources: Resources, resId: Int) : this(23, resources) {
        this.resId = resId
    }

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                // The current user's blacklist is fetched and, on success, replaces the stored rows.
                (captured as BlacklistViewModel).refresh()
                return Unit
            }
            1 -> {
                // Scope cancellation during this 8000 ms delay skips the captured call.
                delay(8000)
                (captured as suspend () -> Unit).invoke()
                return Unit
            }
            5 -> {
                val viewModel = captured as DalvoTecViewModel
                // Background list is fetched before the user's own list, one after the other.
                viewModel.fetchBgList()
                viewModel.fetchMyList()
                return Unit
            }
            8 -> {
                val debugSettingActivity = captured as DebugSettingActivity
                val repo = debugSettingActivity.settings
                val userId = CommonUtils.getCurrentUid()

                val signInInfo = repo.getSignInInfo(userId)

                // The dialog shows only when stored info exists and converts to a non-null model;
                // otherwise nothing happens.
                if (signInInfo != null) {
                    val signInModel = signInInfo.toSignInModel()
                    if (signInModel != null) {
                        val signInDialog = SignInDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("sign_in_response", signInModel)
                        signInDialog.arguments = bundle
                        signInDialog.show(debugSettingActivity.supportFragmentManager, null)
                    }
                }

                return Unit
            }
            21 -> {
                val counter = captured as MutableIntState
                // Each call takes at most one step, so the caller repeats it to count down: 3
                // becomes 2 after one second, and 0 or below returns at once.
                if (counter.intValue <= 0) {
                    return Unit
                }

                delay(1000.milliseconds)
                counter.intValue = counter.intValue - 1
                return Unit
            }
            23 -> {
                // The decoded bitmap is the result, or null if decoding fails.
                return BitmapFactory.decodeResource(captured as Resources, resId)
            }
            else -> {
                val counter = captured as MutableLongState
                if (counter.longValue <= 0L) {
                    return Unit
                }

                delay(1000.milliseconds)
                counter.longValue = counter.longValue - 1L
                return Unit
            }
        }
    }
}
