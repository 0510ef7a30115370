/*
 * Application set up for Hilt that, at process start, registers global singletons (toast host,
 * utilities, ObjectBox store, Cocos2d-x helper), installs an HTTP response cache, sizes shared
 * in-memory caches, and assigns and creates resource folders in UserCache. It then starts
 * privacy-gated SDKs, installs the OkDownload singleton and begins tracking activities. Order
 * matters: injected fields are usable only after super.onCreate(), and the UserCache paths must be
 * assigned before the File objects read them. On low memory, both shared caches are emptied.
 */
package com.welvidor.natives.emotion

import com.welvidor.natives.ivp.Hilt_IvpApplication
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Environment
import androidx.multidex.MultiDex
import cache.CacheUtils
import cache.CacheUtils2
import app.chat.message.RongUtils
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.solvirio.loopinglayout.library.SvgaCacheProvider
import com.liulishuo.okdownload.OkDownload
import com.welvidor.ivp.core.data.MyObjectBox
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.natives.ivp.common.CommonData
import common.CacheProvider
import app.config.UserCache
import dagger.hilt.android.HiltAndroidApp
import download.DownloadConnectionFactory
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.cocos2dx.lib.Cocos2dxHelper
import com.welvidor.ivp.login.util.PrivacyStatusManager
import app.core.ResourceHelper
import app.init.AppInitializer
import app.ui2.ActivityTracker
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils

@HiltAndroidApp
open class IvpApplication : Hilt_IvpApplication() {

    /**
     * Read once in onCreate to decide whether SDK initialization may run.
     */
    @Inject
    lateinit var privacyStatusManager: PrivacyStatusManager

    /**
     * Its initSdks runs only when privacyStatusManager.isAgreed is true during onCreate.
     */
    @Inject
    lateinit var privacySdkInitializer: AppInitializer

    // Injected at startup; not read here
    @Inject
    lateinit var remoteAppConfigRepository: RemoteAppConfigRepository

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so secondary dex files load before any of their
        // classes are touched; on platforms with native multidex support it does nothing.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Must come first: Hilt injects the lateinit fields during this call, and reading them
        // earlier throws UninitializedPropertyAccessException.
        super.onCreate()

        ToastUtils.application = this
        com.welvidor.ivp.core.util.Utils.init(this)
        // The store lives in the private app folder named objectbox, which getDir creates if it is
        // missing.
        CommonUtils.boxStore = MyObjectBox.builder()
            .directory(getDir("objectbox", Context.MODE_PRIVATE))
            .build()

        Cocos2dxHelper.initByApplication(this)

