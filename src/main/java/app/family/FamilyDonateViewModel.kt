/*
 * Hilt-created view model that holds the family id from saved state and the current user id, read
 * once at construction. It also holds a FamilyAction, exposed read-only as state.
 */
package app.family

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FamilyDonateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val context: Context,
    val repository: ResultLoader
) : BaseViewModel() {

    /**
     * Throws at construction if the saved state has no familyId entry.
     */
    val familyId = savedStateHandle.get<Int>("familyId")!!
    val userId: Int = CommonUtils.getCurrentUid()

    val mutableState = MutableLiveData<FamilyAction>()
    val state: LiveData<FamilyAction> = mutableState
}
