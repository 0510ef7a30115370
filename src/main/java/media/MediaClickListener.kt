package media

import android.view.View
import app.contact.MultiItemAdapter
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.isVideo

/**
 * A click on a row of [MultiItemAdapter]'s media grid, handed to the adapter's listener with the
 * row's preview as the shared element and the media's URL. The row form (media first) opens only
 * an uploaded image; the play-button form (adapter first) opens the media as it is.
 */
class MediaClickListener private constructor(
    private val media: MediaUiModel.Media,
    private val adapter: MultiItemAdapter,
    private val holder: SparseViewHolder,
    private val play: Boolean,
) : View.OnClickListener {

    constructor(media: MediaUiModel.Media, adapter: MultiItemAdapter, holder: SparseViewHolder) :
        this(media, adapter, holder, false)

    constructor(adapter: MultiItemAdapter, media: MediaUiModel.Media, holder: SparseViewHolder) :
        this(media, adapter, holder, true)

    override fun onClick(v: View) {
        if (!play && (media.status != UploadStatus.COMPLETE || media.isVideo())) return
        adapter.listener?.onMediaTransition(media, holder.findViewCached(R.id.preview), media.accessUrl)
    }
}
