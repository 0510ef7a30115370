package app.profile2

import actions.DialogButtonAction
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.user.badge.BadgeAdapter
import conversation.ClickAction
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.chatroom.ui.report.ReportContentArg
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.sdk.R
import common.PermissionCallback
import app.ui.AlertDialogBuilder as AlertBuilder
import effects.EffectHost
import exchange.DisposeAction
import app.solsatix.ActivityHolder
import floatwindow.OpenPermissionListener
import gallery.GalleryLauncher
import com.welvidor.natives.ivp.user.badge.BadgeFragment
import com.welvidor.natives.ivp.mainpage.widget.TabItem
import platform.ui.bindings.v2_2
import app.media.ImageSaver
import richtext.LinkSpan
import mediamodel.MediaItem
import mediamodel.MediaRequest
import mediamodel.MediaStatus
import mediautil.MediaChecks
import permission.OverlayPermission
import picker.MediaResultHandler
import app.report.ReportContentDialog
import report.ReportSubmitter
import spans.SpanHelper
import sticker.StickerBubble
import sticker.StickerEntry
import sticker.StickerPanel

// Another version's kinds of ActionHandler, moved out of it: nothing in the app constructs them.
class ActionHandlerUnused(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    // The state argument is stored in the second slot, the other one in the third.
    constructor(first: Any?, third: Any?, second: MutableState<*>, kind: Int) :
        this(first, second, third, kind)

    /**
     * Each branch casts the stored slots and p0 to the types its caller supplied, so a kind paired
     * with other arguments fails with ClassCastException. Branches without their own return yield
     * Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val onSwipe = first as () -> Unit
                val targetState = second as MutableState<List<TabItem>>
                val showSeatMenu = third as MutableIntState
                val index = p0 as Int
                // An index past the end of the list does nothing instead of throwing.
                val item = targetState.value.getOrNull(index)
                if (item != null) {
                    if (item.opensAction) {
                        onSwipe()
                    } else if (showSeatMenu.intValue != index) {
                        showSeatMenu.intValue = index
                    }
                }
            }

            2 -> {
                val liveData = first as androidx.lifecycle.LiveData<Any?>
                val state = second as MutableState<Any?>
                val owner = third as androidx.lifecycle.LifecycleOwner
                val observer = androidx.lifecycle.Observer<Any?> { state.value = it }
                // Every invoke registers a new observer. The returned result removes this observer
                // from the live data when disposed.
                liveData.observe(owner, observer)
                return object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() = liveData.removeObserver(observer)
                }
            }

            3 -> {
                val list = first as List<*>
                val source = third as EffectHost
                val state = second as MutableState<*>
                return DisposeAction(list, source, state, 0)
            }

            4 -> {
                val activityResumed = first as SnapshotStateList<MediaItem>
                val activity = third as Context
                val isSelecting = second as MutableState<Boolean>
                val media = p0 as Media
                // While selecting, a tap changes nothing and the gallery stays closed.
                if (!isSelecting.value) {
                    // Only Media items with status COMPLETE reach the gallery, and the start index
                    // is taken from this filtered list. Example: completed A, uploading B,
                    // completed C; tapping C gives index 1, not 2.
                    val galleryUiModelList = activityResumed
                        .filter { it is Media && it.status == MediaStatus.COMPLETE }
                        .map {
                            // This cast cannot fail because the filter kept only Media items.
                            val item = it as Media
                            GalleryUiModel(
                                item.id,
                                item.url,
                                MediaChecks.isVideo(item),
                                item.thumbnail
                            )
                        }
                    // If the tapped item is not in the filtered list, indexOfFirst gives -1, and
                    // that value is passed on unchanged.
                    val index = galleryUiModelList
                        .indexOfFirst { it.url == media.url }
                    GalleryLauncher.start(
                        activity,
                        index,
                        ArrayList(galleryUiModelList)
                    )
                }
            }

            5 -> {
                val holder = first as f1.d_2
                val entry = third as f1.i_2
                val key = second
                val registry = holder.b
                // Duplicate keys are rejected before anything changes, so a rejected key leaves
                // holder.a and the registry as they were.
                if (registry.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is removed from holder.a before the entry is registered under it in the
                // registry.
                holder.a.remove(key)
                registry.m(key, entry)
                return DisposeAction(holder, key, entry, 1)
            }

            6 -> {
                val stickerBubble = first as StickerBubble
                val thisObj = second as StickerPanel
                val it = third as StickerEntry
                val isDownloading = p0 as Boolean
                // The pending flag is cleared only on true. The callback, when set, runs on both
                // outcomes.
                if (isDownloading) {
                    stickerBubble.pendingDownload = false
                }

                thisObj.onDownloadResult?.invoke(
                    it.sticker,
                    isDownloading,
                )
            }

            7 -> {
                val dispatcher = first as f.h0_2
                val owner = second as androidx.lifecycle.LifecycleOwner
                val callback = third as g.c
                dispatcher.a(owner, callback)
                return androidx.compose.foundation.lazy.layout.u_2(3, callback)
            }

            8 -> {
                val method = first as ReportSubmitter
                val info = second as ReportUserInfo
                val supportFragmentManager = third as androidx.fragment.app.FragmentManager
                val reportSheet = p0 as String
                // The dialog opens right after submit returns; nothing here waits for or checks a
                // result.
                method.submit(reportSheet, null)

                val arg = ReportContentArg(
                    method.reportType,
                    info.user.fullName,
                    reportSheet,
                )
                ReportContentDialog()
                    .apply {
                        // The dialog receives its argument under the key "report_arg".
                        arguments = bundleOf("report_arg" to arg)
                    }
                    .show(supportFragmentManager, null)
            }

            9 -> {
                val tv = first as TextView
                val url = second as String
                val range = third as Pair<Int, Int>
                val ssb = p0 as SpannableStringBuilder
                SpanHelper.applySpan(
                    ssb,
                    LinkSpan(tv, url),
                    range.first,
                    range.second,
                )
            }

            10 -> {
                val activity = first as androidx.fragment.app.Fragment
                val cid = second as MediaRequest
                val contentDesc = third as Function1<Any?, Any?>
                val intent = p0 as Intent?
                if (intent != null) {
                    MediaResultHandler.handle(activity, intent, cid, contentDesc)
                }
            }

            11 -> {
                val webView = first as ImageSaver
                val bitmap = second as v2_2
                val imageUrl = third as String
                val data = p0 as Exception
                webView.onError(data, bitmap, imageUrl)
            }

            else -> {
                val onUrlClick = first as BadgeFragment
                val badgeModel = second as BadgeAdapter
                val imageUrl = third as String
                val content = p0 as List<Badge>
                // At most maxBadgeCount icons are shown, but the count text and the click listener
                // use the full list. Example: 12 badges with a cap of 5 show 5 icons and the
                // number 12.
                val contents = content.subList(
                    0,
                    kotlin.math.min(
                        onUrlClick.maxBadgeCount,
                        content.size
                    )
                )
                // An empty list shows the empty view and hides the count. In that case nothing is
                // added to the adapter and no click listener is set. binding!! throws if binding
                // is null.
                onUrlClick.binding!!.emptyView.visibility =
                    if (contents.isEmpty()) View.VISIBLE else View.GONE
                onUrlClick.binding!!.badgeCount.visibility =
                    if (contents.isEmpty()) View.GONE else View.VISIBLE
                if (contents.isNotEmpty()) {
                    badgeModel.addAll(contents.map { it.icon })
                    onUrlClick.binding!!.badgeCount.text =
                        content.size.toString() + "枚"
                    onUrlClick.binding!!.badgeCount.setOnClickListener(ClickAction(27, imageUrl, content))
                }
            }
        }
        return Unit
    }
}
