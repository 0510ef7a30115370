/*
 * Holds one skill for the upgrade screen and sends upgrade requests for it. The starting skill
 * must be in saved state under "skill_bean" and seeds the skill LiveData the screen observes.
 * upgradeSkill runs in viewModelScope, sends the request through requestSkillAction, and on a
 * result of 1 publishes the next-level info, posts an UpgradeSkillEvent on the default EventBus
 * and shows a toast.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class SkillUpgradeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val skillBean: SkillBean

    init {
        // Construction throws IllegalArgumentException if the argument is absent, so the screen
        // must be opened with it.
        skillBean = requireNotNull(savedStateHandle.get<SkillBean>("skill_bean"))
    }


    /**
     * This must stay below init, because Kotlin runs initializers in order and reading skillBean
     * before it is assigned would not compile.
     */
    private val mutableSkill = MutableLiveData(skillBean)
    val skill: LiveData<SkillBean> = mutableSkill

    private suspend fun requestSkillAction(
        skillType: Int,
        action: Int
    ): HttpResult<SkillActionResponse> {
        // The action goes out as its decimal string, so 1 becomes "1".
        val request = Mobile.skillRequest(skillType, action.toString())
        return dispatchResponse {
            NetManager.getMobileService().skillAction(
                requestBody = NetManager.createStampedRequestBody(request)
            )
        }
    }

    fun upgradeSkill(skillType: Int) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response arriving after
        // that is not applied.
        viewModelScope.launch {
            // action 1 requests an upgrade of the given skill
            requestSkillAction(
                skillType = skillType,
                action = 1
            ).ifSuccessElse { success ->
                val data = success.data
                if (data.result == 1) {
                    // apply changes the nextLevelInfo object itself, copying the gift count into
                    // it before it is published.
                    val skillBean = data.nextLevelInfo.apply {
                        skillGiftOneNum = data.skillGiftOneNum
                    }
                    // The skillBean property keeps the original value; only the LiveData follows
                    // upgrades.
                    this@SkillUpgradeViewModel.mutableSkill.value = skillBean
                    EventBus.getDefault().post(UpgradeSkillEvent(skillBean))
                    ToastUtil.showShortIfNotEmpty("升级成功")
                } else if (data.result == 0) {
                    ToastUtil.showShortIfNotEmpty(data.message)
                }
            }
        }

    }
}
