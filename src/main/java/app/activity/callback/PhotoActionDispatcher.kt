/*
 * Implements five unrelated callback interfaces over three untyped slots (`target`, `tertiary`,
 * `secondary`), which each method casts to the types it needs. For item clicks `kind` picks
 * between media and label handling. The secondary constructor fills the slots for the config
 * action and fixes kind at 2. An instance must be used only for the callback its slots were filled
 * for.
 */
package app.activity.callback

import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.lazy.layout.ViewModelTask
import androidx.lifecycle.viewModelScope

import com.google.common.collect.ImmutableList
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.base.OnItemClickListener
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType

import io.rong.imlib.thread.IAction
import io.rong.imlib.url.StaticConfigManager

import labels.LabelAdapter

import logging.Logger

import androidx.media3.common.TrackGroup

import com.welvidor.natives.ivp.profile.media.MediaAdapter
import mediapicker.MediaPickerPanel

import tagging.TagViewModel

import tasks.SuspendCallbackTask

import androidx.core.view.OnApplyWindowInsetsListener as OnApplyInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import kotlinx.coroutines.launch

class PhotoActionDispatcher(
    val target: Any,
    val tertiary: Any?,
    val secondary: Any?,
    val kind: Int
) : TrackInfoFactory, OnApplyInsetsListener, IAction, OnItemClickListener, ActivityResultCallback<Any?> {

    /**
     * The String lands in `tertiary` and the Context in `secondary`, matching how `action` reads
     * them back.
     */
    constructor(target: StaticConfigManager, secondary: Context, tertiary: String) : this(
        target, tertiary, secondary, 2
    )

    override fun action() {
        StaticConfigManager.b(target as StaticConfigManager, secondary as Context, tertiary as String)
    }

    /**
     * Each track in the group yields one LanguageTrackInfo, in track order, paired with its own
     * formatSupports entry. For example, three tracks yield a three-element list built from
     * formatSupports[0], [1] and [2]. Either language may be null.
     */
    override fun buildItemList(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<*> {
        val parameters = target as TrackParameters
        val firstLanguage = tertiary as String?
        val secondLanguage = secondary as String?
        val builder: ImmutableList.Builder<LanguageTrackInfo> = ImmutableList.builder()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(
                LanguageTrackInfo(
                    rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex],
                    firstLanguage, secondLanguage
                )
            )
        }
        return builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        val activity = target as BaseActivity
        // `tertiary` takes the edited path for ordinary edits, while `secondary` is passed only to
        // the AI task.
        val onEdited = tertiary as (Any?) -> Unit
        val onAiEdited = secondary as () -> Unit
        val activityResult = result as ActivityResult
        // Only an OK result (-1) with a non-null "edit_result" extra is acted on.
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            val editResult: PhotoEditResult? = if (data != null) {
                androidx.core.content.IntentCompat.getParcelableExtra(data, "edit_result", PhotoEditResult::class.java) as PhotoEditResult?
            } else {
                null
            }
            Logger.debug()
            if (editResult != null) {
                // AI edits go to a coroutine on the activity's lifecycle scope with both
                // callbacks, and the early return keeps onEdited from also being called here with
                // the path.
                if (editResult.type == PhotoEditType.AI) {
                    activity.lifecycleScope.launch(
                        block = SuspendCallbackTask(activity, editResult, onEdited, onAiEdited, null, 14)
                    )
                    return
                }
                onEdited.invoke(editResult.path)
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        when (kind) {
            3 -> {
                val medias = target as ArrayList<*>
                val adapter = tertiary as MediaAdapter
                val panel = secondary as MediaPickerPanel
                // The adapter position is converted to the item's index in `target`; if the item
                // is not found that index is -1, and it is still passed on. The call is skipped
                // when the panel has no click handler.
                val index = medias.indexOf(adapter.data[position])
                val onMediaClick = panel.onMediaClick
                onMediaClick?.invoke(index)
            }

            else -> {
                val adapter = target as LabelAdapter
                val viewModel = tertiary as TagViewModel
                val ids = secondary as ArrayList<*>
                // The click does nothing for an empty label, and `ids` is read at the same
                // position, so it must line up with the adapter's data.
                val label = adapter.data[position] as String?
                if (label!!.length > 0) {
                    val id = (ids[position] as Number).toInt()
                    viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, id, null, 8))
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        // The insets for the constant type mask are extracted and passed to the activity along
        // with the full insets, the container and the content view. The returned insets are
        // whatever the activity produces.
        val activity = target as BaseActivity
        val container = tertiary as FrameLayout
        val content = secondary as View?
        val insets = windowInsets.getInsets(647)
        return activity.onApplyWindowInsets(container, content!!, windowInsets, insets)
    }
}
