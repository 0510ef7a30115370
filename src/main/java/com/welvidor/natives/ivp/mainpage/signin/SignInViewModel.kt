/*
 * Holds the state of the sign-in screen. It loads the current sign-in data from the repository,
 * exposes it and several one-shot results as LiveData, and posts sign-in and retroactive sign-in
 * requests through NetManager. Successful responses are merged into the cached SignInModel in
 * place, so applySignIn and retroactiveSignIn only change the model after loadSignInData has
 * delivered one. The retroactive count is kept in a field separate from the model, and
 * signInOrRetroactive checks that field. Each path that changes the count calls
 * setRetroactiveTime.
 */
package com.welvidor.natives.ivp.mainpage.signin

import app.signin.SignInPeriod as SignInStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkSignInResult
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.util.DateUtil
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: SignInRepository,
) : ViewModel() {

    private val signInModelData = MutableLiveData<SignInModel>()
    var signInModel: LiveData<SignInModel> = signInModelData

    private val signInSuccessData = MutableLiveData<SignInSuccess>()
    val signInSuccess: LiveData<SignInSuccess> = signInSuccessData

    private val retroactiveHintData = MutableLiveData<RetroactiveHint>()
    val retroactiveHint: LiveData<RetroactiveHint> = retroactiveHintData

    private val signInFlagData = MutableLiveData<Boolean>()
    val signInFlag: LiveData<Boolean> = signInFlagData

    /** Result 4 of a sign-in: the user must bind a phone first. */
    val needBindMobile: LiveData<Boolean> get() = signInFlag

    private val signInDayData = MutableLiveData<Int>()

    /** The day of the week (1 Monday .. 7 Sunday) that the last sign-in signed. */
    val signInDay: LiveData<Int> = signInDayData
    /**
     * Cached count of remaining retroactive sign-ins. It starts at 0, so before loadSignInData
     * succeeds, emitRetroactiveHint reports CountInadequate.
     */
    private var retroactiveTime = 0
    /**
     * Collects every emission of the repository flow for the user id from UserDao and converts
     * each successful resource to a SignInModel. When withUiUpdate is false, the model LiveData
     * and the entry state are left alone, but the retroactive count is still refreshed.
     */
    fun loadSignInData(withUiUpdate: Boolean = true) {
        viewModelScope.launch {
            repository.getSignInDataFlow(UserDao.getUidOrNegative())
                .collect { resource ->
                    ifSuccessElse(resource) {
                        val model = it.data.toSignInModel()
                        if (withUiUpdate) {
                            updateSignInModel(model)
                        }
                        setRetroactiveTime(model.retroactiveTime)
                    }
                }
        }
    }

    fun setRetroactiveTime(times: Int) {
        retroactiveTime = times
        Timber.d("current retroactive time: $times")
    }

    /**
     * Every local model change in this class goes through here, so the published model and the
     * repository's entry state stay in step.
     */
    fun updateSignInModel(model: SignInModel) {
        signInModelData.value = model
        repository.updateEntryState(model.findNextSignInEntry())
    }

    /**
     * A retroactive choice does not contact the server. It only emits a hint built from the cached
     * count, and the request itself is sent by retroactiveSignIn.
     */
    fun signInOrRetroactive(isRetroactive: Boolean) {
        if (isRetroactive) {
            emitRetroactiveHint()
        } else {
            signIn()
        }
    }

    private fun emitRetroactiveHint() {
        // Both the check and the Use value read this one copy. For example, a count of 2 gives
        // Use(2), while 0 or a negative count gives CountInadequate.
        val retroactiveTime = retroactiveTime
        if (retroactiveTime <= 0) {
            retroactiveHintData.value = RetroactiveHint.CountInadequate
        } else {
            retroactiveHintData.value = RetroactiveHint.Use(retroactiveTime)
        }
    }

    fun signIn() {
        viewModelScope.launch {
            val result = requestSignIn()
            ifSuccessElse(result) { success ->
                ToastUtil.showShortIfNotEmpty(success.data.message)
                // result codes: 0 and 3 signed in, 2 retroactive sign-in, 4 sets the sign-in flag
                when (success.data.result) {
                    0 -> {
                        applySignIn(success.data.date, false, success.data.times)
                    }

                    2 -> {
                        applySignIn(success.data.date, true, success.data.times)
                    }

                    3 -> {
                        applySignIn(success.data.date, false, success.data.times)
                    }

                    // Result 4 only raises the flag, and the model, day and count stay unchanged.
                    // Any other code not listed here does nothing beyond the toast.
                    4 -> {
                        signInFlagData.value = true
                    }
                }
            }
        }
    }

    /**
     * Marks the first unsigned weekInfo entry as signed, appends the parsed date to the month
     * list, sets SIGNED or RETROACTIVE, and stores the server's count. If the date does not parse,
     * no LiveData changes, but the count is still updated.
     */
    private fun applySignIn(date: String, isRetroactive: Boolean, times: Int) {
        val localDate = DateUtil.parseLocalDate(date)
        if (localDate != null) {
            signInModelData.value?.let { signInModel ->

                val modifiedSignInStates = signInModel.weekInfo.toMutableList()
                // Entries are marked by position, not by date. With weekInfo [signed, signed,
                // unsigned, unsigned], the third entry becomes signed whatever day the server
                // returned. If every entry is already signed, the list is left as it is.
                val signInStateIndex = modifiedSignInStates.indexOfFirst { !it.signedIn }
                if (signInStateIndex != -1) {
                    modifiedSignInStates[signInStateIndex] =
                        modifiedSignInStates[signInStateIndex].copy(signedIn = true)
                }

                updateSignInModel(
                    signInModel.copy(
                        weekInfo = modifiedSignInStates,
                        monthSignedDateList = signInModel.monthSignedDateList + localDate,
                        status = isRetroactive.run { if (this) SignInStatus.RETROACTIVE else SignInStatus.SIGNED },
                        retroactiveTime = times,
                    )
                )
            }
            // These two values are set even when no model is cached yet, because they sit outside
            // the let.
            signInSuccessData.value = SignInSuccess(localDate, isRetroactive)
            signInDayData.value = localDate.dayOfWeek.value
        }
        setRetroactiveTime(times)
    }

    /**
     * 提交补签接口
     */
    fun retroactiveSignIn() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "cmd" to 3,
                "userId" to UserDao.getUidOrNegative(),
            )

            // The body carries cmd 3 and the user id, the same shape that requestSignIn sends with
            // cmd 2.
            val result = dispatchResponse { NetManager.getMobileService().retroactiveSignIn(body = NetManager.createStampedRequestBody(map)) }
            ifSuccessElse(result) { success ->
                // result codes: 0 success, 2 not enough retroactive chances
                when (success.data.result) {
                    0 -> {
                        ToastUtil.showShortIfNotEmpty(success.data.message)

                        // Dates that do not parse are dropped silently, so only valid dates reach
                        // monthSignedDateList.
                        val plusDateList = mutableListOf<LocalDate>()
                        val dateList = success.data.plusDateList
                        dateList.forEach {
                            val date = DateUtil.parseLocalDate(it)
                            if (date != null) {
                                plusDateList.add(date)
                            }
                        }
                        // The model changes only when one is cached and the response has a status,
                        // and unlike in applySignIn, weekInfo is not touched. The count is reset
                        // to 0 in the field either way.
                        signInModelData.value?.let { signInModel ->
                            success.data.status?.let {
                                val status = it.findStatus()
                                updateSignInModel(
                                    signInModel.copy(
                                        monthSignedDateList = signInModel.monthSignedDateList + plusDateList,
                                        status = status,
                                        retroactiveTime = 0
                                    )
                                )
                            }
                        }
                        setRetroactiveTime(0)
                    }

                    2 -> {
                        // Result 2 raises the same hint as a zero cached count, with no toast.
                        retroactiveHintData.value = RetroactiveHint.CountInadequate
                    }

                    else -> {
                        ToastUtil.showShortIfNotEmpty(success.data.message)
                    }
                }
            }
        }
    }

    /**
     * The response is wrapped by dispatchResponse into an HttpResult, which signIn then passes to
     * ifSuccessElse.
     */
    private suspend fun requestSignIn(): HttpResult<NetworkSignInResult> {
        val params = hashMapOf(
            "cmd" to 2,
            "userId" to UserDao.getUidOrNegative()
        )
        return dispatchResponse {
            NetManager.getMobileService().signIn(body = NetManager.createStampedRequestBody(params))
        }
    }
}
