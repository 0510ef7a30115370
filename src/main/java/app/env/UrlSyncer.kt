/*
 * Fetches the server's endpoint set with retries, stores it per zone in urlsByZone and as an
 * ObjectBox Urls row, then hands the returned RSA public key to the config repository and waits
 * for the encryptor. fetchAndSave always refetches after clearing the box, while ensureUrls
 * fetches only when the zone has no row yet.
 */
package app.env

import app.api.ApiCallCoroutine
import app.chatroom.util2.ChatUtils
import app.ui2.LogHolder
import app.ui2.RsaEncryptor
import com.welvidor.ivp.core.api.model.NetUrls
import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.Urls_
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import io.objectbox.Box
import kotlin.time.Duration.Companion.seconds

object UrlSyncer {

    /**
     * 注册所有 zone 的 URL 配置，key 为 zone 编号。
     */
    val urlsByZone: HashMap<Int, UrlData> = hashMapOf(0 to ServerUrls.testUrls,
        1 to ServerUrls.onlineUrls,
        2 to ServerUrls.zone2Urls)

    private val fetchTimeout = 1.seconds

    /**
     * Maps server field names onto both copies, e.g. mobile to baseUrl, wwj to gameCCUrl, chiefand
     * to gameNorsatiaUrl.
     */
    private fun saveUrls(store: Box<Urls>, zone: ServerZone, data: NetUrls) {
        // The server may omit uploadUrl; both copies then use android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.uploadUrl.
        val urlData = UrlData(
            baseUrl = data.mobile,
            cdnUrl = data.cdnfile,
            gameCCUrl = data.wwj,
            gameRollerUrl = data.roller,
            gameLootUrl = data.loot,
            gameNorsatiaUrl = data.chiefand,
            imUrl = data.im,
            newWeixinUrl = data.newWeixin,
            proxyUrl = data.proxy,
            staticUrl = data.static,
            webSocketUrl = data.websocket,
            weixinUrl = data.weixin,
            uploadUrl = data.uploadUrl ?: android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.uploadUrl
        )
        // Replaces the built-in ServerUrls entry for this zone for the rest of the process.
        urlsByZone[zone.code] = urlData

        val entity = Urls().apply {
            zoneId = zone.code
            baseUrl = data.mobile
            cdnUrl = data.cdnfile
            gameCCUrl = data.wwj
            gameLootUrl = data.loot
            gameRollerUrl = data.roller
            gameNorsatiaUrl = data.chiefand
            imUrl = data.im
            proxyUrl = data.proxy
            staticUrl = data.static
            webSocketUrl = data.websocket
            weixinUrl = data.weixin
            newWeixinUrl = data.newWeixin
            uploadUrl = data.uploadUrl ?: android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.uploadUrl
        }
        // Removes the zone's old rows first, leaving one row for it after put; the Int zone code
        // is compared as Long.
        store.query().apply {
            equal(Urls_.zoneId, zone.code.toLong())
            build().remove()
        }
        store.put(entity)
    }

    /**
     * Any result other than HttpResult.Success, after up to three retries, becomes null.
     */
    suspend fun fetchUrls(): NetUrls? {
        @Suppress("UNCHECKED_CAST")
        val api = ApiCallCoroutine(1, 14) as suspend () -> ResponseInfo<NetUrls>
        val result = ChatUtils.callWithRetry(
            label = "fetch urls", maxRetries = 3, timeout = fetchTimeout,
            delayBlock = UrlDelayLambda, apiCall = api
        )
        return when (result) {
            is HttpResult.Success ->
                result.data
            else ->
                null
        }
    }

    suspend fun fetchAndSave(
        store: Box<Urls>, zone: ServerZone, remoteAppConfigRepository: RemoteAppConfigRepository
    ): Boolean {
        // A failed fetch returns false before the box is touched.
        val data = fetchUrls() ?: return false
        // Clears every zone's rows, not only this one; urlsByZone keeps the other zones.
        store.removeAll()
        saveUrls(store, zone, data)
        // The result reflects only the RSA step; the URLs stay saved when it is false.
        return updateRsaKey(remoteAppConfigRepository, data)
    }

    suspend fun updateRsaKey(
        remoteAppConfigRepository: RemoteAppConfigRepository,
        data: NetUrls
    ): Boolean {
        val pubKey = data.rsaPubKey
        if (pubKey.isNullOrEmpty()) {
            LogHolder.logger.logWarn()
            return false
        }
        remoteAppConfigRepository.updateRsaPubKey(pubKey)
        // Waits up to publicKeyTimeoutMs; the key stays in the repository even on timeout.
        val ready = RsaEncryptor.awaitPublicKey(RsaEncryptor.publicKeyTimeoutMs)
        if (!ready) {
            LogHolder.logger.logWarn()
            return false
        }
        return true
    }

    suspend fun ensureUrls(
        store: Box<Urls>, zone: ServerZone, remoteAppConfigRepository: RemoteAppConfigRepository
    ) {
        // Presence alone decides; a stored set is reused without comparing it to the server.
        val exists = store.query().apply {
            equal(Urls_.zoneId, zone.code.toLong())
        }.build().findFirst() != null
        LogHolder.logger.logInfo()
        if (exists) {
            return
        }
        // A failed fetch ends silently with no row saved.
        val data = fetchUrls() ?: return
        saveUrls(store, zone, data)
        // RSA failure is only logged; the saved URLs are kept.
        if (!updateRsaKey(remoteAppConfigRepository, data)) {
            LogHolder.logger.logError()
        }
    }
}
