/*
 * Handles taps on image and video messages in the conversation list. The two public constructors
 * differ only in argument order, and that order fixes the mode: (message, adapter, imageView)
 * opens the image viewer, while (imageView, adapter, message) plays the video. Both paths reach
 * the host activity through the adapter's listener and its fragment.
 */
package app.chat4

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.umeng.analytics.MobclickAgent
import com.alibaba.android.arouter.launcher.ARouter

class MediaMessageClickListener private constructor(
    // 0 opens the image viewer, any other value plays the video
    private val type: Int,
    private val imageView: ImageView,
    private val viewHolder: MessageListAdapter,
    private val message: MessageUiModel,
) : View.OnClickListener {

    /**
     * This argument order selects video mode (type 1).
     */
    constructor(imageView: ImageView, viewHolder: MessageListAdapter, message: MessageUiModel) :
        this(1, imageView, viewHolder, message)

    /**
     * This argument order selects image mode (type 0).
     */
    constructor(message: MessageUiModel, viewHolder: MessageListAdapter, imageView: ImageView) :
        this(0, imageView, viewHolder, message)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Throws ClassCastException if image mode is attached to a message that is not an
                // IMAGE.
                val image = message as MessageUiModel.IMAGE
                // The downloadable extra is true only when targetId equals "105".
                val isInstantImage = image.targetId == "105"
                // Resolves to null, and nothing opens, when the adapter has no listener or the
                // activity is not a ConversationActivity; a fragment that is not a
                // ConversationFragment throws instead.
                val holder = viewHolder.listener?.let {
                    (it.fragment as ConversationFragment).activity
                } as? ConversationActivity
                // imageView becomes the shared element under "transition_name", so the viewer
                // needs the same transition name for the animation to match.
                holder?.startActivity(
                    Intent(holder, ImageDisplayActivity::class.java).apply {
                        putExtra("photo", image.url)
                        putExtra("width", image.width)
                        putExtra("height", image.height)
                        putExtra("downloadable", isInstantImage)
                    },
                    ActivityOptions.makeSceneTransitionAnimation(holder, imageView, "transition_name")
                        .toBundle()
                )
            }

            else -> {
                // The analytics event is sent before the listener check, so it is recorded even
                // when playback never starts.
                MobclickAgent.onEvent(
                    imageView.context,
                    "sweet_video_clicked"
                )
                val holder = viewHolder.listener ?: return
                val video = message as MessageUiModel.Video
                val videoUrl = video.videoUrl
                // Opens the player for a result with request code 1000, which is delivered to the
                // fragment's activity.
                ARouter.getInstance()
                    .build("/app/activity/video_play")
                    .withString("video_url", videoUrl)
                    .withBoolean("count_duration", true)
                    .navigation((holder.fragment as ConversationFragment).activity, 1000)
            }
        }
    }
}
