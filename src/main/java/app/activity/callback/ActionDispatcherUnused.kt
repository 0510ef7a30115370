package app.activity.callback

import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ScrollView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider


import carbon.widget.ConstraintLayout

import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.chatroom.ui.ScrollPanelFragment
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.tencent.smtt.sdk.DownloadListener
import com.yalantis.ucrop.UCrop

import conversation.ConversationViewModel

import app.coroutine.flow.CoroutineLauncher


import effect.EffectListener


import follow.FollowFragment
import follow.FollowLoadTask
import app.love.LoveActionListener





import androidx.core.graphics.Insets

import insetsapply.InsetsApplier

import insetsdispatch.InsetsDispatcher

import insetsholder.InsetsHolder

import io.LoveDetailState
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.thread.IAction
import io.rong.imlib.url.StaticConfigManager

import app.lazy2.LoadState

import logging.Logger
import com.welvidor.natives.ivp.common.util.Updatable as DownloadCallback
import com.welvidor.natives.ivp.common.util.FileUtil as FileHelper
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import deferred.ActionHolder
import pending.PendingAction


import paging.PageEvent

import paths.PathBuilder


import privatechat.PrivateChatFragment

import ranking.RankingFragment


import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshContainer




import storage.StoragePaths

import app.search.SuspendTask
import tasks.TypeGuards

import dialog.BottomSheetDialog as ListDialog
import dialog.DialogActionListener as OnDialogItemClickListener

import androidx.core.view.OnApplyWindowInsetsListener as OnApplyInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

import java.io.File

/**
 * Another version's callbacks and kinds of [ActionDispatcher] (the profile photo menu, a static
 * config action, the settings avatar crop result, window-insets listeners of scroll panels,
 * private chat and insets dispatchers, the follow page's refresh, the room's entry effect end,
 * the love detail's lover update, a ranking page refresh, RongCloud message history, the web
 * view's downloads, the animation-zip loader's and a video's download end), moved out of it: nothing constructs those kinds, and the types and members
 * they read exist nowhere.
 */
