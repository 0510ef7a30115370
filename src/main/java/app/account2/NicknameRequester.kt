/*
 * Sends profile info for the current user as request 1008, tagging strings as type 0 and ints as
 * type 2. It also checks a locally stored marker of the last nickname edit.
 */
package app.account2

import android.content.Context
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.coroutine.util.ResultLoader
import app.ui2.ToastUtils

class NicknameRequester @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val networkApi: ResultLoader,
) {
    suspend fun sendStringInfo(info: String): Any {
        return networkApi.awaitResult<Any>(
            1008,
            buildRequest(0, info),
        )
    }

    suspend fun sendIntInfo(info: Int): Any {
        return networkApi.awaitResult<Any>(
            1008,
            buildRequest(2, info),
        )
    }

    fun buildRequest(type: Int, info: Any): ImiRequestMap {
        return ImiRequestMap().apply {
            put("uid", userRepository.uid())
            put("info", info)
            put("type", type)
        }
    }

    suspend fun isNicknameEditedToday(): Boolean {
        // The key is per uid, so uid 42 reads lastEditNick-42 from the parenting preferences. The
        // result is true only when the stored text equals today's yyyy-MM-dd in the device's
        // default time zone.
        val key = "lastEditNick-".plus(userRepository.uid())
        val value =
            ToastUtils.getContext().getSharedPreferences("parenting", Context.MODE_PRIVATE)
                .getString(key, "")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        return value == today
    }
}
