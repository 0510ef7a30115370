package share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallCoroutine
import com.tencent.tauth.Tencent
import app.ui2.CommonUtils
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.HostBasicInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.coroutine.util.ResultLoader
import app.network.error.requestRaw
import kotlinx.coroutines.CoroutineScope as ApplicationScope

@HiltViewModel
class ShareViewModel @Inject constructor(
    val repository: ApplicationScope,
    val roomApi: ResultLoader,
) : ViewModel() {

    /**
     * Captured once when the view model is created and never re-read.
     */
    val user: User = CommonUtils.getUser()

    val mutableShareInfo = MutableLiveData<ShareEvent>()
    /**
     * Exposes the same mutable instance, so observers can also change the value.
     */
    val shareInfo: MutableLiveData<ShareEvent> = mutableShareInfo

    /**
     * Always publishes a QQ payload whatever the target. The target is only carried in its type
     * field.
     */
    fun prepareShare(type: ShareTarget, info: HostBasicInfo) {
        // Set before the payload is published, so it is in place when observers react.
        Tencent.setIsPermissionGranted(true)

        mutableShareInfo.value =
            QQ(
                webpageUrl = "http://static.download.example/m_down.html",
                title = UiText.StringResource(R.string.imi_live_room_share_title, info.nickname),
                desc = UiText.StringResource(com.welvidor.natives.ivp.resource.R.string.imi_live_room_share_des),
                image = ImageSource.Url(info.avatar),
                type = type,
            )
    }

    /** Posts a WeChat page for sending. */
    fun shareWebpage(share: WXWebpage) {
        mutableShareInfo.value = share
    }

    /** Posts a QQ page for sending, with the QQ SDK's permission flag set first. */
    fun shareQqWebpage(share: QQ) {
        Tencent.setIsPermissionGranted(true)
        mutableShareInfo.value = share
    }

    /** Posts a WeChat mini program for sending. */
    fun shareMiniProgram(share: WXMiniProgram) {
        mutableShareInfo.value = share
    }

    /** Fetches the user's share info; its success action posts the invite payload (naming [hostId]'s room when given). */
    fun requestShareInfo(hostId: Int? = null) {
        viewModelScope.launch { ShareInfoFetchLambda(this@ShareViewModel, hostId) }
    }

    /** Reports a finished share of the room [roomId] (ACID 2424). */
    fun refreshRoomInfo(roomId: String) {
        viewModelScope.launch { RoomInfoRequestLambda(this@ShareViewModel, roomId) }
    }

    suspend fun fetchBasicInfo() = ApiCallCoroutine(1, 19, null).requestRaw()
}
