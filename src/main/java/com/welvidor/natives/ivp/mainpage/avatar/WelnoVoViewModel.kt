/*
 * Builds and maintains the avatar list for the decoration screen. requestAvatarInfo loads all
 * avatars from the repository, falling back to the local dao when the server returns none. It then
 * puts up to six owned avatars, carrying their validity and in-use state, in a section ahead of
 * the rest and publishes the mixed list of separators, entries and decorations through avatars.
 * loadCachedAvatars reuses a list restored from saved state or starts that request. replaceAvatar
 * sends a change request and, on success, rewrites the inUse flags in the current list and emits
 * replaceSuccess.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.allTitle
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import com.welvidor.natives.ivp.mainpage.decoration.myTitle
import com.welvidor.natives.ivp.specialeffect.SpecialEffect
import com.welvidor.natives.ivp.specialeffect.buildDefaultPath
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.toWelnoVo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WelnoVoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val avatarRepository: NetworkWelnoVoRepository,
    private val avatarDao: WelnoVoDao,
    private val simpleResultUseCase: SimpleResultUseCase,
) : BaseViewModel() {

    private val user: User = UserDao.getUser()

    /**
     * Read once at construction from saved state under "my_avatars". It is null when nothing was
     * saved, and nothing in this class writes it back.
     */
    private val cachedAvatars =
        savedStateHandle.get<ArrayList<DecorationUIModel.Decoration<WelnoVoModel>>>("my_avatars")

    private val mutableAvatars = MutableLiveData<List<DecorationUIModel<WelnoVoModel>>>()
    val avatars: LiveData<List<DecorationUIModel<WelnoVoModel>>> = mutableAvatars

    private val mutableAvatarUrls = MutableLiveData<Event<List<String>>>()
    val avatarUrls: LiveData<Event<List<String>>> = mutableAvatarUrls

    private val mutableReplaceSuccess = MutableLiveData<Event<Boolean>>()
    val replaceSuccess: LiveData<Event<Boolean>> = mutableReplaceSuccess

    /**
     * The not-null assertion throws if buildDefaultPath yields null for any stored id.
     */
    suspend fun loadAvatarUrlsFromDb(): List<String> {
        return avatarRepository.avatarsFromDb().map {
            SpecialEffect.AVATAR.buildDefaultPath(it.id)!!
        }
    }

    /**
     * A restored list is published as is, without any network request or refresh of ownership.
     */
    fun loadCachedAvatars() {
        if (cachedAvatars != null) {
            mutableAvatars.value = cachedAvatars
        } else {
            requestAvatarInfo()
        }
    }

    /**
     * Returns owned decorations in list order, or null if avatars has never been set. The filter
     * already guarantees the Decoration type for the unchecked cast.
     */
    fun getSelectedDecorations(): List<DecorationUIModel.Decoration<WelnoVoModel>>? {
        return mutableAvatars.value
            ?.filter { it is DecorationUIModel.Decoration && it.owned }
            ?.map { it as DecorationUIModel.Decoration<WelnoVoModel> }
    }

    fun replaceAvatar(frameId: Int) {
        viewModelScope.launch {
            val data = hashMapOf<String, Any>(
                "cmd" to 2,
                "frameId" to frameId,
                "userId" to user.uid,
            )
            // Only the success branch is handled here, so a failed request emits neither an
            // updated list nor replaceSuccess.
            simpleResultUseCase.doRequest(2491, data)
                .ifSuccessElse {
                    handleReplaceResponse(frameId, it)
                }
        }
    }

    private fun handleReplaceResponse(frameId: Int, result: HttpResult.Success<out SimpleResult>) {
        // Only a result code of 0 changes state. Any other code leaves the list untouched and
        // emits nothing.
        if (result.data.result == 0) {
            mutableAvatars.value?.also { avatars ->
                val updatedAvatars = avatars.toMutableList()
                // Only owned entries are touched, and unowned ones keep their flags. Example:
                // owned ids 3 (in use) and 7, replacing with 7 gives 3 inUse false and 7 inUse
                // true.
                avatars.forEachIndexed { index, decoration ->
                    if (decoration is DecorationUIModel.Decoration && decoration.owned) {
                        if (decoration.model.id == frameId) {
                            updatedAvatars[index] =
                                decoration.copy(model = decoration.model.copy(inUse = true))
                        } else {
                            if (decoration.model.isInUse) {
                                updatedAvatars[index] =
                                    decoration.copy(model = decoration.model.copy(inUse = false))
                            }
                        }
                    }
                }
                // A new list instance is assigned so observers receive the change. replaceSuccess
                // is still emitted when avatars was never set.
                mutableAvatars.value = updatedAvatars
            }
            mutableReplaceSuccess.value = Event(true)
        }
    }

    fun requestAvatarInfo() {
        viewModelScope.launch {
            val models = arrayListOf<WelnoVoModel>()
            // On Left the error message goes to the toast and models stays empty, so the early
            // return below keeps the previous list.
            when (val result = avatarRepository.getAvatarList()) {
                is Either.Left -> {
                    _toast.value = result.value.message
                }
                is Either.Right -> {
                    val apiAvatars = result.value
                    // The URL event is sent only for server avatars, never for the dao fallback.
                    if (apiAvatars.isNotEmpty()) {
                        mutableAvatarUrls.value =
                            Event(apiAvatars.map { SpecialEffect.AVATAR.buildDefaultPath(it.id)!! })

                        models.addAll(apiAvatars)
                    } else {
                        // Fall back to the locally stored avatars when the server returns none
                        models.addAll(avatarDao.getAll().map { it.toWelnoVo() })
                    }
                }
            }

            if (models.isEmpty()) {
                return@launch
            }

            // ids runs parallel to models, so indexOf gives the matching index into models.
            val ids = models.map { it.id }

            val myAvatars = avatarRepository.getMyAvatarList()
            // Show at most 6 owned avatars
            val myShowAvatars = myAvatars.take(6)
            val newAvatars = arrayListOf<DecorationUIModel<WelnoVoModel>>()
            // With no owned avatars, neither the my-label separator nor the my-title entry is
            // added.
            if (myShowAvatars.isNotEmpty()) {
                newAvatars += DecorationUIModel.Separator(DecorationType.ANIMATED_AVATAR.myLabel)
                // The owned section follows the order of myAvatars. An owned id missing from
                // models is skipped, but it still counts toward the six.
                myShowAvatars.forEach { mine ->
                    val position = ids.indexOf(mine.id)
                    if (position != -1) {
                        models[position]
                            .copy(validDays = mine.validDays, inUse = mine.inUse)
                            .also { model ->
                                newAvatars += DecorationUIModel.Decoration(
                                    model = model,
                                    owned = true,
                                )
                            }
                    }
                }
                newAvatars += DecorationUIModel.Entry(DecorationType.ANIMATED_AVATAR.myTitle)
            }

            // Owned avatars beyond the first six are not in ownedIds, so they appear in the all
            // section as unowned. Example: owned [5, 9] and models [1, 5, 9, 12] give the my-label
            // separator, 5, 9, the my-title entry, the all-title separator, 1, 12.
            val ownedIds = myShowAvatars.map { it.id }
            models.filter { model -> model.id !in ownedIds }
                .takeIf { list -> list.isNotEmpty() }
                ?.also { list ->
                    newAvatars += DecorationUIModel.Separator(DecorationType.ANIMATED_AVATAR.allTitle)
                    newAvatars += list.map { model ->
                        DecorationUIModel.Decoration(
                            model = model,
                            owned = false,
                        )
                    }
                }

            mutableAvatars.value = newAvatars
        }
    }

}
