package app.account2

import android.support.v4.media.LiveRoomUtils
import com.bumptech.glide.e_2
import hv.FileRequestBody
import app.network.error.RetrofitFactory
import app.ui2.hasAigcMetadata
import api.ImageUploadApi
import app.media3.PictureFileUtils
import java.io.File

class UploadFileAction(
    private val type: Int,
    private val description: String,
    private val file: File,
) {
    /**
     * Returns uploadImage's result unchanged; a failed request is not caught here.
     */
    suspend operator fun invoke(): Any? {
        // A delegated local, resolved when the next line first reads it.
        val retrofit by RetrofitFactory.sharedHelper.getLazyRetrofit().retrofit
        val imageUploadApi = retrofit.create(ImageUploadApi::class.java)
        return imageUploadApi.uploadImage(
            url = LiveRoomUtils.getCurrentEnvConfig()!!.uploadUrl,
            fileType = 1,
            type = type,
            check = PictureFileUtils.generateTimeStamp(),
            isMetadata = description.hasAigcMetadata(),
            fileName = file.name,
            file = FileRequestBody(e_2.I("multipart/form-data"), file),
        )
    }
}
