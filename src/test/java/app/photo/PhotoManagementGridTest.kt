package app.photo

import app.coroutine.util.ResultLoader
import app.di.AppTestKit
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The photo management grid (PhotoManagementViewModel.photos): each fetched photo is a deletable image,
 * under review while the server has not passed it, and the add entry follows while fewer than four show.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoManagementGridTest {
    @After
    fun stop() = AppTestKit.reset()

    @Test
    fun photosThenTheAddEntryUnderFour() {
        val model = PhotoManagementViewModel(ResultLoader())
        val shown = mutableListOf<List<MediaUiModel>>()
        model.photos.observeForever { shown += it }

        model.mutablePhotos.value = listOf(NetworkProfilePhoto(7, "u7", "m7", 0), NetworkProfilePhoto(8, "u8", "m8", 1))
        val grid = shown.last()
        assertEquals(listOf(7 to UploadStatus.REVIEWING, 8 to UploadStatus.COMPLETE),
            grid.filterIsInstance<MediaUiModel.Media>().map { it.id to it.status })
        assertEquals(MediaUiModel.AddMedia, grid.last())
        assertEquals(3, grid.size)

        model.mutablePhotos.value = (1..4).map { NetworkProfilePhoto(it, "u$it", "m$it", 1) }
        assertEquals(4, shown.last().size)
        assertEquals(true, shown.last().all { it is MediaUiModel.Media && it.deletable })
    }
}
