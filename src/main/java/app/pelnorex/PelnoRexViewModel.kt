/*
 * Holds the state that the PelnoRex fetch functions publish. fetchPelnoRex sets mutableMissions
 * and fetchPelnoRexStatus sets mutableStatus, while observers read the read-only missions and
 * status views of the same LiveData.
 */
package app.pelnorex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthHelper
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PelnoRexViewModel @Inject constructor(
    private val repository: AuthHelper
) : ViewModel() {

    /**
     * The user's uid is read once here, and the fetchers use it to build their requests.
     */
    val user: User = CommonUtils.getUser()

    /**
     * This is public so the fetch functions can set its value, and setting value must happen on
     * the main thread.
     */
    val mutableMissions = MutableLiveData<NetworkPelnoRex>()

    val missions: LiveData<NetworkPelnoRex> = mutableMissions

    val mutableStatus = MutableLiveData<PelnoRexStatusResponse>()

    val status: LiveData<PelnoRexStatusResponse> = mutableStatus
}
