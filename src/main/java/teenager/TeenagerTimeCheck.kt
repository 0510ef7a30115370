/*
 * Works only through the view model passed in, and its only outputs are mutableToast, a
 * FetchTeenagerContentAction launched in viewModelScope, and a TimerLoopCoroutine job stored in
 * timeJob. Times are compared by hour and minute only: formatting to HH:mm and parsing back puts
 * every value on one fixed day, so the server clock's date drops out.
 */
package teenager

import androidx.lifecycle.viewModelScope
import app.api.ApiCallCoroutine
import com.welvidor.ivp.core.api.model.ServerTimeResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.network.error.requestResult
import timer.TimerLoopCoroutine
import app.ui2.LogHolder

/**
 * 青少年时间检查：检查服务器时间是否处于 22:00-06:00 时段，
 * 处于该时段或请求失败时通知提示，否则获取青少年资讯并开启到 22:00 的计时
 */
class TeenagerTimeCheck(
    private val viewModel: TeenagerModeContentViewModel,
) {
    suspend fun run() {
        val result = requestResult(ApiCallCoroutine(1, 21, null))
        if (result is HttpResult.Success) {
            val systemTime = (result.data as ServerTimeResponse).systemTime
            // This stays false if parsing throws, which leads to the unlocked path.
            var isTimeAllowed = false

            try {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val currentTime = Calendar.getInstance()
                currentTime.time = sdf.parse(sdf.format(Date(systemTime)))
                val startTime = Calendar.getInstance()
                startTime.time = sdf.parse("22:00")
                val endTime = Calendar.getInstance()
                endTime.time = sdf.parse("06:00")
                // 06 is not after 22, so endTime moves to the next day and the window spans
                // midnight, ending at 06:00 on the day after startTime.
                if (endTime[Calendar.HOUR_OF_DAY] <= startTime[Calendar.HOUR_OF_DAY]) {
                    endTime.add(Calendar.DAY_OF_MONTH, 1)
                }
                LogHolder.logger.debug()
                // Both ends are inclusive. For example, 23:30 passes here because it lies between
                // 22:00 and the next day's 06:00.
                isTimeAllowed = currentTime.compareTo(startTime) == 0 || currentTime.after(
                    startTime
                ) && currentTime.before(
                    endTime
                ) || currentTime.compareTo(endTime) == 0
                if (!isTimeAllowed) {
                    // 时段跨过午夜，按次日再比较一次
                    currentTime.add(Calendar.DAY_OF_MONTH, 1)
                    isTimeAllowed =
                        currentTime.compareTo(startTime) == 0 || currentTime.after(startTime) && currentTime.before(
                            endTime
                        ) || currentTime.compareTo(endTime) == 0
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            LogHolder.logger.debug()
            if (isTimeAllowed) {
                viewModel.mutableToast.value = true
            }else{
                viewModel.viewModelScope.launch {
                    // 获取青少年资讯
                    FetchTeenagerContentAction(viewModel).run()
                }
                // 计算距当天 22:00 的毫秒数，并开启计时
                val localTime = try {
                    val calendar = Calendar.getInstance()
                    LogHolder.logger.debug()
                    val parts = "22:00".split(":")
                    calendar.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                    calendar.set(Calendar.MINUTE, parts[1].toInt())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    LogHolder.logger.debug()
                    // Today's 22:00 on the device clock minus the server time gives the delay.
                    // With matching clocks, a server time of 20:00 gives 7,200,000 ms.
                    calendar.timeInMillis - systemTime
                } catch (e: Exception) {
                    LogHolder.logger.error()
                    // On failure the timer gets a zero delay.
                    0L
                }
                viewModel.timeJob = viewModel.viewModelScope.launch(
                    block = TimerLoopCoroutine(localTime, viewModel, null, 5)
                )
            }
        } else {
            viewModel.mutableToast.value = true
        }
    }
}
