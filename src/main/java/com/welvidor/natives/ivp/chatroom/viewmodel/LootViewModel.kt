/*
 * Prepares the start parameters for a loot game and later fetches its outcome.
 * getParamsForLootStartData runs the game-token query and the wsf status request concurrently,
 * then merges their results with the incoming message JSON and the locally available activity gift
 * into one JSONObject published on startParams. The room id, secret key and the car serial number
 * parsed from that message are kept as state for queryLootResult, so start params must be built
 * before a result can be queried. testLootResult runs the same lookup against the fake repository.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.parseMobileResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.game.loot.FakeLootRepository
import com.welvidor.natives.ivp.game.loot.NetworkLootRepository
import com.welvidor.natives.ivp.game.token.LootGame
import com.welvidor.natives.ivp.game.token.TokenGameUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class LootViewModel @Inject constructor(
    @LootGame private val lootTokenUseCase: TokenGameUseCase,
    private val lootRepository: NetworkLootRepository,
    private val fakeLootRepository: FakeLootRepository,
) : ViewModel() {

    /**
     * Read once when the ViewModel is created; every result query uses this user's uid.
     */
    private val user: User = UserDao.getUser()

    /**
     * These three stay empty until getParamsForLootStartData and buildStartParams fill them in.
     */
    private var roomId = ""
    private var carSerialNo = ""
    private var userSecretKey = ""

    private val _startParams = MutableLiveData<JSONObject>()
    val startParams: LiveData<JSONObject> get() = _startParams

    private val _lootResult = MutableLiveData<LootResult>()
    val lootResult: LiveData<LootResult> get() = _lootResult

    /**
     * roomId and userSecretKey are stored right away, even if the token query later fails.
     */
    fun getParamsForLootStartData(msg: String, roomId: String, userSecretKey: String) {
        this.roomId = roomId
        this.userSecretKey = userSecretKey
        viewModelScope.launch {
            val tokenTask = async {
                lootTokenUseCase.queryToken()
            }
            val wsfTask = async {
                requestWsfStatus()
            }
            // Both requests run in parallel; start params are published only if the token query
            // succeeds, while a failed wsf request just leaves personalWeaponActive false.
            val gameTokenResult = tokenTask.await()
            val wsfStatusResult = wsfTask.await()
            gameTokenResult.ifSuccess {
                var personalWeaponActive = false
                wsfStatusResult.ifSuccess {
                    // Only a value of exactly 1 turns the personal weapon on.
                    personalWeaponActive = it.data.wsfIsOpen == 1
                }
                buildStartParams(
                    msg = msg,
                    roomId = roomId,
                    userSecretKey = userSecretKey,
                    personalWeaponActive = personalWeaponActive,
                    it.data
                )
            }
        }
    }

    private fun buildStartParams(
        msg: String,
        roomId: String,
        userSecretKey: String,
        personalWeaponActive: Boolean,
        gameTokenDTO: QueryGameTokenResponse,
    ) {
        try {
            val jsonObject = JSONObject(msg)
            // optString yields an empty string when the key is absent, which makes queryLootResult
            // return without doing anything.
            carSerialNo = jsonObject.optString("carSerialNo")
            val lootGiftConfig = CommonData.getLootGiftConfig()
            var activityArmatureName = ""
            var activityGiftName = ""
            var activityGiftId = -1
            if (!TextUtils.isEmpty(lootGiftConfig)) {
                val giftObj = JSONObject(lootGiftConfig)
                activityGiftId = giftObj.optInt("id")
                // For a gift id of 7 this checks lootPropDir + "7/7.ExportJson".
                val lootZipName = CommonData.lootPropDir + activityGiftId + "/" + activityGiftId + ".ExportJson"
                // The activity gift is only used when its resources are present locally
                if (FileUtil.fileExists(lootZipName)) {
                    activityGiftName = giftObj.optString("name")
                } else {
                    // -1 means no activity gift, so the armature name and resource folder below
                    // fall back to empty strings.
                    activityGiftId = -1
                }
            }
            jsonObject.put("domain", UrlHelper.gameLootBaseUrl())
            jsonObject.put("roomId", roomId)
            jsonObject.put("userId", UserDao.getUidOrNegative())
            jsonObject.put("userSecretKey", userSecretKey)
            jsonObject.put("activityGiftId", activityGiftId)
            // activityArmatureName is never reassigned, so this is either "" or the id as text,
            // such as "7".
            jsonObject.put("activityArmatureName", if (activityGiftId == -1) activityArmatureName else activityGiftId.toString())
            jsonObject.put("activityGiftName", activityGiftName)
            jsonObject.put("activityResFolder", if (activityGiftId == -1) "" else CommonData.lootPropDir + activityGiftId)
            jsonObject.put("personalWeaponActive", personalWeaponActive)
            // The token field carries the response's giftNum.
            jsonObject.put("gameToken", gameTokenDTO.giftNum)
            _startParams.value = jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * After this, queryLootResult does nothing until new start params are built.
     */
    fun clearCarSerialNo() {
        carSerialNo = ""
    }

    /**
     * consumeToken is not used in the query; it is passed through to the published LootResult.
     */
    fun queryLootResult(consumeToken: Boolean) {
        if (carSerialNo.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val result = lootRepository.getLootResult(
                roomId = roomId,
                uid = user.uid,
                carSerialNo = carSerialNo,
                userSecretKey = userSecretKey
            )
            // Assigned on the main dispatcher of viewModelScope, so observers see it directly.
            _lootResult.value = LootResult(result, consumeToken)
        }
    }

    /**
     * parseMobileResponse wraps the call in a result that the caller inspects with ifSuccess.
     */
    private suspend fun requestWsfStatus() = parseMobileResponse {
        val service = NetManager.getMobileService()
        service.wsfStatus(
            reqBody = NetManager.createStampedRequestBody(Mobile.userOnlyRequest())
        )
    }

    /**
     * Unlike queryLootResult, this skips the empty carSerialNo check and always marks the token as
     * consumed.
     */
    fun testLootResult() {
        viewModelScope.launch {
            val result = fakeLootRepository.getLootResult(
                roomId = roomId,
                uid = user.uid,
                carSerialNo = carSerialNo,
                userSecretKey = userSecretKey,
            )
            _lootResult.value = LootResult(result, true)
        }
    }
}
