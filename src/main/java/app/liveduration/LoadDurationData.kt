package app.liveduration

import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Requests the live durations of userId between the two dates; the result goes to dates. */
fun DurationSetViewModel.loadDurationData(userId: Int, startTime: String, endTime: String) {
    val request = Mobile.timeRangeRequest(userId, startTime, endTime) as ImiRequestMap
    viewModelScope.launch { DurationDataLoader(request, this@loadDurationData).load() }
}
