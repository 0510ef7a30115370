/*
 * Holds the family id, the current user id and the goods info LiveData that loadFamilyGoodsAction
 * fills. sendFamilyGiftAction also reads these fields.
 */
package app.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.family.FamilyMallEvent
import javax.inject.Inject

@HiltViewModel
class FamilyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: ResultLoader
) : BaseViewModel() {
    /**
     * Construction throws if "familyId" is missing from the saved state.
     */
    val familyId = savedStateHandle.get<Int>("familyId")!!
    val userId = CommonUtils.getCurrentUid()
    val goodsInfoData = MutableLiveData<FamilyMallEvent>()
    /**
     * This is the same mutable object, not a read-only view.
     */
    val goodsInfo = goodsInfoData
}
