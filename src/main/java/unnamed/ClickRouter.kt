/*
 * Routes clicks from many screens through one View.OnClickListener: caseIndex picks a branch,
 * which casts owner and argument to the types that branch expects and hands the click on to them.
 * The branches toggle video or audio playback, fire a dialog's positive button, pass item data or
 * row positions to adapter and view callbacks, open fragments or a web page, and start an image
 * download. Types are checked only when the click arrives, so an owner or argument that does not
 * match its case throws ClassCastException then. The download branch runs downloadImage, at the
 * end of the file, inside the activity's lifecycleScope.
 */
package unnamed

import login.flow.LoginDialogAction
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import app.car.CarDecorationBinder
import carbon.widget.ImageView
import com.welvidor.ivp.core.api.model.CouponPropItem
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendEmcee
import com.welvidor.ivp.core.api.model.NetworkDecorationBannerItem
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView
import com.welvidor.natives.ivp.chatroom.ui.RoomAnnualBuffView
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.widget.CommonItem
import com.welvidor.rongim.message.MessageDialogActivity
import app.love.MultiItemAdapter
import app.decoration.ui.CarItemViewHolder
import app.decoration.ui.DecorationListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DispatchingAction
import app.ui.HostBadgeFragment
import app.ui.PopupDialogFragment
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import app.solsatix.LimitAmountAdapter
import app.solsatix.SendGiftValueLimitSettingItem
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.launch
import app.ui2.LogHolder
import app.bratabex.BrataBexDialog
import app.bratabex.SpotDetailFragment
import app.bratabex.SpotRuleFragment
import app.bratabex.SpotViewModel
import app.search.SearchAdapter

/**
 * Shared click listener; [caseIndex] selects which handler runs with [owner] and [argument].
 */
