package com.welvidor.natives.ivp.common.http.networkapi

import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.api.model.NetworkUploadImage
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ImageService {

    /**
     * Multipart upload. The part name carries its own filename attribute, so the image part's
     * header reads name="pic"; filename="image.png". Left out, url is UrlHelper.uploadBaseUrl().
     */
    @IvpApi(ApiType.UPLOAD)
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String = UrlHelper.uploadBaseUrl(),
        @Query("type") type: Int,
        @Query("userId") userId: Int,
        @Query("requeststamp") requeststamp: String,
        @Part("fileName") fileName: String,
        @Part("pic\"; filename=\"image.png") requestBody: RequestBody,
    ): NetworkUploadImage
}
