package app.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.ui2.CommonUtils
import app.gift3.MyGiftPack
import app.chatroom2.GiftPackLoader
import app.liveroom2.ImSessionHelper
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CyveNixViewModel @Inject constructor(
    val giftRepository: ImSessionHelper,
    private val cyveNixRepository: GiftPackLoader,
) : BaseViewModel() {
    /**
     * Read once at construction and kept for the view model's lifetime.
     */
    val user: User = CommonUtils.getUser()
    private val _packages = MutableLiveData<List<MyGiftPack>>()
    val packages: MutableLiveData<List<MyGiftPack>> get() = _packages
    val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> get() = mutableStatus

    /** Set when the same-name packs were all collected; CyveNixDialog closes on it. */
    val receiveAllResult = MutableLiveData<GetPackListResponse>()

    /** Collects the user's gift packs [ids] in one call (ACID 2475, ids comma-separated). */
    fun getAllPackGift(ids: List<Int>) {
        val map = hashMapOf<String, Any?>("userId" to user.uid, "ids" to ids.joinToString(separator = ","))
        viewModelScope.launch {
            dispatchResponse { NetManager.mobileService.collectAllMyGiftPack(map = NetManager.createStampedRequestBody(map)) }
                .handleResult { receiveAllResult.value = it }
        }
    }

    /** Loads the user's gift packs into packages (LoadUserInfo.kt). */
    fun loadUserInfo() {
        viewModelScope.launch { loadPacks() }
    }

    /** Collects the packs [ids]; the caller raises loading first (SendGiftPacks.kt). */
    fun sendPackages(ids: List<Int>) {
        viewModelScope.launch { sendGiftPacks(ids) }
    }

    companion object {
        // Publishes whether any gift packages are currently loaded.
        fun updateHasGifts(
            viewModel: CyveNixViewModel,
        ) {
            val packages = viewModel._packages
            // A null value counts as no gifts, the same as an empty list.
            val hasGifts = packages.value?.isNotEmpty() == true
            val hasGiftsState = viewModel.cyveNixRepository._hasGifts
            hasGiftsState.value = hasGifts
        }

        fun buildSuccessMessage(
            viewModel: CyveNixViewModel,
            items: ArrayList<*>,
        ): String {
            // Transformed items are joined with commas, so two items give "x,y" inside the
            // message.
            val giftNames = items.joinToString(",") {
                // Type 1 puts the count before the name, others append "x<count>".
                (it as PackItemModel).run { if (stuffType == 1) "$stuffNum$stuffName" else "${stuffName}x$stuffNum" }
            }
            return "恭喜你成功领取含${giftNames}的礼包奖励，奖励已放入你的库存中！"
        }
    }
}