class ActionDispatcherUnused(
    val kind: Int,
    val target: Any
) : OnDialogItemClickListener, EffectListener, OnApplyInsetsListener, ActivityResultCallback<Any?>,
    DownloadListener, LoveActionListener, IAction, IRongCoreCallback.IGetMessageCallback, DownloadCallback {

    override fun onAction(dialog: ListDialog, which: Int) {
        val context: Context = target as ProfileScreenActivity
        // Only item 0 opens photo management. Every choice, including 0, dismisses the dialog.
        if (which == 0) {
            context.startActivity(Intent(context, PhotoManagementActivity::class.java))
        }
        dialog.dismiss()
    }

    override fun action() {
        StaticConfigManager.a(target as StaticConfigManager)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            14 -> {
                val activity = target as IvpSettingActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. Cancelled or failed results do nothing.
                if (activityResult.resultCode == -1) {
                    // The crop source is served through the FileProvider authority, while the
                    // output goes to a separate "crop_"-prefixed path in the same directory, so
                    // the source file is never written over.
                    val uriForFile = FileProvider.getUriForFile(
                        activity, "com.welvidor.natives.ivp.fileProvider",
                        File(PathBuilder.buildPath(StoragePaths.photoDir, activity.avatarFileName))
                    )
                    val uri = Uri.fromFile(
                        File(PathBuilder.buildPrefixedPath(StoragePaths.photoDir, "crop_", activity.avatarFileName))
                    )
                    val options = UCrop.Options()
                    options.setHideBottomControls(true)
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setStatusBarLight(false)
                    options.setToolbarColor(-16777216)
                    options.setToolbarWidgetColor(-1)
                    // Forces a square crop and caps the result at 1080 x 1080.
                    UCrop.of(uriForFile!!, uri).withOptions(options).withAspectRatio(1.0f, 1.0f)
                        .withMaxResultSize(1080, 1080).start(activity)
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        when (kind) {
            9 -> {
                val fragment = target as ScrollPanelFragment
                val insets = windowInsets.getInsets(647)
                val scrollView: View = fragment.binding!!.scrollView as ScrollView
                // Only the bottom padding changes, taken from the inset bottom. The other sides
                // keep their current padding.
                scrollView.setPaddingRelative(
                    scrollView.paddingStart, scrollView.paddingTop, scrollView.paddingEnd, insets.bottom
                )
                // CONSUMED stops these insets from reaching child views after the scroll view has
                // absorbed them.
                return WindowInsetsWrapper.CONSUMED
            }

            10 -> {
                val holder = target as InsetsHolder
                (holder.delegate as InsetsApplier).applyTypes(647)
                return windowInsets
            }

            23 -> {
                val fragment = target as PrivateChatFragment
                val insets = windowInsets.getInsets(647)
                Logger.info()
                val contentLayout: View = fragment.binding!!.contentLayout as ConstraintLayout
                contentLayout.setPadding(
                    contentLayout.paddingLeft, contentLayout.paddingTop, contentLayout.paddingRight, insets.bottom
                )
                (fragment.binding!!.insetsLayout as PrivateChatInsetsPaddingLayout).applyInsets(insets)
                // Unlike kind 9, the insets are passed on unchanged after padding the content and
                // the insets layout.
                return windowInsets
            }

            else -> {
                val dispatcher = target as InsetsDispatcher
                val callbacks: ArrayList<*> = dispatcher.callbacks
                val impl = windowInsets
                // Insets.max takes the larger value per side, so each edge reflects whichever of
                // the two inset types is bigger.
                val insets = Insets.max(impl.getInsets(519), impl.getInsets(64))
                val ignoringVisibility =
                    Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
                // Identical insets on a repeated dispatch are ignored. The stored values change
                // only when either set differs.
                if (insets != dispatcher.lastInsets || ignoringVisibility != dispatcher.lastIgnoringVisibility) {
                    dispatcher.lastInsets = insets
                    dispatcher.lastIgnoringVisibility = ignoringVisibility
                    val last = callbacks.size - 1
                    if (last >= 0) {
                        TypeGuards.checkType(callbacks[last])
                        throw NullPointerException()
                    }
                }
                return windowInsets
            }
        }
    }

    override fun onRefresh(layout: RefreshContainer) {
        val viewModel = (target as FollowFragment).followViewModel
        // Each refresh gets a new, higher version number that is handed to the load task.
        val version = ++viewModel.loadVersion
        viewModel.loadState.k(LoadState.LOADING)
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, FollowLoadTask(viewModel, version, null), 3)
    }

    override fun onEffectFinished() {
        val finished = (target as ExclusiveEnterRoomEffectView).onFinished
        // When no finish handler is set, the effect ending is a no-op.
        finished?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemAction(expireTime: String, position: Int) {
        val activity = target as ProfileLoveDetailActivity
        val state = activity.uiState.value as LoveDetailState
        val detail = state.detail
        // The detail object inside the current state is changed in place. Only the lovers list is
        // pushed back through `k`.
        detail.active = true
        detail.expireTime = expireTime
        val user = state.user
        val loversData = state.lovers
        val lovers = loversData.d()!! as ArrayList<Lover>
        val size = lovers.size
        var index = 0
        var cursor = 0
        // Finds the index of the lover whose userId equals the current user's uid, ending with -1
        // when there is none. With lovers [A, B, me], the index becomes 2.
        while (true) {
            if (cursor >= size) {
                index = -1
                break
            }
            val lover = lovers[cursor]
            cursor++
            if (lover.userId == user.uid) {
                break
            }
            index++
        }
        if (index == -1) {
            // A user not yet in the list is inserted at the front. An existing entry is replaced
            // by a copy that differs only in `position`.
            lovers.add(
                0,
                Lover(user.uid, user.avatarUrl, user.nickName, richLevel = user.richLevel, position = position)
            )
        } else {
            lovers[index] = lovers[index].copy(position = position)
        }
        loversData.k(lovers)
    }

    fun onSwipeRefresh(layout: RefreshContainer) {
        when (kind) {
            else -> {
                val fragment = target as RankingFragment
                fragment.mCurrentPage = 1
                fragment.pageLoader.tracker.track(PageEvent.REFRESH)
                Logger.debug()
                fragment.doFetchData()
            }
        }
    }

    override fun onComplete(messages: List<Message>?, code: IRongCoreEnum.CoreErrorCode?) {
        val viewModel = target as ConversationViewModel
        if (code == IRongCoreEnum.CoreErrorCode.SUCCESS) {
            Logger.debug()
            // Null messages on success count as an empty list, so the task still runs.
            val received = messages ?: emptyList()
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SuspendTask(viewModel, received, null, 8), 3)
            return
        }
        // Any code other than SUCCESS only logs, and no task is launched.
        Logger.error()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        X5WebViewActivity.startDownload(
            target as X5WebViewActivity, url, userAgent, contentDisposition, mimeType, contentLength
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUpdate() {
        when (kind) {
            20 -> {
                val loader = target as androidx.appcompat.app.h0_2
                val downloadedPath: String = loader.y()
                val onReady = loader.a as () -> Unit
                // An empty or missing download path falls back to whatever already sits at the
                // default path.
                if (downloadedPath.isNotEmpty() && FileHelper.fileExists(downloadedPath)) {
                    Logger.debug()
                    try {
                        IvpCommonUtils.unzipFile(downloadedPath, loader.g())
                        // The archive is deleted only after unzip returns. If unzip throws, the
                        // zip stays on disk and `onReady` is not called.
                        File(downloadedPath).delete()
                        // `onReady` runs only when `q` accepts the path from `c()`. Otherwise
                        // nothing more happens.
                        if (loader.q(loader.c())) {
                            onReady.invoke()
                        } else {
                            Logger.error()
                        }
                    } catch (e: Exception) {
                        Logger.error()
                    }
                } else {
                    val defaultPath = loader.c()
                    Logger.debug()
                    if (FileHelper.fileExists(defaultPath) && loader.q(defaultPath)) {
                        onReady.invoke()
                    }
                }
            }

            else -> ((target as ActionHolder).pending as PendingAction).invoke()
        }
    }
}
