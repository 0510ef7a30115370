package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.video.VideoUploadStatus

/** The video list's rows: a video (its status, a tap plays it, its delete button selects it) or the add tile. */
class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onItemClick(position: Int)
        fun onVideoPlay(videoUrl: String)
        fun onAddVideoRequested()
    }

    private val data = mutableListOf<VideoUiModel>()
    private var listener: Listener? = null

    fun setOnItemListener(listener: Listener) {
        this.listener = listener
    }

    fun getData(): MutableList<VideoUiModel> = data

    /** A loaded list replaces the rows. */
    fun add(list: List<VideoUiModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun add(position: Int, item: VideoUiModel) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    fun remove(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = if (data[position] is VideoUiModel.Footer) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.item_video_add else R.layout.item_video
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val view = holder.itemView
        if (item !is VideoUiModel.Video) {
            view.setOnClickListener { listener?.onAddVideoRequested() }
            return
        }
        view.findViewById<TextView>(R.id.video_status).text = when (item.status) {
            VideoUploadStatus.UPLOADING -> view.context.getString(R.string.video_uploading, item.progress)
            VideoUploadStatus.REVIEWING -> view.context.getString(R.string.video_reviewing)
            VideoUploadStatus.REVIEWED -> view.context.getString(R.string.video_reviewed)
        }
        view.setOnClickListener { listener?.onVideoPlay(item.accessUrl) }
        view.findViewById<View>(R.id.video_delete).apply {
            visibility = if (item.status == VideoUploadStatus.UPLOADING) View.GONE else View.VISIBLE
            setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
        }
    }
}
