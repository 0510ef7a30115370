/*
 * Holds the target of a user report and sends the report. The target's id and info come from saved
 * state or saveReportTarget, can be refreshed from the user card request, and are published
 * through reportInfoLiveData. requestReport reads that LiveData, so it sends nothing until a
 * target is known. A successful send sets reportSuccessLiveData to true.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.ivp.core.data.model.IvpNickname
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userCardInfoUseCase: UserCardInfoUseCase,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Falls back to 0 when no id was saved; it is a var because saveReportTarget replaces it.
     */
    private var userId: Int = savedStateHandle["userId"] ?: 0

    val reportInfo: ReportUserInfo? = savedStateHandle["report_info"]

    private val isMystery: Boolean = savedStateHandle["mystery"] ?: false
    private val roomId: String = savedStateHandle["roomId"] ?: ""

    private val user = UserDao.getUser()

    /**
     * Seeded only when saved info is present, so observers get no value until requestUserInfo or
     * saveReportTarget sets one.
     */
    private val mutableReportInfo = MutableLiveData<ReportUserInfo>().also { liveData ->
        reportInfo?.let { liveData.value = reportInfo }
    }
    val reportInfoLiveData: LiveData<ReportUserInfo> = mutableReportInfo

    private val mutableReportSuccess = MutableLiveData<Boolean>()
    val reportSuccessLiveData: LiveData<Boolean> = mutableReportSuccess

    fun requestReport(
        message: String,
        reportType: Int? = null,
    ) {
        // Returns without sending when no target info has been set yet.
        val reportInfo = reportInfoLiveData.value ?: return
        val params = Mobile.chatMessageRequest(
            userId,
            reportInfo.nickname.name,
            user.uid,
            user.nickName,
            roomId,
            message,
            reportInfo.nickname.mystery,
        )
        reportType?.let { params["type"] = it }
        viewModelScope.launch {
            emptyDataUseCase.doRequest(
                protocol = 2203,
                params = params,
            ).onSuccessElse {
                mutableReportSuccess.value = true
            }
        }
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            userCardInfoUseCase.requestUserCardInfo(userId, user.uid, roomId)
                .ifSuccessElse { httpResult ->
                    val networkUserInfo = httpResult.data as NetworkUserCardInfo
                    // The mystery flag comes from the saved mystery argument, not from the server
                    // response, and requestReport later sends that flag.
                    mutableReportInfo.value = ReportUserInfo(
                        avatar = networkUserInfo.avatar,
                        nickname = IvpNickname(networkUserInfo.nickName, isMystery),
                    )
                }
        }
    }

    fun saveReportTarget(userId: Int, reportInfo: ReportUserInfo) {
        // Writing to the handle keeps the new target across process recreation, while the field
        // and LiveData updates take effect for this instance.
        savedStateHandle["userId"] = userId
        savedStateHandle["report_info"] = reportInfo
        this.userId = userId
        this.mutableReportInfo.value = reportInfo
    }
}
