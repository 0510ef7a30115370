/*
 * Holds the guardian list for one host's detail screen. It starts from the GuardianDetail passed
 * in saved state and exposes its list as LiveData. getGuardianList replaces that list with one
 * fetched through GuardianListUseCase, and when the signed-in user appears in the result it also
 * updates guardianDetail.guardianLevel. joinGuardian reads that level, so the pay dialog gets the
 * refreshed level only after a refresh has finished.
 */
package com.welvidor.natives.ivp.profile.guardian

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentActivity
import com.welvidor.natives.ivp.guard.RoomGuardPayDialog
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.guard.GuardianListUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileGuardianDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listUseCase: GuardianListUseCase,
) : ViewModel() {

    /**
     * Read once, at construction. Its uid is sent with each request and matched against the
     * returned list.
     */
    private val user: User = UserDao.getUser()

    /**
     * If "guardian_info" is missing, constructing the ViewModel throws, so the screen has to
     * supply a GuardianDetail under that key.
     */
    val guardianDetail = savedStateHandle.get<GuardianDetail>("guardian_info")
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Seeded from the passed-in detail, so observers have a list before any request finishes.
     */
    private var _guardianList = MutableLiveData(guardianDetail.guardianList)
    val guardianList: LiveData<List<Guardian>> = _guardianList

    fun getGuardianList() {
        viewModelScope.launch {
            listUseCase.requestGuardianList(
                guardianDetail.roomId,
                guardianDetail.userId,
                user.uid,
            ).ifSuccess {
                val list = it.data.toGuardianList()
                // update the current user's own guardian type if they appear in the list
                val self = list.indexOfFirst { it.userId == user.uid }
                // When the user is not in the list, guardianLevel keeps its earlier value.
                if (self != -1) {
                    guardianDetail.guardianLevel = list[self].type
                }
                _guardianList.value = list
            }
        }
    }

    /**
     * Opens the guard pay dialog for the host shown here, starting from the current user's guard
     * level; the screen refreshes on BuyGuardianSuccessEvent.
     */
    fun joinGuardian(activity: FragmentActivity) {
        // Passes guardianLevel as last set by getGuardianList, or as it arrived in saved state if
        // no refresh has succeeded. The dialog is shown with no fragment tag.
        RoomGuardPayDialog.create(guardianDetail.roomId, guardianDetail.userId, guardianDetail.guardianLevel)
            .show(activity.supportFragmentManager, null)
    }
}
