/*
 * Keeps the local gift list in line with the server, using a version string stored in shared
 * preferences. queryGiftList sends the stored version, or "0" when the ObjectBox store is empty,
 * to the gifts endpoint. On a 200 reply with a different version, it deletes the gift resource
 * folders, runs the callback and saves the new version. Any gift list in the reply replaces the
 * stored gifts. Every other outcome returns the gifts already stored.
 */
package com.welvidor.natives.ivp.gift

import com.welvidor.ivp.core.api.model.NetworkGiftsInfo
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GiftListUseCase @Inject constructor() {

    /**
     * Returns "0" when no version has been saved, the same value queryGiftList sends for an empty
     * store.
     */
    fun getLocalVersion(): String =
        SPUtil.getInstance("giftLists").getStringOrDefault(VERSION_KEY, "0")

    fun buildVersionParams(version: String): HashMap<String, Any> {
        return ImiRequestMap().apply { put("version", version) }
    }

    suspend fun queryGiftList(onSynced: (() -> Unit)? = null): List<Gift> {
        val giftBox = ObjectBox.boxStore.boxFor(Gift::class.java)
        // An empty local store always requests the full list
        val localVersion = withContext(Dispatchers.IO) {
            if (giftBox.isEmpty) "0" else getLocalVersion()
        }
        val result = fetchRemoteGiftList(localVersion)
        return when (result) {
            is HttpResult.Success -> {
                val networkInfo = result.data
                when (networkInfo.code) {
                    200 -> {
                        val remoteVersion = networkInfo.version
                        // When the versions differ, for example local "3" and remote "4", the
                        // folders are cleared and the callback runs before "4" is saved. Equal
                        // versions leave the files alone.
                        if (remoteVersion != localVersion) {
                            deleteGiftResources()
                            onSynced?.invoke()
                            saveVersion(remoteVersion)
                        }
                        val gifts = networkInfo.data?.giftList?.let {
                            GiftMapper.convertNetworkGifts(it)
                        }
                        // If the reply has no giftList, the store is left as it is and the stored
                        // gifts are returned, even when the version was just updated.
                        if (gifts != null) {
                            withContext(Dispatchers.IO) {
                                giftBox.run {
                                    // Clearing before putting replaces the whole store, so gifts
                                    // left out of the reply do not remain.
                                    removeAll()
                                    put(gifts)
                                }
                            }
                            gifts
                        } else {
                            giftBox.all
                        }
                    }
                    // These codes show a fixed server-error toast instead of the reply's own
                    // message.
                    501, 701 -> {
                        ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
                        giftBox.all
                    }
                    else -> {
                        ToastUtil.showShortIfNotEmpty(networkInfo.msg)
                        giftBox.all
                    }
                }
            }
            else -> giftBox.all
        }
    }

    suspend fun fetchRemoteGiftList(version: String): HttpResult<NetworkGiftsInfo> {
        return withResponseDispatcher {
            NetManager.mobileService.gifts(
                body = NetManager.createStampedRequestBody(buildVersionParams(version))
            )
        }
    }

    fun saveVersion(version: String) {
        SPUtil.getInstance("giftLists").putValue(VERSION_KEY, version)
    }

    fun deleteGiftResources() {
        FileUtil.delete(CommonData.swfDir)
        FileUtil.delete(CommonData.png32Dir)
        FileUtil.delete(CommonData.mp4GiftDir)
        FileUtil.delete(CommonData.svgaGiftDir)
    }

    companion object {
        const val VERSION_KEY = "version_v2"
    }
}
