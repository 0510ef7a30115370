/*
 * Reads a LoveDetail from saved state and the current user from CommonUtils, then exposes the
 * detail's love list as LiveData.
 */
package io

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.profile.love.LoveDetail
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoveDetailViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Creation fails with IllegalArgumentException if the saved state has no "love_info" entry.
     */
    val loveDetail: LoveDetail = requireNotNull(savedStateHandle.get<LoveDetail>("love_info"))

    val user: User = CommonUtils.getUser()

    /**
     * The ArrayList constructor copies loveList, so edits made through the LiveData never change
     * loveDetail.loveList.
     */
    private val loveListState = MutableLiveData(ArrayList(loveDetail.loveList))
    /**
     * This is the same MutableLiveData instance, so callers can post new values through it.
     */
    val listHolder = loveListState
}
