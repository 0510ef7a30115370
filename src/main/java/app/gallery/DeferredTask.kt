package app.gallery

import android.graphics.Rect
import android.support.v4.media.LiveRoomUtils
import android.view.TouchDelegate
import android.view.View
import app.gift2.AnimationPlayer
import app.live.animation.FileDownloader
import app.love.LoveHostCallback
import app.playerpool.PlayerPool
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo

// 依 kind 執行不同的延後工作
// Kinds that nothing constructs stand in DeferredTaskLibraryCopies and DeferredTaskUnused.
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
            3 -> {
                val host = target as RoomLayoutInitActivity
                val e = payload as Int?
                host.onRechargeResult2(position, e)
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
