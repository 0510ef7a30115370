/*
 * Holds the family and user ids for a detail screen and starts the detail request, whose helpers
 * write results back into detailData.
 */
package app.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.AppUtils
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FamilyDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val apiService: ResultLoader,
) : BaseViewModel() {
    /**
     * Construction throws NullPointerException if the saved state has no familyId entry.
     */
    val familyId: Int = savedStateHandle["familyId"]!!
    val currentUserId: Int = CommonUtils.getCurrentUid()
    /**
     * Written by fetchFamilyDetail and loadFamily; observers read it through detailState.
     */
    val detailData = MutableLiveData<Any>()
    val detailState: LiveData<Any> = detailData

    fun getFamilyDetail() {
        val map = AppUtils.buildFamilyRequest(currentUserId, familyId)
        viewModelScope.launch { fetchFamilyDetail(map, this@FamilyDetailViewModel) }
    }
}
