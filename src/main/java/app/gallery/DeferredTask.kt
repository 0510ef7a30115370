package app.gallery

import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.support.v4.media.LiveRoomUtils
import android.view.TouchDelegate
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import app.border.PostCardKt
import app.coroutine3.ProtocolBinding
import app.gift2.AnimationPlayer
import app.live.animation.FileDownloader
import app.love.LoveHostCallback
import app.playerpool.PlayerPool
import app.profile.media.UploadStatus
import app.adapter.i_2
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import k5.j_2
import k5.l
import kotlin.jvm.internal.Ref
import w7.c

// 依 kind 執行不同的延後工作
class DeferredTask : Runnable {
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

            1 -> {
                val host = target as ActivityResultRegistry
                val e = (payload as i_2).b as Serializable?
                host.dispatchResult(position, e)
            }

            2 -> {
                val host = target as ActivityResultRegistry
                val e = payload as IntentSender.SendIntentException
                // Builds the androidx intent-sender result intent so the exception reaches the
                // caller as a result. Result code 0 is RESULT_CANCELED.
                val intent = (
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                    )
                host.dispatchResult(position, 0, intent)
            }

            3 -> {
                val host = target as RoomLayoutInitActivity
                val e = payload as Int?
                host.onRechargeResult2(position, e)
            }

            4 -> {
                val host = target as CopyOnWriteArraySet<l>
                val e = payload as j_2
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during
                // the loop do not affect this pass. A position of -1 skips the b.a call.
                host.forEach { listener ->
                    if (!listener.d) {
                        if (position != -1) {
                            listener.b.a(position)
                        }
                        listener.c = true
                        e.invoke(listener.a)
                    }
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

            6 -> {
                val host = target as PlayerPool
                val e = payload as Function1<Any?, Unit>
                host.acquire(position, e)
            }

            7 -> {
                val host = target as View
                val e = payload as View
                val rect = Rect()
                host.getHitRect(rect)
                // Grows the hit rect by position pixels on every side. For example, a 40×40 view
                // with position 10 gets a 60×60 touch area. getHitRect uses parent coordinates, so
                // e should be host's parent.
                rect.top -= position
                rect.bottom += position
                rect.left -= position
                rect.right += position
                e.touchDelegate = TouchDelegate(rect, host)
            }

            8 -> {
                val host = target as AnimationPlayer
                val e = payload as String
                host.downloadState = FileDownloader(LoveHostCallback(position, e, host))
                val info = FileDownloadInfo().apply {
                    this.path = e
                    this.url = LiveRoomUtils.getGiftAnimationZipUrl(position)
                    this.type = 1
                    this.state = 0
                }
                // downloadState was assigned just above, so it is non-null here.
                host.downloadState!!.downloads.add(info)
                host.downloadState!!.startDownloads()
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