class ClickRouter(
    val caseIndex: Int,
    val owner: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * view can be null; branches 3, 19, 27 and 28 call view!! and throw on a null view, while 5,
     * 21 and 25 pass it to SharedHelpers.M and skip their work when that returns true.
     */
    override fun onClick(view: View?) {
        // Any index without a branch (such as 4, 7, 8, 18, 23, 24, 26 or a negative value) falls
        // through the when, and the click does nothing.
        when (caseIndex) {
            0 -> {
                val holder = owner as androidx.media3.ui.PlayerView
                val fragment = argument as VideoPlayFragment
                run {
                    val player = holder.player;
                    holder.player?.playbackState;
                    player.toString();
                    LogHolder.logger.debug();
                    // Toggles playback: a playing player is paused and the controller is shown,
                    // and a paused one resumes with the controller hidden; a null player makes the
                    // click do nothing.
                    holder.player?.apply {
                        if (isPlaying) {
                            playWhenReady = false;
                            fragment.playerView.showController();
                        } else {
                            playWhenReady = true;
                            fragment.playerView.hideController();
                        }
                    }
                }
            }
            1 -> {
                val holder = owner as AudioView
                val url = argument as String
                holder.run {
                    // A null player counts as not playing, so the first click builds a player for url.
                    // Later clicks reuse that player and never read url again.
                    if (audioPlayer?.isPlaying == true) {
                        cancelPlayback()
                    } else {
                        if (audioPlayer == null) {
                            LogHolder.logger.debug()
                            releasePlayer()
                            // The player is built with the view's own context, and audioListener
                            // is attached before prepare() so it sees the state changes that
                            // preparation causes.
                            audioPlayer = ExoPlayer.Builder(context)
                                .build()
                                .apply {
                                    setMediaItem(MediaItem.fromUri(url))
                                    addListener(audioListener)
                                    prepare()
                                    play()
                                }
                        } else {
                            // A player that already exists resumes from its current position
                            // instead of loading url again.
                            audioPlayer?.play()
                        }
                    }
                }
            }
            2 -> {
                // The fragment itself is passed to the listener as the DialogInterface, with
                // BUTTON_POSITIVE as the button id.
                val types = owner as AlertDialogBuilder
                val fragment = argument as PopupDialogFragment
                run {
                    (types.positiveListener as DialogInterface.OnClickListener?)
                        ?.onClick(fragment, DialogInterface.BUTTON_POSITIVE)
                    // The dialog is dismissed after the callback returns, so the listener runs
                    // while it is still shown; with no positiveListener the click only dismisses.
                    fragment.dismiss()
                }
            }
            3 -> {
                val itemData = owner as HonorBadgeResponseInfo
                val fragment = argument as HostBadgeFragment
                // Hands the badge item and fragment on as DispatchingAction case 0, so that case
                // decides what the click does.
                IvpCommonUtils.performClickAction(view!!, DispatchingAction(0, itemData, fragment))
            }
            5 -> {
                val holder = owner as SearchAdapter
                val emceeUid = argument as String
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    // The uid reaches the listener only when SharedHelpers.M(view) is false; a
                    // null recommendListener drops the click.
                    holder.recommendListener?.invoke(emceeUid)
                }
            }
            6 -> {
                val holder = owner as LoginDialogAction
                // This local view shadows onClick's parameter: the view hidden below is the
                // argument, not the clicked view.
                val view = argument as View
                run {
                    // The login action runs first, and only then is the view set to GONE.
                    holder.invoke()
                    view.visibility = View.GONE
                }
            }
            9 -> {
                val adapter = owner as LimitAmountAdapter
                val findLastVisibleItem = argument as SendGiftValueLimitSettingItem
                run {
                    // The listener gets the whole setting item, not its position.
                    adapter.listener.invoke(findLastVisibleItem)
                }
            }
            10 -> {
                val holder = owner as DecorationListAdapter
                val viewHolder = argument as CarItemViewHolder
                // The position is RecyclerView.NO_POSITION (-1) once the row is removed, and then
                // nothing is passed on.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) holder.itemClickListener?.invoke(position)
            }
            11 -> {
                val adapter = owner as BaseListAdapter<*>
                val holder = argument as SparseViewHolder
                run {
                    // The click itself is handled in BaseListAdapter.handleClick, which gets both
                    // the adapter and the clicked holder.
                    BaseListAdapter.handleClick(adapter, holder)
                }
            }
            12 -> {
                val adapter = owner as ItemListAdapter
                val holder = argument as CachedViewHolder
                run {
                    // The holder's layoutPosition is passed as it stands, with no NO_POSITION
                    // check like the one in case 10.
                    adapter.clickListener?.onItemClick(holder.itemView, holder.layoutPosition)
                }
            }
            13 -> {
                val outer = owner as HostOfflineView
                val emcee = argument as NetRoomOfflineRecommendEmcee
                run {
                    // Only the emcee's roomId reaches the callback; when onEnterRoom is null
                    // nothing happens.
                    outer.onEnterRoom?.invoke(emcee.roomId)
                }
            }
            14 -> {
                val outer = owner as RoomAnnualBuffView
                val buff = argument as RoomAnnualBuff
                run {
                    // The whole buff object is handed to onShowDetail, which may be null.
                    outer.onShowDetail?.invoke(buff)
                }
            }
            // payload is cast to a nullable (Int) -> Unit and called with the coupon's pid; a null
            // payload drops the click.
            15 -> {
                val holder = owner as MultiItemAdapter
                val item = argument as CouponPropItem
                (holder.payload as ((Int) -> Unit)?)?.invoke(item.pid)
            }
            16 -> {
                val activity = owner as ImageDisplayActivity
                val button = argument as ImageButton
                run {
                    // With no photoUrl no download starts, and the button stays enabled.
                    activity.photoUrl?.let {
                        // Launched in the activity's lifecycleScope, so the download coroutine is
                        // cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch { downloadImage(button, it) }
                    }
                }
            }
            17 -> {
                val activity = owner as MessageDialogActivity
                val user = argument as IMUser
                run {
                    // The activity, user and clicked view all go to the companion handler, which
                    // may receive a null view.
                    MessageDialogActivity.onNotificationClicked(activity, user, view)
                }
            }
            19 -> {
                val holder = owner as IvpSettingActivity
                val item = argument as CommonItem
                run {
                    // Forwards as DispatchingAction case 11 with the settings activity and item;
                    // view!! throws on a null view.
                    IvpCommonUtils.performClickAction(view!!, DispatchingAction(11, holder, item))
                }
            }
            20 -> {
                val dialog = owner as BrataBexDialog
                val spotMessage = argument as SpotMessage
                run {
                    // The room key is used only as a gate: the confirm dialog opens with the
                    // message's tn and roomId only when toRoomKey returns non-null.
                    dialog.viewModel.toRoomKey(spotMessage)?.run {
                        dialog.showConfirmDialog(spotMessage.tn, spotMessage.roomId)
                    }
                }
            }
            21 -> {
                val outer = owner as SpotDetailFragment
                val message = argument as SpotMessage
                run {
                    if (!com.google.protobuf.SharedHelpers.M(view)) {
                        val totalPrice = message.totalPrice
                        // The rule fragment reads the total price from its arguments under the key
                        // "price", stored as an Int, e.g. a totalPrice of 520 arrives as 520.
                        val spotRuleFragment = SpotRuleFragment()
                        val bundle = Bundle()
                        bundle.putInt("price", totalPrice)
                        spotRuleFragment.arguments = bundle
                        // Shown without a tag on the child fragment manager, so the dialog is tied
                        // to this fragment's lifecycle.
                        spotRuleFragment.show(outer.childFragmentManager, null)
                    }
                }
            }
            22 -> {
                val holder = owner as CarDecorationBinder
                val viewHolder = argument as CarItemViewHolder
                // Unlike case 10, the position is passed without a NO_POSITION check, so the
                // listener may receive -1 for a removed row.
                holder.itemClickListener?.invoke(viewHolder.bindingAdapterPosition)
            }
            25 -> {
                val outer = owner as ImageView
                val item = argument as NetworkDecorationBannerItem
                run {
                    if (!com.google.protobuf.SharedHelpers.M(view)) {
                        val context = outer.context
                        // The web activity gets the banner's locationUrl under "actUrl", plus
                        // web_cache and add_params both set to true.
                        val intent = Intent(context, X5WebViewActivity::class.java)
                        intent.putExtra("actUrl", item.locationUrl)
                        intent.putExtra("web_cache", true)
                        intent.putExtra("add_params", true)
                        // The activity is started from the image view's context, which might not
                        // be an Activity.
                        context.startActivity(intent)
                    }
                }
            }
            27 -> {
                val model = owner as AnnualArtifactModel
                val context = argument as RoomLayoutInitActivity
                run {
                    // The model and clicked view go to the room activity's artifact entry handler;
                    // view!! throws on a null view.
                    context.onAnnualArtifactEntryClick(model, view!!)
                }
            }
            28 -> {
                val model = owner as AnnualCompetitionModel
                val context = argument as RoomLayoutInitActivity
                run {
                    // Same path as case 27, but to the competition entry handler with its own
                    // model type.
                    context.onAnnualCompetitionEntryClick(model, view!!)
                }
            }
        }
    }
}

/** The image screen's download button: saves [url] to the pictures folder; the button waits meanwhile. */
private suspend fun downloadImage(button: ImageButton, url: String) {
    // The button is disabled before the save so that repeated taps cannot start further downloads
    // of the same image.
    button.isEnabled = false
    // The success and failed callbacks each show a short toast; which one runs is decided inside
    // saveImageToPictures.
    BitmapHelper.saveImageToPictures(
        button.context,
        url,
        success = { ToastUtil.showShort("图片已保存") },
        failed = { ToastUtil.showShort("图片保存失败") },
    )
    // The button is enabled again once saveImageToPictures returns, whichever callback ran.
    button.isEnabled = true
}
