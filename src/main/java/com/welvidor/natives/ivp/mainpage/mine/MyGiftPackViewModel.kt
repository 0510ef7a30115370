/*
 * Keeps the signed-in user's gift pack list in LiveData, loads it through the use case, and claims
 * packs one at a time or all at once. After a successful claim the list is pruned locally instead
 * of reloaded, the repository's hasNew flag is recomputed from what remains, and a status toast
 * and a reward summary are posted.
 */
package com.welvidor.natives.ivp.mainpage.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyGiftPackViewModel @Inject constructor(
    private val myGiftPackUseCase: MyGiftPackUseCase,
    private val cyveNixRepository: CyveNixRepository,
) : BaseViewModel() {

    /**
     * Read once when the ViewModel is built, and every request below reuses this same user's uid.
     */
    private val user: User = UserDao.getUser()

    private val mutableGiftList = MutableLiveData<List<FoundGiftBean>>()
    val giftList: LiveData<List<FoundGiftBean>> = mutableGiftList

    private val mutableToast = MutableLiveData<String>()
    val rewardToast: LiveData<String> = mutableToast

    fun fetchPackList() {
        viewModelScope.launch {
            myGiftPackUseCase.myGiftPackList(user.uid).onSuccess {
                // A null result is treated as no gifts, so the list becomes empty rather than
                // staying unset.
                val list = (it.data as FoundGiftResponse).result ?: emptyList()
                mutableGiftList.value = list
                updateHasGifts()
            }
        }
    }

    fun collectGiftPack(pid: Int, isOpenImmediately: Int) {
        // loading is cleared as soon as the response returns, whether or not it succeeded.
        loading.value = true
        val params = hashMapOf<String, Any>("uid" to user.uid, "version" to "1.0.0", "pid" to pid, "type" to isOpenImmediately)
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.mobileService.collectMyGiftPack(
                    body = NetManager.createStampedRequestBody(params)
                )
            }
            loading.value = false
            result.onSuccess {
                // The claimed pack is dropped from the local list rather than refetched, and
                // hasNew is then recomputed from what remains.
                removeGift(pid)
                updateHasGifts()
                val giftResultList = (it.data as FoundGiftDetailResponseBean).result
                if (!giftResultList.isNullOrEmpty()) {
                    mutableToast.value = formatRewardMessage(giftResultList.map { PackItemModel(it.stuffName, it.stuffNums, it.stuffType) })
                }
            }
        }
    }

    fun collectAllGiftPacks() {
        loading.value = true
        // The pids are captured before launching, because the response's allList is matched by
        // index against this exact order.
        val giftPids = getGiftPids()
        viewModelScope.launch {
            val result = myGiftPackUseCase.collectAllGiftPack(giftPids, 1)
            loading.value = false
            result.onSuccessElse {
                val giftList = it.data as GetPackListResponse
                removeCollectedGifts(giftPids, giftList.allList)
                updateHasGifts()
                // Counts the 1 flags. With an empty pid list the count is 0, which matches the 0
                // branch first and shows the failure message.
                when(giftList.allList.count { it == 1 }) {
                    0 -> "领取失败，请重试"
                    giftPids.size -> "礼包已领取到仓库中"
                    else -> "礼包已领取到仓库中。部分礼包领取失败，请重试"
                }.apply {
                    _toast.value = UiText.DynamicString(this)
                }
                val allDetailList = giftList.allDetailList
                if (!allDetailList.isNullOrEmpty()) {
                    // Details from all packs are flattened and merged by stuffSn, with counts
                    // summed and name and type taken from the first entry. Two packs granting the
                    // same item 2 and 3 times give one entry of 5.
                    mutableToast.value = formatRewardMessage(
                        allDetailList.flatMap {
                            it.detail
                        }.groupBy { it.stuffSn }.values.map { model ->
                            PackItemModel(model.first().stuffName, model.sumOf { it.stuffNums }, model.first().stuffType)
                        }
                    )
                }
            }
        }
    }

    /**
     * Empty before the list has loaded, and then collectAllGiftPacks sends no pids.
     */
    private fun getGiftPids() = mutableGiftList.value?.map { it.pid } ?: emptyList()

    private fun formatRewardMessage(packItemList: List<PackItemModel>): String {
        // Items are joined with commas inside the fixed sentence. For (A, 2, type 1) and (B, 3,
        // type 0), the middle reads 2A,Bx3.
        return "恭喜你成功领取含${packItemList.joinToString(",") {
            // Type 1 puts the count before the name, others append "x<count>"
            when(it.stuffType) {
                1 -> {
                    "${it.stuffNum}${it.stuffName}"
                }
                else -> {
                    "${it.stuffName}x${it.stuffNum}"
                }
            }
        }}的礼包奖励，奖励已放入你的库存中！"
    }

    private fun removeGift(pid: Int) {
        mutableGiftList.value = mutableGiftList.value?.filter { it.pid != pid }
    }

    private fun removeCollectedGifts(giftPids: List<Int>, receivedList: List<Int>) {
        // receivedList must be at least as long as giftPids. Position i flags giftPids[i], and
        // only a 1 counts as collected.
        val collectedGiftPids = giftPids.filterIndexed { index, _ -> receivedList[index] == 1 }
        mutableGiftList.value = mutableGiftList.value?.filter { !collectedGiftPids.contains(it.pid) }
    }

    private fun updateHasGifts() {
        // True only when the list exists and holds at least one pack.
        cyveNixRepository.hasNew = mutableGiftList.value.isNullOrEmpty().not()
    }
}
