package com.welvidor.natives.ivp.mainpage.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeHostBinding
import app.binding.LiveBannerBinding
import app.live.LiveBanner
import app.live.LiveHost
import app.playerpool.PlayerPool

/**
 * The main page's paged host list: a full-row banner (view type 1) and host covers (view type 0),
 * as LiveListPagingSource pages them. A host cover plays while its item is marked playing.
 */
class MainHostPagingAdapter(context: Context) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(ItemDiff) {

    private val playerPool = PlayerPool(context, 6)
    private var onTouchHostItem: ((position: Int, host: LiveHost) -> Unit)? = null
    private var onIsPlayingChanged: ((position: Int, isPlaying: Boolean) -> Unit)? = null

    fun setOnTouchHostItem(listener: (position: Int, host: LiveHost) -> Unit) {
        onTouchHostItem = listener
    }

    fun setOnIsPlayingChanged(listener: (position: Int, isPlaying: Boolean) -> Unit) {
        onIsPlayingChanged = listener
    }

    /** Marks the host at position as playing or stopped and rebinds it, which starts or releases its player. */
    fun togglePlaying(position: Int, play: Boolean) {
        if (position !in 0 until itemCount) return
        val host = peek(position) as? LiveHost ?: return
        host.playing = play
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int =
        if (peek(position) is LiveBanner) TYPE_BANNER else TYPE_HOST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BANNER) {
            BannerViewHolder(LiveBannerBinding.inflate(inflater, parent))
        } else {
            HostViewHolder(ItemHomeHostBinding.inflate(inflater, parent), playerPool, onTouchHostItem, onIsPlayingChanged)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is LiveBanner -> (holder as BannerViewHolder).bind(item)
            is LiveHost -> (holder as HostViewHolder).bind(item)
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is LiveHost && newItem is LiveHost -> oldItem.roomId == newItem.roomId
            else -> oldItem is LiveBanner && newItem is LiveBanner
        }

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    private companion object {
        const val TYPE_HOST = 0
        const val TYPE_BANNER = 1
    }
}
