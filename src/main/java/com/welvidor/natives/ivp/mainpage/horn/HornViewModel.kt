/*
 * Builds the horn decoration list shown to the user and switches which owned horn is in use.
 * loadHorns either restores a list passed through saved state or fetches the full catalogue and
 * the user's horns, then publishes a flat list of separators, owned decorations, an entry row and
 * the remaining catalogue items through horns. replaceHorn sends a request and, on an accepted
 * result, rewrites the in-use flags in that same published list and signals replaceSuccess, so it
 * only has visible effect once a list has been loaded.
 */
package com.welvidor.natives.ivp.mainpage.horn

import androidx.lifecycle.LiveData
import arrow.core.Either
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.data.NetworkHornRepository
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.allTitle
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import com.welvidor.natives.ivp.mainpage.decoration.myTitle
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.user.decoration.toHornModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.min

@HiltViewModel
class HornViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: NetworkHornRepository,
    private val dao: HornDao,
    private val useCase: SimpleResultUseCase,
) : BaseViewModel() {

    /**
     * Read once at construction; its uid is sent with every replace request.
     */
    private val user: User = UserDao.getUser()

    /**
     * Null when the saved state has no "my_horns" entry, which makes loadHorns fall back to the
     * network.
     */
    private val myHorns =
        savedStateHandle.get<ArrayList<DecorationUIModel.Decoration<HornModel>>>("my_horns")

    private var _horns = MutableLiveData<List<DecorationUIModel<HornModel>>>()
    val horns: LiveData<List<DecorationUIModel<HornModel>>> = _horns

    private var _replaceSuccess = MutableLiveData<Event<Boolean>>()
    val replaceSuccess: LiveData<Event<Boolean>> = _replaceSuccess

    /**
     * Null until a list is published; separators and entry rows are dropped by the type filter,
     * leaving only owned decorations.
     */
    val selectedHorns: List<DecorationUIModel.Decoration<HornModel>>?
        get() {
            return _horns.value?.filterIsInstance<DecorationUIModel.Decoration<HornModel>>()
                ?.filter { horn ->
                    horn.owned
                }
        }

    fun replaceHorn(skinId: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>().apply {
                this["cmd"] = 2
                this["skinId"] = skinId
                this["userId"] = user.uid
            }
            // Only the success branch of the result is handled here.
            val result = useCase.doRequest(2492, params)
            result.ifSuccess { success -> handleReplaceResult(skinId, success) }
        }
    }

    private fun handleReplaceResult(
        skinId: Int,
        success: HttpResult.Success<out SimpleResult>,
    ) {
        // Only a result code of 0 touches the list and emits the event; any other code leaves both
        // unchanged.
        if (success.data.result == 0) {
            _horns.value?.let { list ->
                _horns.value = list.toMutableList().apply {
                    forEachIndexed { index, model ->
                        if (model is DecorationUIModel.Decoration<*>) {
                            (model as DecorationUIModel.Decoration<HornModel>)?.let { item ->
                                if (item.owned) {
                                    // Among selected items, the one matching skinId is marked in
                                    // use. Other selected items are cleared only when in use;
                                    // unselected items are never changed.
                                    if (item.model.id == skinId) {
                                        this[index] = item.copy(
                                            model = item.model
                                                .copy(inUse = true)
                                        )
                                    } else if (item.model.isInUse) {
                                        this[index] = item.copy(
                                            model = item.model
                                                .copy(inUse = false)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Emitted even when no list had been loaded, since the update above is skipped on a
            // null value.
            _replaceSuccess.value = Event(true)
        }
    }

    fun loadHorns() {
        if (myHorns != null) {
            // The restored list is published as is, without a network request.
            _horns.value = myHorns
        } else {
            requestHornInfo()
        }
    }

    fun requestHornInfo() {
        viewModelScope.launch {
            // get all horns
            val allHorns = async { repository.loadHorns() }.await()
            // get my horns
            val myHorns = async { repository.loadMyHorns() }.await()

            val merged = arrayListOf<HornModel>()

            if (allHorns is Either.Right) {
                // An empty catalogue from the network falls back to the locally stored horns.
                if (allHorns.value.isEmpty()) {
                    merged.addAll(dao.getAll().map { it.toHornModel() })
                } else {
                    merged.addAll(allHorns.value)
                }
            }

            // On failure merged stays empty, so only the toast is shown and the current list is
            // left in place.
            if (allHorns is Either.Left) {
                _toast.value = allHorns.value.message
            }

            if (merged.isNotEmpty()) {
                val allIds = merged.map { it.id }
                // At most six owned horns are shown: with 9 owned, only the first 6 appear in the
                // owned section.
                val showMyHorns = myHorns.subList(0, min(myHorns.size, 6))
                val list = mutableListOf<DecorationUIModel<HornModel>>()
                if (showMyHorns.isNotEmpty()) {
                    list.add(DecorationUIModel.Separator(DecorationType.HORN_STYLE.myLabel))
                    showMyHorns.forEach { horn ->
                        val index = allIds.indexOf(horn.id)
                        // Owned horns missing from the catalogue are skipped; shown ones take
                        // validDays and inUse from the owned record and everything else from the
                        // catalogue entry.
                        if (index != -1) {
                            list.add(
                                DecorationUIModel.Decoration(
                                    model = merged[index].copy(
                                        validDays = horn.validDays,
                                        inUse = horn.inUse
                                    ),
                                    owned = true
                                )
                            )
                        }
                    }
                    // The entry row is added only when the owned section exists, after its items.
                    list.add(DecorationUIModel.Entry(DecorationType.HORN_STYLE.myTitle))
                }
                val idList = showMyHorns.map { it.id }
                // Owned horns beyond the first six are not in idList, so with owned ids 1 to 8,
                // ids 7 and 8 land in this section marked as not owned.
                val allHorn = merged.filter { it.id !in idList }
                if (allHorn.isNotEmpty()) {
                    // The catalogue section is omitted when every catalogue horn is already in the
                    // owned section.
                    list.add(DecorationUIModel.Separator(DecorationType.HORN_STYLE.allTitle))
                    list.addAll(allHorn.map {
                        DecorationUIModel.Decoration(
                            model = it,
                            owned = false
                        )
                    })
                }
                _horns.value = list
            }
        }
    }
}
