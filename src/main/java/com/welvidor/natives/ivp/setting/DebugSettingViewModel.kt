/*
 * Builds the debug menu list and performs the environment and live player switches it offers. The
 * list is published once from init. refreshPlayerItem and updateTestItem then edit entries in
 * place by position and reassign the same list so observers are notified, so the list must be
 * loaded before either is called.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.chatroom.LivePlayer
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class DebugSettingViewModel @Inject constructor(
    private val livePlayerConfig: LivePlayerConfig,
) : ViewModel() {

    private var mutableItems = MutableLiveData<MutableList<DebugModel>>()
    val items: LiveData<MutableList<DebugModel>> = mutableItems

    /**
     * Starts true, matching the initial title of entry 0; each toggle flips it and rewrites that
     * entry's title.
     */
    private var testMode: Boolean = true

    init {
        initList()
        doNothing()
    }

    fun initList() {
        viewModelScope.launch {
            val list = mutableListOf<DebugModel>()
            list.add(DebugModel(id = 0, title = "切换到正式"))
            list.add(DebugModel(id = 1, title = "清除SP数据"))
            list.add(DebugModel(id = 2, title = "关注消息预览"))
            // The title embeds the current player name, so refreshPlayerItem rebuilds it after
            // each switch.
            list.add(DebugModel(id = 3, title = "点击切换直播播放器。当前：$playerName"))
            list.add(DebugModel(id = 4, title = "成就达成弹窗"))
            list.add(DebugModel(id = 5, title = "清除Room数据"))
            list.add(DebugModel(id = 6, title = "充值返利弹窗"))
            list.add(DebugModel(id = 7, title = "微网页-分享微信小程序-邀请"))
            list.add(DebugModel(id = 8, title = "微网页-分享"))
            mutableItems.value = list
        }
    }

    fun doNothing() {
    }

    private val playerName: String
        get() {
            return if (livePlayerConfig.player == LivePlayer.Zego) {
                "Zego"
            } else {
                "bilibili"
            }
        }

    /**
     * Zego switches to IjkPlayer and any other player switches to Zego, so the label reads
     * bilibili whenever the player is not Zego.
     */
    fun switchLivePlayer() {
        if (livePlayerConfig.player == LivePlayer.Zego) {
            livePlayerConfig.updatePlayer(LivePlayer.IjkPlayer)
        } else {
            livePlayerConfig.updatePlayer(LivePlayer.Zego)
        }
        refreshPlayerItem()
    }

    fun toggleTestMode() {
        this.testMode = !testMode
        updateTestItem(testMode)
        // Example: with testMode true, one toggle sets it false, retitles entry 0 and commits
        // isTest=false to the share_data store before login is opened.
        SPUtil.getDefault().putValue("SP_KEY_LAST_PAYWAY", 1)
        SPUtil.getInstance("share_data").putValueCommit("isTest", testMode)
        CommonData.resetLiveSettings()
        NavUtil.openLogin()
        // 切换环境后退掉主页
        val event = ExitActivityEvent().apply {
            this.clazz = IvpMainActivity::class.java
        }
        // Posted only after login has been opened, so the login screen is already requested when
        // the main page receives the exit event.
        EventBus.getDefault().post(event)
    }

    fun refreshPlayerItem() {
        // Index 3 is the player entry added in initList, so reordering that list would break this
        // lookup.
        mutableItems.value!!.let {
            it[3].title = "点击切换直播播放器。当前：$playerName"
            mutableItems.value = it
        }
    }

    fun updateTestItem(testMode: Boolean) {
        mutableItems.value!!.let {
            // Index 0 is the environment entry; its title depends only on the mode passed in.
            it[0].title = if (testMode) "切换到正式" else "切换到测试"
            mutableItems.value = it
        }
    }
}
