/*
 * Backs a first-charge screen. fetchFirstChargeInfo loads one response and splits it into grade
 * and super UI models, exposed as LiveData. obtainGift and buyPack send requests; on success they
 * set an entry in the cached model to 1, republish it and post a toast. The mark helpers return
 * early until a fetch has filled the LiveData, so the fetch must complete first.
 */
package com.welvidor.natives.ivp.common.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FirstChargeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Falls back to an empty string when the saved state holds no roomId.
     */
    val roomId: String = savedStateHandle.get<String>("roomId") ?: ""
    /**
     * Read once at construction, so every later request uses this id.
     */
    private val userId: Int = UserDao.getUidOrNegative()

    private val mutableGrade = MutableLiveData<GradeUIModel>()
    var grade: LiveData<GradeUIModel> = mutableGrade
    private val mutableSuper = MutableLiveData<SuperUIModel>()
    var superData: LiveData<SuperUIModel> = mutableSuper

    fun fetchFirstChargeInfo() {
        viewModelScope.launch {
            val params = Mobile.userOnlyRequest()
            dispatchRequest {
                NetManager.mobileService.firstChargeInfo(body = NetManager.createStampedRequestBody(params))
            }.onSuccessElse { response ->
                mutableGrade.value = response.data.toGradeUIModel()
                mutableSuper.value = response.data.toSuperUIModel()
            }
        }
    }

    fun obtainGift(index: Int, packageId: Int) {
        viewModelScope.launch {
            val params = Mobile.vipPackageRequest(userId, packageId)
            emptyDataUseCase.doRequest(
                protocol = 2201,
                params = params,
            ).onSuccessElse {
                markGradeObtained(index)
                _toast.value = UiText.StringResource(R.string.imi_vip_obtain_success_hint)
            }
        }
    }

    fun buyPack(index: Int) {
        // Returns with no request while the super data is unloaded; an index outside packList
        // throws.
        val pack = superData.value?.packList?.get(index) ?: return
        viewModelScope.launch {
            val params = Mobile.vipPackageDetailRequest(userId, pack.vipLevel, pack.packId)
            emptyDataUseCase.doRequest(
                protocol = 2202,
                params = params,
            ).onSuccessElse {
                markSuperObtained(index)
                _toast.value =
                    UiText.StringResource(R.string.imi_supremacy_obtain_success_hint)
            }
        }
    }

    private fun markGradeObtained(index: Int) {
        val model = grade.value ?: return
        // Mutates the existing model in place, then reassigns that same instance so observers are
        // notified again.
        model.vipUpgradePackStatusList[index] = 1
        mutableGrade.value = model
    }

    private fun markSuperObtained(index: Int) {
        val model = superData.value ?: return
        // Same pattern as markGradeObtained, with infoList marking the pack at index as obtained.
        model.infoList[index] = 1
        mutableSuper.value = model
    }
}
