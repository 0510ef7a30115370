/*
 * Holds the VIP page state. loadVipInfo sends a network request in viewModelScope and, on success,
 * turns the response into a VipPageModel and the user's level. loadPrivileges fills the privilege
 * list for a chosen level straight from VipDataSource. The privilege table is built once from the
 * same data source when the ViewModel is created. Both load methods write their results with
 * setValue.
 */
package com.welvidor.natives.ivp.mainpage.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.util.VipLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VipViewModel @Inject constructor(
    private val dataSource: VipDataSource,
) : ViewModel() {

    /**
     * Written by loadVipInfo here; views read it through the read-only pageModel.
     */
    internal val _pageModel = MutableLiveData<VipPageModel>()
    val pageModel: LiveData<VipPageModel> = _pageModel

    private val _privileges = MutableLiveData<List<VipPrivilege>>()
    /**
     * Filled by loadPrivileges.
     */
    val privileges: MutableLiveData<List<VipPrivilege>> = _privileges

    private val _vipLevel = MutableLiveData<Int>()

    /** The user's own VIP level, set by each successful load. */
    val vipLevel: LiveData<Int> = _vipLevel

    /** An amount to open the recharge dialog with. */
    val rechargeAmount = MutableLiveData<Int>()

    /** The privilege table in the order VipActivity destructures it. */
    val privilegeConfig = VipPrivilegeConfig(
        dataSource.privilegeTitles.toList(),
        dataSource.normalIcons.toList(),
        dataSource.selectedIcons.toList(),
        dataSource.enterRoomPrivileges,
        dataSource.multiRoomPrivileges,
        dataSource.preventKickPrivileges,
        dataSource.rankPrivileges,
        dataSource.preventShutPrivileges,
        dataSource.emojiPrivileges,
        dataSource.carPrivileges,
        dataSource.farmPrivileges,
        dataSource.shutPrivileges,
        dataSource.monthlyPrivileges,
        dataSource.kickPrivileges,
        dataSource.invisiblePrivileges,
        dataSource.hornPrivileges,
    )

    /**
     * Alias for loadVipInfo; both start the same request.
     */
    fun loadVipData() = loadVipInfo()

    fun loadVipInfo() {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so the writes below can use setValue and a response arriving after clearing is
        // dropped.
        viewModelScope.launch {
            // Both LiveData values change only inside this success block; otherwise the previous
            // page stays as it was.
            requestVipInfo().ifSuccessElse { success ->
                val response = success.data
                // The bar's maximum is never below the current amount, so progress cannot overflow
                // it: with a next level of 1000 and 1500 recharged, max is 1500 and the bar is
                // full.
                val max = maxOf(response.nextLevelCurrency, response.currentRechargeAmount)
                val vipLevel = response.vipLevel
                // The clamped level, not the raw vipLevel, becomes nextLevel in the page model;
                // the card background below uses the raw level.
                val currentLevel = VipLevel.INSTANCE.clampLevel(vipLevel)
                val currentRechargeAmount = response.currentRechargeAmount
                val needCurrency = response.needCurrency
                val nextLevelNeedCurrency = response.nextLevelNeedCurrency
                val tipType = response.tipType
                val backgroundResId = dataSource.getCardBackground(vipLevel)
                val expiryTime = response.vipExpiryTime
                // No date is shown when the timestamp is 0 or the level is 0. Otherwise the value
                // is read as epoch milliseconds and formatted as year.month.day in the device's
                // default time zone.
                val expiryTimeStr: String = if (expiryTime == 0L || vipLevel == 0) {
                    ""
                } else {
                    val date = Date(expiryTime)
                    val format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
                    format.format(date)
                }
                // setValue notifies active observers at once, so vipLevel observers run before the
                // new pageModel is set.
                _vipLevel.value = vipLevel
                _pageModel.value = VipPageModel(
                    level = vipLevel,
                    nextLevel = currentLevel,
                    progress = currentRechargeAmount,
                    max = max,
                    upgradeGold = nextLevelNeedCurrency,
                    keepGold = needCurrency,
                    showKeep = tipType == 1,
                    cardBgResId = backgroundResId,
                    expirationString = expiryTimeStr,
                    flyMessageCount = response.flyScreenNum,
                    kickCount = response.kickNum,
                    sealCount = response.stampNum,
                )
            }
        }
    }

    /**
     * Sends an empty parameter map; the result is the HttpResult that dispatchResponse builds from
     * the call.
     */
    private suspend fun requestVipInfo(): HttpResult<VipInfoResponse> = dispatchResponse {
        NetManager.mobileService.vipInfo(
            body = NetManager.createRequestBody(
                hashMapOf<String, Any>(),
            ),
        )
    }

    fun loadPrivileges(level: Int) {
        // A synchronous lookup in the data source; setValue requires the caller to be on the main
        // thread.
        _privileges.value = dataSource.getPrivilegesForLevel(level)
    }
}

/**
 * The VIP privilege table: titles, normal and selected icons (one per privilege, same order), then
 * each privilege's tiers as (required level, description).
 */
data class VipPrivilegeConfig(
    val privilegeNames: List<String>,
    val normalIcons: List<Int>,
    val selectedIcons: List<Int>,
    val canEnterFullRoom: List<Pair<Int, String>>,
    val canOpenMultipleRooms: List<Pair<Int, String>>,
    val preventKick: List<Pair<Int, String>>,
    val rankRights: List<Pair<Int, String>>,
    val preventMute: List<Pair<Int, String>>,
    val specialEmoji: List<Pair<Int, String>>,
    val carRights: List<Pair<Int, String>>,
    val farmRights: List<Pair<Int, String>>,
    val muteRights: List<Pair<Int, String>>,
    val monthlyRewards: List<Pair<Int, String>>,
    val periodicKick: List<Pair<Int, String>>,
    val invisibleRight: List<Pair<Int, String>>,
    val broadcastRight: List<Pair<Int, String>>,
)
