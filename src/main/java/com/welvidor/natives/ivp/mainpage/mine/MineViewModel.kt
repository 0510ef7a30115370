/*
 * Backs the "mine" screen: each piece of screen state goes out through read-only LiveData backed
 * by a private MutableLiveData. getMineInfo fetches profile info, publishes it, then stores gender
 * and avatar frame id. refresh rebuilds decorations, game entries and the entry list.
 * loadAchievementUrl runs refresh and then reads the achievement URL from preferences. The UserDao
 * authentication flag chooses the decoration set, whether the Norsatia entry appears and which
 * base entries getEntries returns.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkBuYuInfo
import com.welvidor.ivp.core.api.model.NetworkMineInfo
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse as handleSuccess
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.getHostDecorationTypes
import com.welvidor.natives.ivp.mainpage.decoration.getUserDecorationTypes
import com.welvidor.natives.ivp.mainpage.mine.data.MineEntry
import com.welvidor.natives.ivp.mainpage.mine.data.MineEntryListKt.getEntries
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the user repository and the DefaultPrefs-qualified preferences; those preferences
 * are read only for the achievement URL.
 */
@HiltViewModel
class MineViewModel @Inject constructor(
    private val loggedInUserRepository: LoggedInUserRepository,
    @DefaultPrefs private val sp: SharedPreferences,
) : ViewModel() {
    private val mutableMineInfo = MutableLiveData<NetworkMineInfo>()
    val mineInfo: LiveData<NetworkMineInfo> = mutableMineInfo

    private val mutableDecorations = MutableLiveData<List<DecorationType>>()
    val decorations: LiveData<List<DecorationType>> = mutableDecorations

    private val mutableGameEntries = MutableLiveData<List<MineEntry>>()
    val gameEntries: LiveData<List<MineEntry>> = mutableGameEntries

    private val mutableEntries = MutableLiveData<List<MineEntry>>()
    val entries: LiveData<List<MineEntry>> = mutableEntries

    /**
     * Stays empty until loadAchievementUrl runs, and only this class can change it.
     */
    var achievementUrl: String = ""
        private set

    /**
     * The request is started with async and awaited at once, so the coroutine suspends on it
     * before either entry is checked.
     */
    fun gameEntryList() {
        viewModelScope.launch {
            val entries = mutableListOf<MineEntry>()
            // 捕鱼入口：token 和 h5Url 都不为空时才展示
            val buYuTask = async { requestBuyuParam() }
            // On a failed request the fishing entry is dropped with no error. The fishing entry is
            // always listed before the Norsatia entry.
            buYuTask.await().ifSuccess {
                if (it.data.token.isNotEmpty() && it.data.h5Url.isNotEmpty()) {
                    entries.add(
                        MineEntry(
                            id = 5,
                            icon = R.drawable.found_buyu_icon,
                            name = "疯狂的捕鱼",
                            url = it.data.h5Url
                        )
                    )
                }
            }
            // 武林盟主（游戏）
            if (CommonData.isNorsatiaSwitch() && !isAuthenticated()) {
                entries.add(
                    MineEntry(
                        id = 6,
                        icon = R.drawable.found_norsatia_icon,
                        name = "武林盟主"
                    )
                )
            }
            // An empty result leaves the previous value in place, so observers keep whatever list
            // they last received.
            if (entries.isNotEmpty()) {
                mutableGameEntries.value = entries
            }
        }
    }

    fun refresh() {
        updateDecorations()
        gameEntryList()
        buildEntries()
    }

    fun getMineInfo() {
        viewModelScope.launch {
            // Only the success branch is given here, so on failure mineInfo keeps its old value.
            requestMineInfo().handleSuccess {
                val data = it.data
                mutableMineInfo.value = data
                // 先保存性别，再切换线程更新头像框
                viewModelScope.launch {
                    loggedInUserRepository.updateGender(data.gender)
                    withContext(Dispatchers.Main) {
                        UserDao.setAvatarId(data.avatarFrameId)
                    }
                }
            }
        }
    }

    fun isAuthenticated(): Boolean {
        // Any value other than 1, including 0, counts as not authenticated.
        return UserDao.getUser().isAuthenticated == 1
    }

    /**
     * The order of the list is fixed: base entries first, then share (16), guest claim (17) and
     * member day (18), each added only when its condition holds. The value is set synchronously,
     * so callers must be on the main thread.
     */
    fun buildEntries() {
        val result = mutableListOf<MineEntry>()

        result.addAll(getEntries(isAuthenticated()))
        if (!SystemUtils.isSpecialBuild()) {
            result.add(
                MineEntry(
                    id = 16,
                    icon = R.drawable.found_share_icon,
                    name = "分享"
                )
            )
        }
        // Any positive value adds the entry, but the point marker is shown only when the value is
        // exactly 1. For example, 2 shows the entry without a point.
        val aristocratAuth = CommonData.getAristocratAuth()
        if (aristocratAuth > 0) {
            result.add(
                MineEntry(
                    id = 17,
                    icon = R.drawable.found_guest_icon,
                    name = "贵宾认领",
                    desc = "认证有豪礼",
                    point = aristocratAuth == 1
                )
            )
        }
        if (SPUtil.getDefault().getBoolean("member_day")) {
            result.add(
                MineEntry(
                    id = 18,
                    icon = R.drawable.found_member_icon,
                    name = "会员日"
                )
            )
        }

        // Unlike gameEntryList, this always replaces the value, even with an empty list.
        mutableEntries.value = result
    }

    fun loadAchievementUrl() {
        // refresh runs first, so all three lists are rebuilt before the URL is read.
        refresh()
        // A null from getString is turned into an empty string, so achievementUrl is never null.
        achievementUrl = sp.getString("achievement_main", "") ?: ""
        Timber.i("achievementUrl: $achievementUrl")
    }

    private suspend fun requestBuyuParam(): HttpResult<NetworkBuYuInfo> {
        // Builds the body from the user's uid, or from the negative value getUidOrNegative returns
        // instead.
        val body = Mobile.uidBody(UserDao.getUidOrNegative())
        return dispatchResponse {
            NetManager.mobileService.buyuInfo(body = body!!)
        }
    }

    private suspend fun requestMineInfo(): HttpResult<NetworkMineInfo> {
        return dispatchResponse {
            NetManager.mobileService.mineInfo(
                body = NetManager.createStampedRequestBody(
                    params = Mobile.uidOnlyRequest(UserDao.getUidOrNegative())
                )
            )
        }
    }

    fun updateDecorations() {
        // Authenticated users get the user decoration types; everyone else gets the host types.
        val types = if (isAuthenticated()) getUserDecorationTypes() else getHostDecorationTypes()
        mutableDecorations.value = types
    }
}
