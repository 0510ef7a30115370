package app.gift2

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import app.chatroom.MessageDispatcher

import cn.quavevo.shawn.C2dxManager

import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

import app.config.UserCache
import app.live.animation.FileDownloader
import app.media2.AppCommonUtils
import app.gallery.DeferredTask
import app.ui2.LogHolder

import java.io.File
import java.util.LinkedHashSet
import java.util.Vector

class AnimationPlayer(val activity: FragmentActivity) {
    val engineManager: C2dxManager
    val queuedAnimations: Vector<Int>
    /**
     * Holds ids whose files were deleted for one re-download, so a second bad file stops instead
     * of looping.
     */
    val playingIds: LinkedHashSet<Int>
    val handler: Handler
    var downloadState: FileDownloader? = null

    init {
        engineManager = C2dxManager.sharedInstance()
        queuedAnimations = Vector()
        playingIds = LinkedHashSet()
        handler = Handler(Looper.getMainLooper(), MessageDispatcher(2, this))
    }

    /**
     * Returns without queuing when the downloader has no first entry, or when that entry already
     * targets this archive.
     */
    fun downloadAnimation(animationId: Int) {
        val downloadPath = UserCache.animaPath + animationId + ".zip"
        val state = downloadState
        if (state != null) {
            if (state.downloads[0] == null) {
                return
            }
            // the same archive is already being downloaded
            if ((checkNotNull(downloadState).downloads[0] as FileDownloadInfo).path == downloadPath) {
                return
            }
        }
        // The download task is posted to the UI thread.
        activity.runOnUiThread(DeferredTask(this, downloadPath, animationId, 8))
    }

    fun toggleAnimation(animationId: Int) {
        val path = getAnimationPath(animationId)
        if (IvpCommonUtils.isBlankString(path) || animationId == 8341) {
            // A valid file clears the retry mark. The animation plays at once only when the queue
            // is empty; otherwise it waits in the queue.
            if (animationId == 8341 || AppCommonUtils.isValidSamFile(path)) {
                playingIds.remove(animationId)
                if (queuedAnimations.isEmpty()) {
                    queuedAnimations.add(animationId)
                    engineManager.playAnimation(getAnimationPath(animationId))
                } else {
                    queuedAnimations.add(animationId)
                }

                return
            }

            // This is the second failure for the same id, so the mark is dropped and nothing is
            // downloaded again.
            if (playingIds.remove(animationId)) {
                LogHolder.logger.logWarn()
                return
            }

            // On a first failure, the id is marked, its directory is deleted and the archive is
            // fetched again.
            playingIds.add(animationId)
            LogHolder.logger.logInfo()
            val parentFile = File(path).parentFile
            if (parentFile != null) {
                parentFile.deleteRecursively()
            }

            downloadAnimation(animationId)
            return
        }

        downloadAnimation(animationId)
    }

    companion object {
        // animation 8341 is resolved without the animation directory prefix
        @JvmStatic
        fun getAnimationPath(animationId: Int): String {
            return if (animationId == 8341) {
                buildAnimationName(8341)
            } else {
                UserCache.animaPath + buildAnimationName(animationId)
            }
        }

        @JvmStatic
        fun buildAnimationName(animationId: Int): String {
            // For example, id 120 gives "120/120.sam".
            return "$animationId/$animationId.sam"
        }

        /**
         * Loads the native engine when the companion is first initialised. A load failure is
         * caught and ignored.
         */
        init {
            try {
                System.loadLibrary("C2dxEngine")
            } catch (e: Throwable) {
                e.message
            }
        }
    }
}
