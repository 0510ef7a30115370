/*
 * Keeps each zone's endpoints in two places: an in-memory UrlData map keyed by server id, and an
 * ObjectBox Urls table. A successful fetch overwrites both for that zone, while the lookups check
 * DefaultUrls.localUrls() before the map.
 */
package com.welvidor.natives.ivp.common.http.protocol

import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.Urls_
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.onSuccess
import io.objectbox.Box
import io.objectbox.kotlin.equal

/**
 * url数据仓库，添加访问目前服档服url方法
 */
object UrlRepository {
    /**
     * The map is seeded with defaults for TEST, ZONE1 and ZONE2, so lookups return data before any
     * fetch succeeds. Fetched results replace entries by server id.
     */
    private var urlMap = hashMapOf(
        Server.TEST.serverId to DefaultUrls.getTestUrls(),
        Server.ZONE1.serverId to DefaultUrls.getReleaseUrls(),
        Server.ZONE2.serverId to DefaultUrls.getS2Urls()
    )

    private fun clearUrls(urlDao: Box<Urls>) {
        urlDao.removeAll()
    }

    // 获取url数据，并保存，更新缓存
    private suspend fun fetchAndStoreUrls(urlDao: Box<Urls>, server: Server) {
        val stampedHashMap = ImiRequestMap().addVersion()

        // 发起请求
        val result = dispatchRequest(block = {
            NetManager.mobileService.urlInfo(
                2344, NetManager.createStampedRequestBody(stampedHashMap)
            )
        })
        // When the request fails, nothing is written: the map keeps its previous entry, and after
        // refreshUrls the table stays empty.
        result.onSuccess { success ->
            // update default urls
            val urls = success.data.toUrls(server.serverId)
            urlMap[server.serverId] = success.data.toUrlData()
            replaceUrls(urlDao, urls)
        }
    }

    // 获取当前服的请求url
    fun getCurrentUrls(): UrlData? = DefaultUrls.localUrls() ?: urlMap[Server.currentZoneId()]

    // 获取指定分区的请求url，分区与服的对应同Server.currentZoneId
    fun getUrlsFor(partitionId: Int): UrlData? =
        DefaultUrls.localUrls() ?: urlMap[if (partitionId == 1) Server.ZONE1.serverId else Server.ZONE2.serverId]

    // 清空所有设置，并重新请求
    suspend fun refreshUrls(urlDao: Box<Urls>, server: Server) {
        // Removes the rows for every zone, not just this server's, before fetching this one zone.
        clearUrls(urlDao)
        fetchAndStoreUrls(urlDao, server)
    }

    // 将保存的zone url删除并添加新的url
    private fun replaceUrls(urlDao: Box<Urls>, urls: Urls) {
        // Deleting the zone's old rows before the put keeps one row per zoneId on this path.
        urlDao.query().equal(Urls_.zoneId, urls.zoneId).build().remove()
        urlDao.put(urls)
    }

    // 如果数据库urls表中对应的zone url不存在则请求保存
    suspend fun ensureUrlsStored(urlDao: Box<Urls>, server: Server) {
        // switchServer
        val currentServerUrls = urlDao.query().equal(Urls_.zoneId, server.serverId).build().findFirst()
        Timber.d("switchServer, current: ${server.serverId}, store urls null: ${currentServerUrls == null}")
        // Only a missing row triggers a fetch. An existing row is neither refreshed nor copied
        // into the in-memory map.
        if (currentServerUrls == null) {
            fetchAndStoreUrls(urlDao, server)
        }
    }
}
