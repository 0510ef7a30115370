package app.mine

import androidx.lifecycle.MutableLiveData
import app.ui2.CommonUtils
import app.chatroom2.GiftPackLoader
import app.liveroom2.ImSessionHelper
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CyveNixViewModel @Inject constructor(
    val giftRepository: ImSessionHelper,
    private val cyveNixRepository: GiftPackLoader,
) : BaseViewModel() {
    /**
     * Read once at construction and kept for the view model's lifetime.
     */
    val user: User = CommonUtils.getUser()
    private val _packages = MutableLiveData<List<*>>()
    val packages: MutableLiveData<List<*>> get() = _packages
    val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> get() = mutableStatus

    companion object {
        // Publishes whether any gift packages are currently loaded.
        private fun updateHasGifts(
            viewModel: CyveNixViewModel,
        ) {
            val packages = viewModel._packages
            // A null value counts as no gifts, the same as an empty list.
            val hasGifts = packages.value?.isNotEmpty() == true
            val hasGiftsState = viewModel.cyveNixRepository._hasGifts
            hasGiftsState.value = hasGifts
        }

        private fun buildSuccessMessage(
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
