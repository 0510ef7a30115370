/*
 * Holds state for the follow screen. It reads the target uid and list type from saved state, picks
 * the title and empty tip strings from the type, and exposes LiveData that the request coroutines
 * post to.
 */
package follow

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import app.lazy2.OneShot
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.welvidor.natives.ivp.common.usecase.FollowUseCase

@HiltViewModel
class FollowViewModel : ViewModel {
    val followRepository: FollowUseCase

    /**
     * Set before the constructor body runs, so the targetUid fallback below can read it.
     */
    val currentUid: Int = CommonUtils.getCurrentUid()

    @Inject
    constructor(savedStateHandle: SavedStateHandle, followRepository: FollowUseCase) : super() {
        this.followRepository = followRepository
        // With no targetId, the list is the current user's own.
        targetUid = savedStateHandle.get<Int>("targetId") ?: currentUid
        type = savedStateHandle.get<Int>("type") ?: 0
        // Type 0 is the fans list; any other value counts as the attention list.
        titleRes = if (type == 0) R.string.imi_follow_title_fans else R.string.imi_follow_title_attention

        emptyTipRes = if (type == 0) {
            R.string.imi_fans_empty_tip
        } else {
            R.string.imi_focus_empty_tip
        }
        mutableFollows = MutableLiveData()
        // follows is the same object as mutableFollows, not a read-only copy.
        follows = mutableFollows
        mutableFollowChange = MutableLiveData()
        followChange = mutableFollowChange
    }

    val targetUid: Int
    val type: Int
    @StringRes val titleRes: Int
    @StringRes val emptyTipRes: Int
    val mutableFollows: MutableLiveData<FollowListResult>
    val follows: MutableLiveData<FollowListResult>
    val mutableFollowChange : MutableLiveData<OneShot<FollowChangeEvent>>
    val followChange : MutableLiveData<OneShot<FollowChangeEvent>>
}
