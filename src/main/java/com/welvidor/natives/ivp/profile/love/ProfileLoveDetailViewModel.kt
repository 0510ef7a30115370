/*
 * Holds the love details passed in through saved state, plus a live list of lovers seeded from
 * them at construction. updateLoveInfo marks the detail as loved and then calls updateSelfLover,
 * which inserts or updates the current user's row and republishes the list so observers redraw.
 */
package com.welvidor.natives.ivp.profile.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileLoveDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The "love_info" entry must be present, or construction fails with IllegalArgumentException.
     */
    val loveDetail = requireNotNull(savedStateHandle.get<LoveDetail>("love_info"))
    /**
     * The user is read once, so later profile changes are not seen by this instance.
     */
    private val user: User = UserDao.getUser()

    private var mutableLoveList: MutableLiveData<ArrayList<Lover>>
    val loveList: LiveData<ArrayList<Lover>>
    init {
        // Wraps loveList in a new ArrayList, so adding or removing rows never changes
        // loveDetail.loveList itself.
        mutableLoveList = MutableLiveData(ArrayList(loveDetail.loveList.map { it as Lover }))
        loveList = mutableLoveList
    }

    fun getUser(): User {
        return user
    }

    fun updateLoveInfo(loveInfo: String?, loveNum: Int) {
        loveDetail.loved = true
        // A null loveInfo leaves the earlier text in place, while loved is still set.
        loveInfo?.let { loveDetail.loveInfo = it }
        updateSelfLover(loveNum)
    }

    /**
     * If the user's uid has no row yet, a new row goes to the top; otherwise, for example with a
     * row at index 3, only that row's loveNum is replaced and the others are untouched.
     */
    fun updateSelfLover(loveNum: Int) {
        val list = mutableLoveList.value!!
        val index = list.indexOfFirst {
            it.userId == user.uid
        }
        if (index == -1) {
            list.add(
                0,
                Lover(
                    userId = user.uid,
                    avatar = user.avatarUrl,
                    nickname = user.nickName,
                    richLevel = user.richLevel,
                    loveNum = loveNum
                )
            )
        } else {
            list[index] = list[index].copy(loveNum = loveNum)
        }
        // The same list instance is reassigned, so observers are notified after the in-place edit.
        mutableLoveList.value = list
    }
}
