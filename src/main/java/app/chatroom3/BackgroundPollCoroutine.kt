/*
 * Runs one suspend check chosen by caseIndex and returns its result untyped. The checks are
 * whether value is stored as a FocusId userId, two comparisons on value, a wait for
 * RsaEncryptor.readyState to turn true, and a 100 ms pause that returns Unit. Any other index
 * starts a loop that never returns.
 */
package app.chatroom3

import app.ui2.ActivityStack
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.RsaEncryptor
import com.welvidor.ivp.core.data.FocusId
import com.welvidor.ivp.core.data.FocusId_
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay

internal class BackgroundPollCoroutine(private val caseIndex: Int, private val value: Int) {
    suspend fun run(): Any? {
        when (caseIndex) {
            0 -> return hasFocus(value)
            1 -> return value > 0
            2 -> return value != -1
            3 -> {
                // Suspends until readyState emits true, so the returned value is always true.
                return RsaEncryptor.readyState.first { it }
            }
            4 -> delay(100L)
            else -> pollTeenagerPassword()
        }
        return Unit
    }

    private fun hasFocus(userId: Int): Boolean {
        val all = CommonUtils.boxStore.boxFor(FocusId::class.java).all
        val ids = ArrayList<String>()
        for (item in all) {
            ids.add(item.userId)
        }
        ids.toString()
        LogHolder.instance.logInfo()

        val userIdStr = userId.toString()

        // Matches the decimal string of userId case-sensitively against stored FocusId entries.
        val bufferAuthority = CommonUtils.boxStore.boxFor(FocusId::class.java)
            .query()
            .equal(FocusId_.userId, userIdStr, io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()

        return bufferAuthority.isNotEmpty()
    }

    private suspend fun pollTeenagerPassword(): Nothing {
        val delayMillis = 2400L * 1000L // 40 minutes
        while (true) {
            delay(delayMillis)
            // Every 40 minutes, this reopens the teenager password screen unless
            // TeenagerPwdActivity is already running; only cancellation stops the loop.
            if (!ActivityStack.getInstance().isRunning(TeenagerPwdActivity::class.java.name)) {
                IvpCommonUtils.openTeenagerPassword(true)
            }
        }
    }
}
