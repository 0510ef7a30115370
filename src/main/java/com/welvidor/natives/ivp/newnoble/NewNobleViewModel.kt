/*
 * Loads the current user's new-noble data into info and claims task rewards. A fetched model is
 * published only when the response code is 200; a successful claim sets the matching task's status
 * to 2 in the held model, re-posts it and shows a toast. A claim made before any fetch, or for an
 * unknown task id, changes no status.
 */
package com.welvidor.natives.ivp.newnoble

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NewNobleViewModel @Inject constructor(
    private val dataSource: NetNewNobleDataSource
) : BaseViewModel() {

    /**
     * Read once when the view model is created.
     */
    private val userId = UserDao.getUidOrNegative()

    private var mutableInfo = MutableLiveData<NewNobleInfoModel>()
    val info: MutableLiveData<NewNobleInfoModel> = mutableInfo

    fun fetchNewNobleData() {
        viewModelScope.launch {
            dataSource.getNewNobleInfo(userId).onSuccessElse {
                if (it.data.code == 200) {
                    mutableInfo.value = it.data.toNewNobleInfoModel()
                }
            }
        }
    }

    fun obtainReward(taskId: Int) {
        viewModelScope.launch {
            dataSource.sendNobleRequest(userId, taskId).onSuccessElse {
                // 修改奖励状态
                markTaskRewarded(taskId)
                _toast.value = UiText.StringResource(R.string.imi_new_noble_reward_got)
            }
        }
    }

    private fun markTaskRewarded(taskId: Int) {
        val model = mutableInfo.value ?: return
        val task = model.taskList.find { it.taskId == taskId } ?: return
        task.status = 2
        // Re-setting the same instance makes observers see the in-place status change.
        mutableInfo.value = model
    }
}
