package app.gallery

import app.border.PostCardKt
import app.coroutine3.ProtocolBinding
import app.profile.media.UploadStatus
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import kotlin.jvm.internal.Ref
import w7.c

// Another version's kinds 0, 5, 9 and the rest of DeferredTask (gallery and photo upload progress, a
// failed post upload, a post card callback), moved out of it: nothing in the app constructs them.
class DeferredTaskUnused : Runnable {
    /**
     * position serves as a progress value, a request code, a list index or a pixel extent,
     * depending on kind.
     */
    private val kind: Int
    private val position: Int
    private val target: Any?
    private val payload: Any?

    override fun run() {
        when (kind) {
            0 -> {
                val host = target as GalleryFragment
                val e = payload as String
                // If no item has this id any more, the progress update is dropped.
                val idx = host.galleryAdapter.data.indexOfFirst { (it as? MediaUiModel.Media)?.id == e }
                if (idx != -1) {
                    val item = host.galleryAdapter.data[idx] as MediaUiModel.Media
                    host.galleryAdapter.data[idx] = item.copy(progress = position)
                    host.galleryAdapter.notifyItemChanged(idx)
                }
            }

            5 -> {
                val host = target as ProtocolBinding
                val e = payload as PhotoManagementActivity
                // A position of -1 means no current item, and nothing is updated.
                val idx = host.currentPosition()
                if (idx != -1) {
                    // The item is changed in place rather than copied, then its row is redrawn.
                    val item = e.photoAdapter.data[idx] as MediaUiModel.Media
                    item.progress = position
                    e.photoAdapter.notifyItemChanged(idx)
                }
            }

            9 -> {
                val host = target as Ref.ObjectRef<Any?>
                val e = payload as PublishPostActivity
                // The ERROR copy is stored back in the ref before it is written at position, so
                // both hold the same object.
                host.element = (host.element as MediaUiModel.Media).copy(status = UploadStatus.ERROR)
                e.mediaAdapter.data[position] = host.element
                e.mediaAdapter.notifyItemChanged(position)
                e.removeFailedMedia()
            }

            else -> {
                val host = (target as PostCardKt).callback as c
                host.h(position, payload)
            }
        }
    }

    /**
     * The two constructors differ only in the order of position and payload. kind is always last.
     */
    constructor(target: Any?, position: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.position = position
    }
}
