/*
 * Declares one Retrofit multipart upload call that takes a full URL, query values and an image
 * body and returns a NetworkUploadImage.
 */
package api

import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.api.model.NetworkUploadImage

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

import com.welvidor.ivp.core.api.ApiType as ServerType

interface ImageUploadApi {
    /**
     * The quotes inside the pic part name put a filename into that part's Content-Disposition
     * header.
     */
    @IvpApi(ServerType.UPLOAD)
    @POST
    @Multipart
    suspend fun uploadImage(
        @Url url: String,
        @Query("type") type: Int,
        @Query("userId") userId: Int,
        @Query("requeststamp") requestStamp: String,
        @Query("imiaigc") imiAigc: Boolean,
        @Part("fileName") fileName: String,
        @Part("pic\"; filename=\"image.png") pic: RequestBody,
    ): NetworkUploadImage
}
