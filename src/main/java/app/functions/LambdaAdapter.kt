/*
 * A single function object whose behaviour is fixed by the integer kind chosen at construction.
 * Each call casts its argument to the type its branch expects. It then returns a derived value, a
 * newly built view, or Unit after a side effect. The argument must match that branch's type, or
 * the cast throws ClassCastException.
 */
package app.functions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import app.auth.AuthPages
import app.collections.MapWrapper
import app.coroutine.flow.FlowValue
import app.fire.FirePageInfo
import app.items.addDefaultItem
import app.ivp.dispatch.DispatchEvent
import app.ivp.dispatch.Dispatcher
import app.layout.LayoutScope
import app.lazy.LazyHeight
import app.lazy.LazyItemScope
import app.media.mediaKey
import app.photo.PhotoManagementViewModel
import app.profile.media.AddMediaItem
import app.profile.media.MediaItemModel
import app.profile.media.UploadStatus
import app.resources.ResourceHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.scope.ItemScope
import app.chatroom2.ViewStateHolder
import app.ui2.ToastUtils
import app.util.RoomUtils

import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.resource.R

class LambdaAdapter(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Selects kind 27, which maps a list of network photos into media items.
     */
    constructor(viewModel: PhotoManagementViewModel) : this(27)

    /**
     * Kinds not listed below, including 29 and above and negatives, fall through to the final else
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ViewStateHolder<*>).value
        1 -> mediaKey(p1 as MediaItemModel)
        2 -> {
            p1 as LazyItemScope
            LazyHeight(RoomUtils.toSpan(LazyItemScope.lineSpan))
        }
        // Uses an is-check rather than a cast, so an argument of any other type yields false
        // instead of throwing.
        3 -> p1 is MediaUiModel.Media && p1.uploadStatus == UploadStatus.ERROR
        4 -> {
            (p1 as ItemScope).addDefaultItem()
            Unit
        }
        5 -> false
        6 -> true
        // Masks uiMode down to its night bits, so any night-undefined or night-no mode gives
        // false.
        7 -> ((p1 as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        8 -> MapWrapper(p1 as Map<*, *>)
        9 -> p1
        10 -> {
            // Hands the value to every registered listener.
            synchronized(Dispatcher.lock) {
                val listeners = Dispatcher.listeners as List<*>
                // Listeners run in list order while Dispatcher.lock is held.
                for (i in 0 until listeners.size) {
                    (listeners[i] as (Any?) -> Any?).invoke(p1)
                }
            }
            Unit
        }
        11 -> {
            p1 as DispatchEvent
            Dispatcher.defaultCallback
            Unit
        }
        // setTextSize(float) takes scaled pixels, so the text is 12sp.
        12 -> TextView(p1 as Context).apply {
            setTextColor(Color.parseColor("#ab84cf"))
            setTextSize(12f)
        }
        // Safe cast: anything that is not a FlowValue yields null rather than an exception.
        13 -> p1 as? FlowValue<*>
        14 -> {
            p1 as String
            Unit
        }
        15 -> {
            p1 as LayoutScope
            Unit
        }
        16 -> p1 as ResourceHolder<*>
        17 -> (p1 as LoggedInUserPrefs).uid
        18 -> {
            IvpCommonUtils.openLiveRoom(p1 as String)
            Unit
        }
        // Only strictly positive values give true; 0 and negatives give false.
        19 -> (p1 as Int) > 0
        // A null info or a room that is not live yields null; a live room in PK gives mixUrl,
        // otherwise playUrl.
        20 -> (p1 as RoomLiveInfo?)?.let { if (it.isLive) if (it.isPk) it.mixUrl else it.playUrl else null }
        // True when at least one entry has status 1; an empty list gives false.
        21 -> (p1 as NetRollerTimeInfo).list.any { it.status == 1 }
        22 -> ImageView(p1 as Context).apply {
            setBackgroundResource(R.drawable.ivp_loading_refresh)
        }
        23 -> (p1 as Context).let { context ->
            ProgressBar(context).apply {
                // Uses the same refresh drawable that kind 22 sets as an ImageView background,
                // here as the spinner.
                setIndeterminateDrawable(context.getDrawable(R.drawable.ivp_loading_refresh))
            }
        }
        // True when some mission is enabled and has availableWoodNum above zero; no missions gives
        // false.
        24 -> (p1 as FirePageInfo).missions.indexOfFirst { it.enable && it.availableWoodNum > 0 } != -1
        25 -> (p1 as String).let {
            // An empty string opens the publish-post route, while non-empty text is shown as a
            // toast.
            if (it.isEmpty()) {
                ARouter.getInstance().build("/app/activity/publish_post").navigation()
            } else {
                ToastUtils.show(it)
            }
            Unit
        }
        26 -> {
            p1 as Boolean
            Unit
        }
        // authStatus 0 maps to REVIEWING and every other status to COMPLETE. An add tile is
        // appended only below 4 items, so 3 photos give 4 entries and 4 photos give 4.
        27 -> (p1 as List<NetworkProfilePhoto>)
            .map { photo ->
                MediaUiModel.Media(
                    uri = photo.id,
                    url = photo.url,
                    uploadStatus = if (photo.authStatus == 0) UploadStatus.REVIEWING else UploadStatus.COMPLETE,
                    itemPosition = null,
                    index = 0,
                    mediaType = PublishMediaType.IMAGE,
                )
            }
            .toMutableList<MediaItemModel>()
            .apply { if (size < 4) add(AddMediaItem.instance) }

        28 -> (p1 as LoggedInUserPrefs).uid
        else -> (p1 as LoggedInUserPrefs).let {
            if (it.basicInfo.auth) AuthPages.authorized() else AuthPages.unauthorized()
        }
    }

}
