/*
 * Uploads one file as a multipart body through a Retrofit ImageUploadApi and returns the server's
 * NetworkUploadImage. The endpoint comes from the current environment config. The request carries
 * the user id, a stamp from RequestParams.a() and whether the file at filePath has AIGC metadata.
 */
package app.account2

import android.support.v4.media.LiveRoomUtils
import app.network.error.RetrofitFactory
import app.ui2.CommonUtils
import api.ImageUploadApi
import com.welvidor.ivp.core.api.model.NetworkUploadImage
import com.welvidor.natives.ivp.common.http.protocol.RequestParams
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileAction(
    private val userId: Int,
    private val filePath: String,
    private val file: File,
) {
    suspend operator fun invoke(): NetworkUploadImage {
        val retrofit by RetrofitFactory.sharedHelper.getLazyRetrofit().retrofit
        val imageUploadApi = retrofit.create(ImageUploadApi::class.java)
        return imageUploadApi.uploadImage(
            url = LiveRoomUtils.getCurrentEnvConfig()!!.uploadUrl,
            type = 1,
            userId = userId,
            requestStamp = RequestParams.a(),
            imiAigc = CommonUtils.hasAigcMetadata(filePath),
            fileName = file.name,
            pic = file.asRequestBody("multipart/form-data".toMediaType()),
        )
    }
}
