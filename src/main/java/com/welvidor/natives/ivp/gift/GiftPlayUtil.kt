package com.welvidor.natives.ivp.gift

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import cn.quavevo.shawn.C2dxManager
import com.welvidor.ivp.core.util.Log
import com.welvidor.natives.ivp.chatroom.util.DownloadGiftUtil
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import java.io.File
import java.util.Vector

/**
 * 礼物动画播放工具
 */
class GiftPlayUtil(private val activity: Activity) {

    /**
     * One engine instance is shared by the whole process, so every caller drives the same engine.
     */
    private val engineManager: C2dxManager = C2dxManager.sharedInstance()

    /**
     * Engine events are handled on the main thread. Message 0 means the current animation ended;
     * message 1 means the engine is about to be destroyed.
     */
    var handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        when (msg.what) {
            0 -> {
                // The head of pendingIds is the gift now playing. It is removed only when its end
                // event arrives, and then the next one starts.
                if (!pendingIds.isEmpty()) {
                    pendingIds.removeAt(0)
                    if (!pendingIds.isEmpty()) {
                        val nextGiftId = pendingIds.firstElement()
                        playAnimation(nextGiftId)
                    }
                }
            }

            1 -> engineManager.stop()
            else -> {}
        }
        true
    }

    /**
     * Vector is synchronized, since play can be reached from the download callback as well as from
     * callers.
     */
    private val pendingIds: Vector<Int> = Vector()
    private var downloadUtil: DownloadGiftUtil? = null

    fun pause() {
        engineManager.pauseEngine()
    }

    fun resume() {
        engineManager.resumeEngine()
    }

    /**
     * 将 Activity 的 onActivityResult 转发给引擎
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        engineManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun getSamName(id: Int): String {
        return "$id/$id.sam"
    }

    private fun getGiftPath(id: Int): String {
        // Normal gifts live at animaDir + "id/id.sam" (for example "25/25.sam"). The special gift
        // uses the bare relative name.
        return if (isSpecialGift(id)) getSpecialPath() else CommonData.animaDir + getSamName(id)
    }

    private fun getSpecialPath(): String {
        return getSamName(specialGiftId)
    }

    private fun isSpecialGift(id: Int): Boolean {
        return id == specialGiftId
    }

    /**
     * 启动引擎并监听播放事件
     *
     * @param layoutContainer 显示引擎播放内容的容器
     */
    fun start(layoutContainer: FrameLayout) {
        engineManager.start(activity, layoutContainer, 1, "")
        engineManager.setEventListener(object : C2dxManager.C2DxEngineEventListener {
            override fun onEngineEvent(eventType: Int, extend: Int) {
                when (eventType) {
                    1 -> {
                        Log.d(TAG, " C2dxEngine will destroy")
                        handler.sendEmptyMessage(1)
                    }

                    2 -> {
                        Log.d(TAG, " animation play end. id=$extend")
                        handler.sendEmptyMessage(0)
                    }

                    else -> {
                        Log.d(TAG, " unknown event type->$eventType")
                    }
                }
            }

            override fun onMessageReceived(signal: Int, param: Any) {
            }
        })
    }

    fun stop() {
        engineManager.stop()
        // Any end or destroy messages already posted are dropped, so no queued animation starts
        // after stop. The queue is emptied too: the gift that was playing sends no end event now,
        // so after a new start the next gift plays at once.
        handler.removeCallbacksAndMessages(null)
        pendingIds.clear()
    }

    /** Drops the gifts still queued; one already playing ends as usual. */
    fun clear() {
        // The head is the gift playing, so it stays for its end event to remove.
        if (pendingIds.size > 1) pendingIds.setSize(1)
    }

    fun play(id: Int) {
        // The special gift is played without a file check. A gift whose file is missing is
        // downloaded instead of queued.
        if (FileUtil.exists(getGiftPath(id)) || isSpecialGift(id)) {
            // Only an empty queue starts playback at once. Otherwise the gift waits for the end
            // event of the one before it.
            if (pendingIds.isEmpty()) {
                pendingIds.add(id)
                playAnimation(id)
            } else {
                pendingIds.add(id)
            }
        } else {
            download(id)
        }
    }

    fun playSpecial() {
        // This queues like any other gift, so its end event removes its own entry and no queued
        // gift is skipped.
        play(specialGiftId)
    }

    private fun playAnimation(id: Int) {
        engineManager.playAnimation(getGiftPath(id))
    }

    private fun download(id: Int) {
        val path = CommonData.animaDir + id + ".zip"

        // Nothing is started if the current download's first entry has this same path. A different
        // id replaces downloadUtil.
        if (downloadUtil != null) {
            if (downloadUtil!!.downloadList[0] == null) {
                return
            }
            if (downloadUtil!!.downloadList[0].getPath() == path) {
                return
            }
        }

        activity.runOnUiThread {
            startDownload(id, path)
        }
    }

    private fun startDownload(id: Int, path: String) {
        downloadUtil = DownloadGiftUtil {
            // When the download finishes, the gift is passed back to play, so it joins the queue
            // only after extraction.
            handlerDownloadGiftOK(id, path)
        }

        val info = FileDownloadInfo()
        info.setPath(path)
        val url = android.support.v4.media.LiveRoomUtils.getGiftAnimationZipUrl(id)
        Log.i("download gift: $url")
        info.setUrl(url)
        info.setType(1)
        info.setState(0)

        downloadUtil!!.downloadList.add(info)
        downloadUtil!!.downloadAll() // 启动下载
    }

    private fun handlerDownloadGiftOK(id: Int, path: String) {
        if (FileUtil.exists(path)) {
            try {
                // The zip is unpacked into animaDir. On failure play is skipped, but the zip is
                // still deleted below.
                CompressUtil.extractTo(path, CommonData.animaDir, "")
                play(id)
            } catch (e: Exception) {
                Log.e(e.toString())
            }

            File(path).delete()
        }
        // The download is over, so playing the gift again (say after a failed unpack) fetches it again.
        if (downloadUtil?.downloadList?.get(0)?.getPath() == path) downloadUtil = null
    }

    companion object {
        private const val TAG = "GiftPlayUtil"

        private const val specialGiftId = 8341 // 特殊礼物，无需下载

        init {
            // This runs once, when the class is first initialized, before any instance calls into
            // the engine.
            System.loadLibrary("C2dxEngine") // 加载引擎原生库
        }
    }
}
