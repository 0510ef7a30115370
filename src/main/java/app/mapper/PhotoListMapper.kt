package app.mapper

import app.photo.PhotoManagementViewModel
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.ivp.profile.media.MediaUiModel

/**
 * Turns the fetched photos into the management grid's items: each photo a deletable image (under
 * review while authStatus is 0), then the add entry while fewer than four photos are shown.
 */
class PhotoListMapper(private val viewModel: PhotoManagementViewModel) : (List<Any>) -> List<MediaUiModel> {
    override fun invoke(photos: List<Any>): List<MediaUiModel> {
        val models = photos.map {
            val photo = it as NetworkProfilePhoto
            MediaUiModel.Media(
                id = photo.id,
                accessUrl = photo.url,
                status = if (photo.authStatus == 0) UploadStatus.REVIEWING else UploadStatus.COMPLETE,
                deletable = true,
                type = PublishMediaType.IMAGE,
            )
        }.toMutableList<MediaUiModel>()
        if (models.size < 4) {
            models.add(MediaUiModel.AddMedia)
        }
        return models
    }
}
