package app.gallery

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The gallery grid (GalleryFragment, GalleryViewModel, ParamMapService.getGalleryList,
 * deleteMedia; 2482): a registered upload is listed when the gallery opens again, waiting for
 * review, and a long press deletes it from the server and the grid.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(uid: Int): GalleryFragment {
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val fragment = GalleryFragment().apply { arguments = bundleOf("userId" to uid) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppTestKit.waitFor { fragment.galleryViewModel.noMoreData.value != null }
        return fragment
    }

    private fun shown(fragment: GalleryFragment) = fragment.galleryAdapter.data.filterIsInstance<MediaUiModel.Media>()

    @Test
    fun anUploadIsListedAndALongPressDeletesIt() {
        val me = AppTestKit.signIn(server)
        val first = open(me.uid)
        assertTrue(shown(first).isEmpty())
        var registered = false
        first.galleryViewModel.uploadMedia(0, "http://127.0.0.1/ivp/a.jpg", { registered = true }, {}, false)
        AppTestKit.waitFor { registered }

        val gallery = open(me.uid)
        val media = shown(gallery).single()
        assertEquals("http://127.0.0.1/ivp/a.jpg", media.accessUrl)
        assertEquals(com.welvidor.natives.ivp.profile.media.MediaUploadStatus.REVIEWING, media.status)

        val list: RecyclerView = gallery.binding!!.recyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        AppTestKit.waitFor { shown(gallery).isEmpty() }
        assertTrue(shown(open(me.uid)).isEmpty())
    }

    @Test
    fun theFirstUploadRunsWithTheFetchedCredential() {
        val me = AppTestKit.signIn(server)
        val gallery = open(me.uid)
        val photo = java.io.File(AppTestKit.app.cacheDir, "a.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        gallery.galleryAdapter.onAddMedia!!(0, photo.path, false)
        AppTestKit.waitFor { gallery.uploadTotal == 0 }
        assertEquals(1, shown(open(me.uid)).size)
    }
}
