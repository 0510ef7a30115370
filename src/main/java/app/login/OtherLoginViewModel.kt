/*
 * Runs third-party login on top of LoginViewModel. Callers build a request map with
 * createRequestMap and pass it to submitLogin, which sets loading and runs the base class's
 * thirdPartyLogin in viewModelScope. switchPartition flips the partition held by the shared
 * PartitionManager, and submitLogin reads that partition, so a switch affects every later login.
 */
package app.login

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import io.objectbox.Box
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import im.auth.ImTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginViewModel

/**
 * View model for the third-party login ways.
 */
@HiltViewModel
open class OtherLoginViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    applicationScope: CoroutineScope,
    sp: SharedPreferences,
    loggedInUserRepository: LoggedInUserRepository,
    imTokenRepository: ImTokenRepository,
) : LoginViewModel(partitionManager, applicationScope, sp, loggedInUserRepository, imTokenRepository) {

    /**
     * Writable only inside the module; loadingState hands the same object to observers as
     * read-only LiveData.
     */
    internal val loadingMutable = MutableLiveData<Boolean?>()

    val loadingState: LiveData<Boolean?> = loadingMutable

    fun submitLogin(
        openId: String,
        requestMap: ImiRequestMap
    ) {
        loading.value = true
        // The id is read before launching, so a partition switch made while the coroutine runs
        // does not change the partition of this request.
        val partitionId = partitionManager.currentPartition.id
        viewModelScope.launch {
            thirdPartyLogin(requestMap, partitionId, openId)
        }
    }

    /** Switches to the other partition and stores its server URLs in [urlBox]; with only zone one, nothing changes. */
    fun switchPartition(urlBox: Box<Urls>) {
        if (!partitionManager.onlyZoneOne) {
            partitionManager.togglePartition()
            // Runs after togglePartition, so the URLs saved belong to the newly current partition.
            saveUrlAndToast(urlBox)
        }
    }

    companion object {
        /**
         * Builds the request map for a third-party login.
         *
         * @param token 票据
         * @param openId OpenId
         * @param expiresIn 过期时间
         * @param nickname 昵称
         * @param type 登录类型
         */
        fun createRequestMap(
            token: String, openId: String, expiresIn: String, nickname: String, type: String
        ): ImiRequestMap {
            // The caller's five fields go in first, then the add* helpers append device fields,
            // then a fixed appId. For example, the Weixin path passes type "3" and expiresIn "0".
            val requestMap = ImiRequestMap()
            requestMap["token"] = token
            requestMap["openId"] = openId
            requestMap["expiresIn"] = expiresIn
            requestMap["nickname"] = nickname
            requestMap["type"] = type
            requestMap.addRegTerm()
            requestMap.addVendorId()
            requestMap.addImsi()
            requestMap.addImei()
            requestMap.addMobileSn()
            requestMap.put("appId", 1000)
            requestMap.put("umengDeviceToken", "")
            return requestMap
        }
    }
}