        try {
            // Installs only when no cache is installed yet; any failure, such as an unwritable
            // folder, is printed and startup continues without a cache.
            if (HttpResponseCache.getInstalled() == null) {
                val httpCacheDir = File(cacheDir, "http")
                // 1024 * 1024 * 256 = 268,435,456 bytes (256 MiB); the product still fits in Int
                // before it is widened to Long.
                HttpResponseCache.install(httpCacheDir, (1024 * 1024 * 256).toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When SvgaCacheFolder.getPath() is "/" or points to nothing, SvgaCacheFolder.path is reset to <cacheDir>/svga/ and that
        // directory is created.
        if ("/" == SvgaCacheFolder.getPath() || !File(SvgaCacheFolder.getPath()).exists()) {
            SvgaCacheFolder.path = RongUtils.concatStrings(cacheDir.absolutePath, "/svga/")
            val svgaCacheDir = File(SvgaCacheFolder.getPath())
            if (!svgaCacheDir.exists()) svgaCacheDir.mkdirs()
        }

        // The same value, 16, is applied to both CacheUtils settings and to both shared providers'
        // caches, and onLowMemory later empties those two caches.
        CacheUtils.setOptimal(16)
        SvgaCacheProvider.getSharedInstance().cache.value.resize(16)
        CacheUtils2.setOptimal(16)
        CacheProvider.getSharedInstance().cache.value.resize(16)
        // Builds a ResourceHelper only when none exists, so an existing instance is kept.
        if (ResourceHelper.instance == null) {
            ResourceHelper.instance = ResourceHelper(this)
        }

        // init cache paths
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalFilesDir = getExternalFilesDir(null)
            if (externalFilesDir != null) {
                UserCache.swfPath = externalFilesDir.absolutePath + "/swf/"
                UserCache.png32Path = externalFilesDir.absolutePath + "/png32/"
                UserCache.carPngPath = externalFilesDir.absolutePath + "/carpng/"
                UserCache.carSwfPath = externalFilesDir.absolutePath + "/carswf/"
                UserCache.badgePngPath = externalFilesDir.absolutePath + "/badgepng/"
                UserCache.zonePath = externalFilesDir.absolutePath + "/zone/"
                UserCache.animaPath = externalFilesDir.absolutePath + "/anima/"
                UserCache.lootPropPath = externalFilesDir.absolutePath + "/lootprop/"
                UserCache.msgBorderPath = externalFilesDir.absolutePath + "/msg_border/"
            } else {
                UserCache.initFallbackPaths(this)
            }
        } else {
            UserCache.initFallbackPaths(this)
        }
        // CommonData keeps the same folders for its readers (the chat border folder among them).
        CommonData.initDirectories(this)
        // These four media paths always sit under internal filesDir, whichever storage branch ran
        // above.
        UserCache.svgaGiftPath = filesDir.absolutePath + "/svga_gift/"
        UserCache.svgaCarPath = filesDir.absolutePath + "/svga_car/"
        UserCache.mp4CarPath = filesDir.absolutePath + "/mp4_car/"
        UserCache.mp4GiftPath = filesDir.absolutePath + "/mp4_gift/"

        // 检查元件目录是否存在
        val swfDir = File(UserCache.swfPath)
        val png32Dir = File(UserCache.png32Path)
        val carPngDir = File(UserCache.carPngPath)
        val carSwfDir = File(UserCache.carSwfPath)
        val badgePngDir = File(UserCache.badgePngPath)
        val zoneDir = File(UserCache.zonePath)
        val animaDir = File(UserCache.animaPath)
        val lootPropDir = File(UserCache.lootPropPath)

        val svgaDir = File(UserCache.svgaGiftPath)
        val mp4Dir = File(UserCache.mp4GiftPath)
        val carSvgaDir = File(UserCache.svgaCarPath)
        val carMp4Dir = File(UserCache.mp4CarPath)

        val noFanDir = File(UserCache.msgBorderPath)

        // Each folder is created only when absent; mkdirs also builds missing parent folders,
        // whereas mkdir creates only the last one.
        if (!swfDir.exists()) {
            swfDir.mkdirs()
        }
        if (!png32Dir.exists()) {
            png32Dir.mkdirs()
        }
        if (!carPngDir.exists()) {
            carPngDir.mkdirs()
        }
        if (!carSwfDir.exists()) {
            carSwfDir.mkdirs()
        }
        if (!badgePngDir.exists()) {
            badgePngDir.mkdirs()
        }
        if (!zoneDir.exists()) {
            zoneDir.mkdirs()
        }
        if (!animaDir.exists()) {
            animaDir.mkdir()
        }
        if (!lootPropDir.exists()) {
            lootPropDir.mkdirs()
        }

        if (!svgaDir.exists()) {
            svgaDir.mkdir()
        }
        if (!mp4Dir.exists()) {
            mp4Dir.mkdir()
        }
        if (!carSvgaDir.exists()) {
            carSvgaDir.mkdir()
        }
        if (!carMp4Dir.exists()) {
            carMp4Dir.mkdir()
        }

        if (!noFanDir.exists()) {
            noFanDir.mkdir()
        }

        // Without recorded consent, this method starts no SDKs.
        if (privacyStatusManager.isAgreed) {
            privacySdkInitializer.initSdks()
        }

        // Replaces the default OkDownload setup with one that uses the custom connection factory;
        // the singleton has to be set before anything first asks OkDownload for its instance.
        val builder: OkDownload.Builder = OkDownload.Builder(this).connectionFactory(DownloadConnectionFactory(26))
        OkDownload.setSingletonInstance(builder.build())

        // The tracker receives callbacks only for activity lifecycle events that happen after this
        // registration.
        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing child does not cancel
     * the others; nothing here cancels it, so it lasts as long as the process.
     */
    val appScope: CoroutineScope = MainScope()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        // Logs through the shared logger, then drops every entry from the two shared caches sized
        // in onCreate.
        super.onLowMemory()
        LogHolder.logger.logInfo()
        SvgaCacheProvider.getSharedInstance().cache.value.evictAll()
        CacheProvider.getSharedInstance().cache.value.evictAll()
    }
}
