package app.activity.callback

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import callback.ValueConsumer
import carbon.widget.NavigationView
import carbon.widget.d1_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.internal.i_2
import com.google.common.collect.ImmutableList
import entries.ListEntry
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.EventListener.Factory as EventListenerFactory
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContentInfo
import androidx.media3.common.TrackGroup
import rowfactory.RowFactory
import rows.Row
import snapshot.SnapshotGlobals
import viewcompat.CompatContentInfoBuilder
import viewcompat.ContentInfoBuilder
import viewcompat.PlatformContentInfoBuilder
import viewcompat.ViewCompatUtils

/**
 * Decompiled copies of library internals that the shrinker had merged into ActionDispatcher
 * (Media3's track-info list, a Guava list-builder consumer, OkHttp's event-listener factory,
 * Material's bottom-sheet drag handle and navigation header row, Compose's snapshot apply-observer
 * removal, AndroidX core's commit-content listener), moved out of it: the libraries hold their own,
 * and nothing in the app constructs those kinds.
 */
class ActionDispatcherLibraryCopies(val target: Any) :
    TrackInfoFactory,
    ValueConsumer<Any?>,
    RowFactory,
    i_2,
    OnCommitContentListener,
    EventListenerFactory {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        (target as ImmutableList.Builder<Any?>).add(o as ListEntry)
    }

    /**
     * Builds one TrackInfo per track, in group order. `formatSupports` needs at least
     * `trackGroup.length` entries, indexed by track.
     */
    override fun buildItemList(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<*> {
        val parameters = target as TrackParameters
        val builder: ImmutableList.Builder<TrackInfo> = ImmutableList.builder()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex]))
        }
        return builder.build()
    }

    override fun create(call: Call): EventListener = target as EventListener

    override fun onDragHandleClick(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        val behavior = handle.a
        if (behavior != null) {
            val skipHalfExpanded = behavior.b
            val state = behavior.N
            // 3 = expanded, 4 = collapsed, 6 = half expanded
            var nextState = 6
            // From collapsed or expanded, the next state is half expanded unless half expanded is
            // skipped, in which case it toggles to the other end. Any other state goes to
            // collapsed or expanded depending on `handle.b`.
            if (state == 4) {
                if (skipHalfExpanded) {
                    nextState = 3
                }
            } else if (state == 3) {
                if (skipHalfExpanded) {
                    nextState = 4
                }
            } else {
                nextState = if (!handle.b) 4 else 3
            }
            behavior.E(nextState)
            return true
        }
        // Without a behavior the click is reported as not handled.
        return false
    }

    fun removeFromObservers() {
        val observer = target as Function2<*, *, *>
        // The list is rebuilt and swapped in as a whole while holding the lock, so the old list
        // object is never modified.
        synchronized(SnapshotGlobals.lock) {
            val observers = SnapshotGlobals.applyObservers as Iterable<*>
            // The capacity uses the exact size when it is known, otherwise 10.
            val remaining = ArrayList<Any?>(if (observers is Collection<*>) observers.size else 10)
            // only the first matching observer is dropped
            var removed = false
            for (item in observers) {
                var keep = true
                if (!removed && item == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            SnapshotGlobals.applyObservers = remaining
        }
    }

    override fun onCommitContent(
        contentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val editText = target as AppCompatEditText
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and up, bit 1 of `flags` asks for read access to the content URI. When that
        // request fails, the content is refused.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = contentInfo.unwrap() as Parcelable
            // The caller's bundle is copied rather than changed before the content info is added.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = contentInfo
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentInfoBuilder
        // API 31 and up use the platform builder. Older releases fill the compat builder with the
        // same clip and source.
        if (sdkInt >= 31) {
            builder = PlatformContentInfoBuilder(clip, 2)
        } else {
            val compatBuilder = CompatContentInfoBuilder()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // A null result means the receiver took all the content, so true is returned only when
        // nothing is left over.
        return ViewCompatUtils.performReceiveContent(editText, builder.build()) == null
    }

    override fun createRow(parent: ViewGroup): Row {
        val header = (target as NavigationView).r0
        val row: Row = d1_2()
        row.view = header
        return row
    }
}
