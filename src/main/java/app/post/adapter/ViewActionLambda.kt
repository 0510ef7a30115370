/*
 * Packs many small callbacks into one function object. The opcode picks a branch; first and second
 * are captured values cast to that branch's types, and p1 is the runtime argument. The branches
 * toggle video mute, open an image full screen, forward a post click, preview a decoration, build
 * an emotion picker, start a comment reply, drive a swipe layer's alpha and offset, hide a rank
 * tab's loading views and build a mini-program share link. A wrong pairing of opcode and argument
 * types fails with ClassCastException at the cast.
 */
package app.post.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.toReplyModel
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.post.PostActionListener
import app.post.PostItemActionListener
import app.post.PostStateHolder
import welnovo.DecorationViewBinder
import dalvotec.DalvoTecListFragment
import dalvotec.DalvoTecPreviewFragment
import app.fire.MultiLambda
import app.post.ui.ComposeLambda
import app.lazy2.LoadState
import app.rank2.RankTabFragment
import share.ShareViewModel
import share.WXMiniProgram
import app.playerpool.PlayerPool
import app.ui2.LogHolder
import app.ui2.CommonUtils
import app.network.error.showNetworkError
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import java.util.Random

/**
 * Function object that dispatches on [opcode] to one of several small view callbacks.
 */
class ViewActionLambda(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Stores post as first and listener as second, the order in which opcode 2 casts them back.
     */
    constructor(listener: PostItemActionListener?, post: Post) : this(2, post, listener)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> {
            val pool = first as PlayerPool; val listener = second as PostActionListener?
            PostStateHolder.isMuted()
            LogHolder.logInfo()
            // Flips the shared mute flag, pushes the new value to the pool through setMuted, then
            // calls the listener's onPostEmpty.
            val muted = !PostStateHolder.isMuted()
            PostStateHolder.mutedState.value = muted
            pool.setMuted(PostStateHolder.isMuted())
            listener?.onPostEmpty(); Unit
        }
        1 -> {
            val holder = first as PostItemViewHolder; val url = second as String
            val context = holder.singleImage.context
            // A one-entry list opened at index 0, so the gallery shows only this URL.
            GalleryPagerActivity.launch(context, "", 0, arrayListOf(GalleryUiModel(url))); Unit
        }
        2 -> { val listener = second as PostActionListener?; val post = first as Post; listener?.onPostClick(p1 as View, post); Unit }
        3 -> {
            val adapter = first as DecorationViewBinder; val dialog = second as DalvoTecListFragment
            // p1 is the clicked position in the binder's current list; only Decoration entries
            // open a preview, and any other entry is ignored.
            val position = p1 as Int
            val item = adapter.currentList[position]
            if (item is DecorationUIModel.Decoration<*>) {
                val previewDialog = DalvoTecPreviewFragment()
                // The item is stored under the room_bg key, so it must be Parcelable for
                // putParcelable.
                previewDialog.arguments = Bundle().apply { putParcelable("room_bg", item) }
                previewDialog.useCallback = MultiLambda(27, dialog)
                previewDialog.show(dialog.childFragmentManager, null)
            }
            Unit
        }
        4 -> {
            val activity = first as FragmentActivity?
            val state = second as MutableState<*>
            val context = p1 as Context
            // Inflated with a null parent, so layout params from the XML root are not applied
            // until the caller adds the view to a parent.
            val emotionView = LayoutInflater.from(context).inflate(R.layout.view_post_detail_emotion, null) as EmotionView
            emotionView.lightTheme = false
            // With no activity, the view is still returned, but it is not attached to a fragment
            // manager or lifecycle.
            if (activity != null) {
                emotionView.attach(activity.supportFragmentManager, activity.lifecycle)
            }
            // Emotion selections go to a ComposeLambda of kind 0 that holds the captured state.
            emotionView.setEmotionListener(ComposeLambda(0, state) as (EmotionCategory, Int) -> Unit)
            emotionView
        }
        5 -> { val replyComment = first as MutableState<Any?>; val editText = second as EditText; val comment = p1 as NetworkPostComment
            // Puts the tapped comment, converted to a reply model, into the shared state, then
            // focuses the text field for typing the reply.
            replyComment.value = comment.toReplyModel(); CommonUtils.requestFocusSafely(editText); Unit }
        6 -> {
            val state = first as Animatable<*, *>; val isDragging = second as State<Boolean>; val scope = p1 as GraphicsLayerScope
            scope.alpha = (state.value as Number).toFloat()
            // 30% of the layer height (the low 32 bits of the packed size)
            val actionWidth = scope.size.height * 0.3f
            // Worked example: with value 0.5 and height 200, actionWidth is 60, so translationX is
            // -30 when not dragging and 30 while dragging; at value 1, the offset is 0 and the
            // layer is fully opaque.
            scope.translationX = (1.0f - (state.value as Number).toFloat()) * actionWidth * (if (!isDragging.value) -1.0f else 1.0f)
            Unit
        }
        8 -> { val rankTabFragment = first as RankTabFragment; val refreshLayout = second as SmartRefreshLayout
            // Any state other than LOADING hides both loading views and ends the pull-to-refresh;
            // binding!! throws if the fragment's binding is null.
            if (p1 as LoadState != LoadState.LOADING) {
                rankTabFragment.binding!!.loadingLayout.root.visibility = View.GONE
                rankTabFragment.binding!!.loadingLayout.loadingProgress.visibility = View.GONE
                refreshLayout.finishRefresh()
            }
            Unit }
        10 -> { val viewModel = first as ShareViewModel; val receiverUid = second as Int?
            val response = (p1 as HttpResult.Success<*>).data as ShareMiniConfigResponse
            val uid = viewModel.user.uid
            // The config holds candidates separated by ||; one is picked at random and split on
            // __, where field 1 is the title and field 2 the image path.
            val titles = response.shareTitle.split("||")
            // split always returns at least one element, so nextInt always gets a positive bound.
            val shareTitle = titles[Random().nextInt(titles.size)].split("__")
            var link: WXMiniProgram? = null
            // Entries with fewer than three fields produce no link. That case shows the network
            // error and posts nothing.
            if (shareTitle.size >= 3) {
                val basePath = "/pages/index/index?userId=$uid"
                // hostId is appended only when a receiver uid was captured; for uid 7 and receiver
                // 12, the path is /pages/index/index?userId=7&hostId=12.
                val sharePath = if (receiverUid != null) "$basePath&hostId=$receiverUid" else basePath
                val title = shareTitle[1]
                val imagePath = shareTitle[2]
                // Joins the environment's static base and the raw image path with no separator
                // added; the !! throws if no environment config is present.
                val imageUrl = StringBuilder().append(android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.staticUrl).append(imagePath).toString()
                // The same title fills both text slots of the share card.
                link = WXMiniProgram("http://m.share.example", UiText.DynamicString(title), UiText.DynamicString(title), ImageSource.Url(imageUrl), sharePath)
            }
            if (link == null) showNetworkError()
            link?.let { viewModel.shareInfo.setValue(it) }
            Unit }
        // Kinds 7, 9 and 11 on are another version's (ViewActionLambdaUnused); nothing builds them.
        else -> Unit
    }
}
