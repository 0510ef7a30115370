/*
 * Holds report state for one dialog; ids and the reported user's info are read from and written
 * back to the saved state handle, so they survive recreation. LoadReportInfoJob fills the info or
 * signals failure through loadingEvents, and submitReport builds request parameters from it for
 * SubmitReportJob, which reports success through toastEvents.
 */
package app.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import user.UserUtils
import app.coroutine.util.ResultLoader
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,

        val reportRepository: UserCardInfoUseCase,

        val userRepository: ResultLoader
) : ViewModel() {

    /**
     * Missing keys fall back to 0 and an empty room id; userId is a var so setUserInfo can replace
     * it.
     */
    var userId: Int = savedStateHandle["userId"] ?: 0
    val roomId: String = savedStateHandle["roomId"] ?: ""
    /**
     * Read once, when the ViewModel is created.
     */
    val currentUser: User = UserUtils.getUser()

    /**
     * Starts from the saved info, null when none was stored.
     */
    val reportInfoState = MutableStateFlow<ReportUserInfo?>(savedStateHandle["report_info"])
    val reportInfoFlow = reportInfoState.asStateFlow()
    /**
     * No replay or buffer: events emitted while nothing collects are dropped.
     */
    val loadingEvents = MutableSharedFlow<Unit>()
    val loadingFlow = loadingEvents.asSharedFlow()

    val toastEvents = MutableSharedFlow<Boolean>()
    val toastEventsFlow = toastEvents.asSharedFlow()

    fun setUserInfo(userId: Int, reportUserInfo: ReportUserInfo?) {
        // Writes the handle first, then the live fields, so a later recreation restores the same
        // values.
        savedStateHandle["userId"] = userId
        savedStateHandle["report_info"] = reportUserInfo
        this.userId = userId
        reportInfoState.value = reportUserInfo
    }

    /** Loads the reported user's info for the report screen; a failure is told through loadingFlow. */
    fun checkReportEligibility() {
        viewModelScope.launch {
            LoadReportInfoJob(this@ReportViewModel).run()
        }
    }

    fun submitReport(msg: String, triggerId: Int?) {
        // Without loaded info nothing is sent.
        val userInfo = reportInfoFlow.value ?: return
        val reportParams = ImiRequestMap().apply {
            addFromType()
            com.google.protobuf.SharedHelpers.E(userId, this, "ti", "tn", userInfo.nickname.shortName)
            com.google.protobuf.SharedHelpers.E(currentUser.uid, this, "fi", "fn", currentUser.nickName)
            put("roomId", roomId)
            put("isEmcee", userInfo.isHost)
            put("msg", msg)
            // A null triggerId leaves "type" out of the request.
            triggerId?.let { put("type", it) }
        }

        viewModelScope.launch {
            SubmitReportJob(this@ReportViewModel, reportParams).run()
        }
    }
}
