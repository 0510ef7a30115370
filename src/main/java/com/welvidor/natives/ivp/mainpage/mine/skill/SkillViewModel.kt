/*
 * Keeps the skill screen's state in LiveData and fills it from three network calls: loading the
 * list, toggling a skill and summoning. Loading copies the response's shared skillGiftOneNum onto
 * each bean, then starts a countdown for the first bean whose skillType is 3. A CountDownTimer
 * writes the remaining milliseconds to countdown and the remaining seconds back into that bean's
 * nextTime, so list observers re-render. A successful summon restarts that countdown at 86399
 * seconds and publishes the response to wizard; clearWizard and clearSkill reset those one-shot
 * values once they have been consumed.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SkillViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val roomId: String? = savedStateHandle["roomId"]

    /**
     * At most one timer runs: startSummonSpriteTimer cancels the previous one before replacing it,
     * and onCleared cancels it.
     */
    private var summonTimer: CountDownTimer? = null

    private var mutableSkillList = MutableLiveData<ArrayList<SkillBean>>()
    val skillList: LiveData<ArrayList<SkillBean>> = mutableSkillList

    private var mutableWizard = MutableLiveData<WizardBeanResponse?>()
    val wizard: LiveData<WizardBeanResponse?> = mutableWizard

    private var mutableSkill = MutableLiveData<SkillBean?>()
    val skill: LiveData<SkillBean?> = mutableSkill

    private var mutableCountdown = MutableLiveData<Long>()
    val countdown: LiveData<Long> = mutableCountdown

    fun loadSkillList() {
        viewModelScope.launch {
            requestSkillList().ifSuccessElse { success ->
                val data = success.data
                // The result is wrapped in an ArrayList so later updates can replace entries by
                // index; map alters the beans in place and keeps the same objects.
                mutableSkillList.value = ArrayList(data.list.map {
                    it.skillGiftOneNum = data.skillGiftOneNum
                    it
                })
                startSummonCountdown()
            }
        }
    }

    fun startSummonCountdown() {
        // Only the first bean with skillType 3 is timed, and nothing starts if there is none or
        // its nextTime is not positive; for example, a nextTime of 120 gives 120000 ms.
        mutableSkillList.value?.firstOrNull { it.skillType == 3 }?.let {
            // reset timer
            if (it.nextTime > 0) {
                startSummonTimer(TimeUnit.SECONDS.toMillis(it.nextTime.toLong()))
            }
        }
    }

    fun startSummonTimer(millis: Long) {
        mutableCountdown.value = millis
        startSummonSpriteTimer()
    }

    fun startSummonSpriteTimer() {
        // Reads the value that startSummonTimer has just stored, which is why that method sets
        // countdown before calling here.
        val millis = countdown.value.longOrZero()
        summonTimer?.cancel()
        summonTimer = null
        // Ticks once a minute, so nextTime moves in whole-minute steps; a tick with 3600000 ms
        // left stores a nextTime of 3600.
        summonTimer = object : CountDownTimer(millis, 60_000L) {
            override fun onTick(millisUntilFinished: Long) {
                mutableCountdown.value = millisUntilFinished
                updateNextTime((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                updateNextTime(0)
            }
        }
        summonTimer?.start()
    }

    fun summonSprite() {
        viewModelScope.launch {
            requestSummonSprite().ifSuccessElse { success ->
                val data = success.data
                if (data.result == 1) {
                    // Sets nextTime at once so the list shows the full wait before the first timer
                    // tick arrives.
                    updateNextTime(86399) // 24 * 60 * 60 - 1
                    startSummonTimer(TimeUnit.SECONDS.toMillis(86399))
                    mutableWizard.value = data
                } else {
                    ToastUtil.showShortIfNotEmpty(data.message)
                }
            }
        }
    }

    fun clearWizard() {
        mutableWizard.value = null
    }

    fun toggleSkill(type: Int) {
        viewModelScope.launch {
            requestSkillAction(
                skillType = type,
                applyType = 2
            ).ifSuccessElse { success ->
                val data = success.data
                if (data.result == 1) {
                    // A result of 1 means the toggle succeeded; status 0 becomes 1 and any other
                    // status becomes 0, and a copy is stored so observers of skill receive a new
                    // object.
                    mutableSkillList.value?.let { list ->
                        for ((index, skillBean) in list.withIndex()) {
                            Timber.k("skillBean: $skillBean")
                            if (skillBean.skillType == type) {
                                val clone = skillBean.copy(
                                    status = if (skillBean.status == 0) 1 else 0,
                                    skillGiftOneNum = data.skillGiftOneNum,
                                )
                                list[index] = clone
                                mutableSkill.value = clone
                                mutableSkillList.value = list
                            }
                        }
                    }
                } else if (data.result == 0) {
                    ToastUtil.showShortIfNotEmpty(data.message)
                }
            }
        }
    }

    fun clearSkill() {
        mutableSkill.value = null
    }

    /**
     * Every bean with a matching skillType is replaced, and the list is emitted again once per
     * match.
     */
    fun updateSkill(newBean: SkillBean) {
        mutableSkillList.value?.let { list ->
            for ((index, skillBean) in list.withIndex()) {
                if (skillBean.skillType == newBean.skillType) {
                    list[index] = newBean
                    mutableSkillList.value = list
                }
            }
        }
    }

    fun updateNextTime(nextTime: Int) {
        mutableSkillList.value?.let { list ->
            val target = list.firstOrNull { it.skillType == 3 } ?: return
            // The bean is changed in place, and reassigning the same list instance to the LiveData
            // is what notifies observers.
            target.nextTime = nextTime
            mutableSkillList.value = list
        }
    }

    override fun onCleared() {
        super.onCleared()
        summonTimer?.cancel()
    }

    suspend fun requestSkillList(): HttpResult<SkillListResponse> = executeRequest {
        NetManager.mobileService.skillList(
            requestBody = NetManager.createStampedRequestBody(Mobile.versionRequest())
        )
    }

    suspend fun requestSummonSprite(): HttpResult<WizardBeanResponse> = executeRequest {
        NetManager.mobileService.summonSprite(
            body = NetManager.createStampedRequestBody(Mobile.userOnlyRequest())
        )
    }

    private suspend fun requestSkillAction(skillType: Int, applyType: Int): HttpResult<SkillActionResponse> {
        // applyType is sent as a string, and toggleSkill always passes 2.
        val map = Mobile.skillRequest(skillType, applyType.toString())
        return executeRequest {
            NetManager.mobileService.skillAction(
                requestBody = NetManager.createStampedRequestBody(map)
            )
        }
    }
}
