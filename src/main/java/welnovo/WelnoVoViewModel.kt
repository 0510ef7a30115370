/*
 * Holds the avatar screen's state as LiveData: the avatar list, the frame URLs, the equipped frame
 * id and toast text. loadMyAvatars fills the list and frames, and AvatarObserver's equip request
 * writes the equipped id. DecorationDialogFragment shares this same instance through its parent
 * fragment.
 */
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
import arrow.core.Either
import com.welvidor.natives.ivp.mainpage.avatar.NetworkWelnoVoRepository
import com.welvidor.natives.ivp.specialeffect.SpecialEffect
import com.welvidor.natives.ivp.specialeffect.buildDefaultPath
import com.welvidor.natives.ivp.user.decoration.toWelnoVo

@HiltViewModel
class WelnoVoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: NetworkWelnoVoRepository,
    val avatarDao: WelnoVoDao,
    val api: RouteHelper,
) : BaseViewModel() {

    /**
     * Read once at construction, and its uid goes into every equip request.
     */
    internal val user: User = CommonUtils.getUser()

    /**
     * Null unless saved state holds "my_avatars". When it is set, the fragment publishes it
     * instead of loading.
     */
    val myAvatars =
        savedStateHandle.get<ArrayList<Decoration<*>>>("my_avatars")

    internal val mutableMyAvatars = MutableLiveData<ArrayList<Decoration<*>>>()
    val myAvatarsState: LiveData<ArrayList<Decoration<*>>> = mutableMyAvatars

    internal val pendingAvatars = ArrayList<WelnoVoModel>()

    internal val mutableFrames = MutableLiveData<OneShot<List<Any>>>()
    val frames: LiveData<OneShot<List<Any>>> = mutableFrames

    internal val mutableEquippedFrameId = MutableLiveData<Int>()
    val equippedFrameId: LiveData<Int> = mutableEquippedFrameId

    /**
     * Loads the avatar catalog (the database's copy when the server sends none) and the user's own
     * avatars; publishes the catalog's URLs as frames and the list: up to six owned avatars first
     * (catalog data with the owned record's validity and in-use state), then the rest unowned.
     */
    suspend fun loadMyAvatars() {
        // The result is built in a local list and copied into the field only after the catalog
        // source has been read.
        val pendingAvatars = ArrayList<WelnoVoModel>()
        when (val result = repository.getAvatarList()) {
            is Either.Left -> result.value.message?.let { _toast.value = it }
            is Either.Right -> if (result.value.isNotEmpty()) {
                // Frames are published only for a non-empty server list, never for the database
                // fallback. A null from buildDefaultPath for any id throws here.
                mutableFrames.value = OneShot(result.value.map { SpecialEffect.AVATAR.buildDefaultPath(it.id)!! })
                pendingAvatars.addAll(result.value)
            } else {
                pendingAvatars.addAll(avatarDao.getAll().map { it.toWelnoVo() })
            }
        }
        this.pendingAvatars.clear()
        this.pendingAvatars.addAll(pendingAvatars)
        // The list is empty after a failed or empty load, so this returns before publishing and
        // the list LiveData keeps its previous value.
        if (pendingAvatars.isEmpty()) return
        val ids = pendingAvatars.map { it.id }
        // Only the first six owned records count, so a seventh owned avatar falls into the unowned
        // part below.
        val mine = repository.getMyAvatarList().take(6)
        val list = ArrayList<Decoration<*>>()
        mine.forEach { my ->
            val position = ids.indexOf(my.id)
            if (position != -1) {
                // Example: catalog [A, B, C] and mine [C] give [C owned, with mine's validDays and
                // inUse, then A and B unowned]. An owned id that is missing from the catalog is
                // dropped.
                list += Decoration(pendingAvatars[position].copy(validDays = my.validDays, inUse = my.inUse), true)
            }
        }
        val ownedIds = mine.map { it.id }
        pendingAvatars.filter { it.id !in ownedIds }.forEach { list += Decoration(it, false) }
        mutableMyAvatars.value = list
    }
}
