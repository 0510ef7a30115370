/*
 * Shows a room's offline state: an optional entry for the host's posts and a list of recommended
 * hosts fetched from the network. The view starts GONE, and only show makes it visible. show sets
 * up the post entry synchronously, then launches a coroutine on the view's main-thread scope. That
 * coroutine fetches recommendations, clears the list and inflates one item per host. The post
 * entry is wired to onNavPost and each item to a ClickRouter, and detaching cancels any fetch
 * still running while keeping the scope usable.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.network.PooledHolder
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import androidx.core.view.isVisible
import app.image2.ImageLoader
import carbon.widget.ConstraintLayout
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendEmcee
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendList
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonRoomRecommendItemBinding
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.ClickRouter

@SuppressLint("ViewConstructor")
class HostOfflineView(private val activity: RoomLayoutInitActivity) :
    FrameLayout(activity, null) {
    var onEnterRoom: ((String) -> Any?)? = null
    var onNavPost: (() -> Unit)? = null
    private val binding: HostOfflineBinding
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later show calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        binding = LayoutInflater.from(activity)
            .inflate(R.layout.ivp_common_room_host_offline_view, this, false)
            .apply {
                addView(this)
            }.run {
                HostOfflineBinding(
                    recommendContainer = findViewById<LinearLayout>(R.id.ll_recommend)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.ll_recommend)
                        ),
                    recommendList = findViewById<LinearLayout>(R.id.ll_recommend_list)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.ll_recommend_list)
                        ),
                    postEntry = (findViewById<View>(R.id.post_entry)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.post_entry)
                        )).run {
                        // The post entry's layout must be a carbon ConstraintLayout for this cast.
                        // Its avatar and hint are looked up inside that entry rather than in the
                        // whole inflated layout.
                        PooledHolder(
                            this as ConstraintLayout,
                            findViewById<WelnoVoView>(R.id.animated_avatar)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resources.getResourceName(R.id.animated_avatar)
                                ),
                            findViewById<TextView>(R.id.host_post_hint)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resources.getResourceName(R.id.host_post_hint)
                                ),
                            12,
                        )
                    },
                    recommendTitle = findViewById<TextView>(R.id.recommend_title)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.recommend_title)
                        ),
                    tipText = findViewById<TextView>(R.id.video_tip)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + resources.getResourceName(R.id.video_tip)
                        ),
                )
            }
        // Hidden from construction, so nothing appears until show is called for a room.
        visibility = View.GONE
    }

    companion object {
        /**
         * Every failure collapses to null. runCatching swallows an exception from the request, a
         * result that is not a ResponseInfo fails the safe cast, and missing data or an absent
         * list also give null.
         */
        suspend fun fetchRecommendEmcees(view: HostOfflineView, uid: String): List<NetRoomOfflineRecommendEmcee>? {
            return (kotlin.runCatching {
                RetrofitFactory.sharedHelper.openApi.getOfflineRecommendList(
                        2345,
                        NetworkHelper.buildRequestBody(ImiRequestMap().addRoomId(uid).addFromType())
                    )
            }.getOrNull() as? ResponseInfo<NetRoomOfflineRecommendList>?)?.data?.emceeList
        }
    }

    /**
     * Shows the offline state of roomId: the host's post entry when there is one (a tap opens the
     * posts), and the recommended live hosts once they arrive (a tap enters that room).
     */
    fun show(roomId: String, broadcastPostEntry: OfflinePostEntryInfo?) {
        visibility = View.VISIBLE
        // These casts rely on postEntry having been built in init from the entry layout and its
        // WelnoVoView avatar.
        val entryView = binding.postEntry.primary as View
        entryView.isVisible = broadcastPostEntry != null
        // The click listener is set only when there is an entry; with a null entry the view is
        // just hidden.
        if (broadcastPostEntry != null) {
            (binding.postEntry.secondary as WelnoVoView).loadAvatar(broadcastPostEntry.avatarId, broadcastPostEntry.avatarUrl)
            entryView.setOnClickListener { onNavPost?.invoke() }
        }
        scope.launch {
            // A failed or empty fetch becomes an empty list, which hides the recommendation
            // container and leaves the list cleared.
            val emcees = fetchRecommendEmcees(this@HostOfflineView, roomId).orEmpty()
            binding.recommendContainer.isVisible = emcees.isNotEmpty()
            // Clearing first means a repeat show, for the same room or another, replaces the old
            // items instead of appending to them.
            binding.recommendList.removeAllViews()
            for (emcee in emcees) {
                // Items are inflated with attachToParent false and added explicitly, in the order
                // of emceeList.
                val item = IvpCommonRoomRecommendItemBinding.inflate(LayoutInflater.from(context), binding.recommendList, false)
                ImageLoader.load(item.hostImage, emcee.imgUrl)
                item.nickText.text = emcee.nickName
                item.root.setOnClickListener(ClickRouter(13, this@HostOfflineView, emcee))
                binding.recommendList.addView(item.root)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the running children are cancelled, so the scope can still launch after a
        // detach and reattach.
        scope.coroutineContext.cancelChildren()
    }
}

/** The offline view's views; postEntry holds the entry, its avatar and its hint (PooledHolder kind 12). */
class HostOfflineBinding(
    val recommendContainer: LinearLayout,
    val recommendList: LinearLayout,
    val postEntry: PooledHolder,
    val recommendTitle: TextView,
    val tipText: TextView,
)
