package app.network

import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.api.model.RealNameAuthResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUploadStatus

/** The mobile API as the view-model helpers call it: each call takes their parameter map. */
object ParamMapService {
    /** Real-name check (ACID 2477) of the user, id card and name in [params]. */
    suspend fun realNameAuth(params: Map<String, *>): ResponseInfo<RealNameAuthResponse> =
        NetManager.mobileService.realNameAuth(requestBody = NetManager.createStampedRequestBody(params))

    /** A page of a user's gallery (ACID 2482, the cmd and page in [params]) as media items; type 2 is a video. */
    suspend fun getGalleryList(params: Map<String, *>): ResponseInfo<List<MediaUiModel>> {
        val response = NetManager.mobileService.galleryList(body = NetManager.createStampedRequestBody(params))
        val media = response.data?.list.orEmpty().map {
            MediaUiModel.Media(
                id = it.id,
                accessUrl = it.url,
                cover = it.minUrl,
                status = if (it.authStatus == 0) MediaUploadStatus.REVIEWING else MediaUploadStatus.COMPLETE,
                duration = it.time,
                type = if (it.type == 2) PublishMediaType.VIDEO else PublishMediaType.IMAGE,
            )
        }
        return ResponseInfo(response.code, response.message, media, response.responsestamp)
    }
}

/** The service that `app.network.apiService` names. */
val apiService: ParamMapService get() = ParamMapService
