/*
 * Holds the ids and result streams that LoadCarInfoTask and ShutUpTask read, and those tasks write
 * carsData and shutUpData from outside the view model.
 */
package app.chat6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lazy2.OneShot
import app.identifier2.IdentifierClient
import javax.inject.Inject
import logging.ProcessLogger
import app.network3.NetworkHelper

@HiltViewModel
class UserManageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val roomRepository: IdentifierClient,
    val userRepository: NetworkHelper,
    val norsatiaRepository: NetworkHelper,
    val chatRepository: ProcessLogger,
) : ViewModel() {
    /**
     * userId comes from saved state and throws if absent; uid is the current user's id from
     * CommonUtils, read once at construction.
     */
    internal val userId = requireNotNull(savedStateHandle.get<Int>("userId"))
    internal val uid: Int = CommonUtils.getUser().uid

    val carsData = MutableLiveData<Any>()
    val carsResult = carsData


    //禁言
    val shutUpData = MutableLiveData<OneShot<Boolean>>()
    val shutUpResult = shutUpData
}
