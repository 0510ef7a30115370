/*
 * Holds the locally stored blocked users in LiveData and unblocks users through the server. The
 * list loads once on construction and again on each loadBlacklist call. unblockUser sends the
 * request for the current user's uid; on a zero result it notifies the caller and removes the user
 * from the local table.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.relationship.BlacklistUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BlacklistViewModel @Inject constructor(
    private val blacklistUseCase: BlacklistUseCase,
    private val blacklistDao: BlacklistDao,
) : ViewModel() {

    /**
     * Read once at construction, so every unblock request from this instance sends this uid.
     */
    private val user: User = UserDao.getUser()

    private var mutableBlacklist = MutableLiveData<List<BlockUser>>()
    val blacklist: LiveData<List<BlockUser>> = mutableBlacklist

    init {
        loadBlacklist()
    }

    fun loadBlacklist() {
        viewModelScope.launch {
            // Queries the table on the IO dispatcher, then assigns the result back on the scope's
            // main dispatcher, where LiveData.value must be set.
            val allBlacklist = withContext(Dispatchers.IO) { blacklistDao.all() }
            Timber.d("blacklist size: ${allBlacklist.size}")
            mutableBlacklist.value = allBlacklist
        }
    }

    fun unblockUser(blockUid: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            blacklistUseCase.setBlacklistStatus(
                userId = user.uid,
                block = false,
                zUserId = blockUid
            ).ifSuccessElse(
                onSuccess = {
                    val simpleResult = it.data
                    if (simpleResult.result == 0) {
                        // 显示移除黑名单成功提示
                        ToastUtil.showShortResource(com.welvidor.rongim.R.string.unshielded_success_toast)
                        onSuccess.invoke()
                        // The row is deleted in a separate coroutine, so onSuccess has already run
                        // before the deletion finishes.
                        viewModelScope.launch(Dispatchers.IO) {
                            blacklistDao.delete(blockUid)
                        }
                    } else {
                        // 显示移除黑名单失败提示
                        ToastUtil.showShortResource(com.welvidor.natives.ivp.sdk.R.string.imi_im_defriend_fail)
                    }
                }
            )
        }
    }
}
