package welnovo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.router.RouteHelper
import app.lazy2.OneShot
import javax.inject.Inject
import app.auth.MultiHolder

@HiltViewModel
class WelnoVoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: MultiHolder,
    val avatarDao: WelnoVoDao,
    val api: RouteHelper,
) : BaseViewModel() {

    /**
     * Read once at construction; equip requests send this user's uid.
     */
    internal val user: User = CommonUtils.getUser()

    /**
     * Read once from saved state; null when nothing was stored, in which case the fragment calls
     * loadMyAvatars.
     */
    val myAvatars =
        savedStateHandle.get<ArrayList<Decoration<*>>>("my_avatars")

    internal val mutableMyAvatars = MutableLiveData<ArrayList<Decoration<*>>>()
    val myAvatarsState: LiveData<ArrayList<Decoration<*>>> = mutableMyAvatars

    internal val pendingAvatars = ArrayList<WelnoVoModel>()

    /**
     * Wrapped in OneShot so the observer takes each frames value through take() and skips a null
     * result.
     */
    internal val mutableFrames = MutableLiveData<OneShot<List<Any>>>()
    val frames: LiveData<OneShot<List<Any>>> = mutableFrames

    /**
     * Set after a successful equip request; the dialog dismisses on each new value.
     */
    internal val mutableEquippedFrameId = MutableLiveData<Int>()
    val equippedFrameId: LiveData<Int> = mutableEquippedFrameId

}
