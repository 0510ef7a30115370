/*
 * Reacts to values emitted to a ConversationFragment, with kind choosing what the value means and
 * which view or view-model state it changes. The value is cast to the type its branch expects, so
 * a value of the wrong type throws ClassCastException. Most branches reach the views through
 * binding!!, which throws once the fragment has no binding. Kinds 18 and 19 check for a binding
 * first and do nothing without one. Some branches feed each other through shared view-model state:
 * kind 3 writes a parsed gift id into mutableMessageSent, and kind 9 resets it to 0 after playing
 * a gift.
 */
package app.chat4

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.chat5.TaggedWrapper
import app.chatroom.DispatchClickListener
import app.chatroom.RoomMainThreadTask
import app.emotion.EmotionHistoryViewModel
import app.lazy2.OneShot
import app.image2.ImageLoader
import colors.ColorResolver
import app.ui.AppDialog
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.event.PlayGiftEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class ChatUiObserver(private val kind: Int, private val owner: ConversationFragment) :
    (Any?) -> Unit {

    constructor(owner: ConversationFragment, kind: Int) : this(kind, owner)

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // Only true starts the animation. False leaves a running animation as it is.
                if (value as Boolean) (owner.binding!!.livingIcon.background as AnimationDrawable).start()
            }

            // Memory is cleared only when take() returns exactly true. False and null both do
            // nothing.
            5 -> if ((value as OneShot<*>).take() == true) {
                val context = owner.requireContext()
                BitmapHelper.clearMemoryAsync(context)
            }

            8 -> {
                val list = value as List<*>
                val currentList = owner.messageAdapter?.currentList
                // With no adapter the new list is dropped. RoomMainThreadTask receives the
                // hasNewMessage flag along with the list.
                if (currentList != null) {
                    // A longer list whose first (newest) item changed carries new messages
                    val hasNewMessage = list.size > currentList.size &&
                        list.firstOrNull() != currentList.firstOrNull()
                    // For example, 12 items replacing 10 with a different first item counts as new.
                    // An edited first item in a list of the same length does not.
                    owner.messageAdapter?.submitList(
                        list as List<Nothing>,
                        RoomMainThreadTask(1, owner, hasNewMessage)
                    )
                }
            }

            // The emitted Int is used directly as the View visibility constant.
            7 -> owner.binding!!.livingIcon.visibility = value as Int
            9 -> {
                val giftId = value as Int
                LogHolder.instance.logInfo()
                // Ids of 0 or below are ignored. After a gift plays, mutableMessageSent goes back
                // to 0.
                if (giftId > 0) {
                    val giftPlayView = owner.binding!!.giftPlayView
                    LogHolder.instance.logInfo()
                    giftPlayView.playGiftById(giftId)
                    org.greenrobot.eventbus.EventBus.getDefault().post(PlayGiftEvent(giftId))
                    owner.viewModel.mutableMessageSent.value = 0
                }
            }

            17 -> {
                val viewModel = owner.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.focus()
                }
                // Set right away, without waiting for the follow request to finish.
                viewModel.focusRequested.value = true
            }

            16 -> {
                // Only true records the click event. False sends nothing.
                if (value as Boolean) MobclickAgent.onEvent(owner.context, "sweet_send_message_button_clicked", "normal")
            }

            // The value is the full gift message with its prefix. It is sent as-is before any
            // system message.
            3 -> (value as String).let {
                val viewModel = owner.viewModel
                val prefix = MessagePrefix.GIFT
                viewModel.sendMessage(it, prefix)
                // The follow-up system message goes out only once: the flag is stored on the first
                // send. It is never sent for an authorised user.
                if (!SharedPrefs.getInstance("").getBoolean("im_gift_msg") && !viewModel.isAuthorized) {
                    SharedPrefs.getInstance("").put("im_gift_msg", true)
                    viewModel.sendMessage(
                        viewModel.localSystemMessage.giftSendBackSystemMessage(),
                        MessagePrefix.SYSTEM
                    )
                }
                // The gift id is the part before the first "|" after the prefix
                viewModel.mutableMessageSent.value = it.removePrefix(prefix.value).split("|")[0].toInt()
                // The quick-reply gift view hides after each send.
                owner.viewModel.mutableUploadState.value = View.GONE
            }

            6 -> {
                // The result is unused, but the check still throws before posting if the binding
                // is gone.
                owner.binding!!
                // A null map throws here instead of posting an empty event.
                EmotionView.postEmotionsEvent((value as HashMap<String, MutableList<Int>>?)!!)
            }

            12 -> {
                val credential = value as Credential
                val baseUrl = credential.baseUrl!!
                // A null baseUrl throws here. Without eventHandler, nothing is uploaded, but
                // currentVoiceId is still set.
                owner.currentVoiceId = baseUrl
                // The handler is initialised with the credential before upload starts.
                owner.eventHandler?.let { handler ->
                    handler.init(credential)
                    handler.upload(owner.targetId, owner.messageQueue, PublishMediaType.AUDIO, TaggedWrapper(25, handler, owner))
                }
            }

            11 -> {
                val viewModel = owner.viewModel
                val imUserId = viewModel.targetUser.id.toString()
                // The live room opens only when the room prefix of roomId differs from the target
                // user's id. Unread counts for that user are cleared first.
                if (!CommonUtils.extractRoomPrefix(viewModel.roomId).equals(imUserId)) {
                    viewModel.imUnreadRepository.clearUnreadForUser(viewModel.targetUser.imUserId)
                    IvpCommonUtils.openLiveRoom(imUserId)
                }
            }

            0 -> owner.binding!!.civilizedLayout.root.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            10 -> if (value as Boolean) {
                AppDialog(owner.requireContext()).show()
            }

            // The emitted value is ignored; any emission hides the guide.
            13 -> owner.binding!!.focusGuide.visibility = View.GONE

            4 -> {
                // The UiText is resolved against the fragment's context, so this needs an attached
                // fragment.
                val message = (value as UiText).resolveString(owner.requireContext())
                owner.viewModel.sendMessage(message, MessagePrefix.SYSTEM)
            }

            2 -> {
                // The user is stored on the fragment before bindTargetUser runs.
                owner.targetUser = value as IMUser
                LogHolder.instance.logInfo()
                owner.bindTargetUser()
            }

            14 -> (value as SocialGiftItem).let {
                owner.binding!!.quickGift.let { imageView ->
                    val imageUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(it.giftId)
                    LogHolder.instance.logInfo()
                    ImageLoader.load(imageView, imageUrl)
                    imageView.setOnClickListener(DispatchClickListener(7, owner, it))
                }
            }

            18 -> {
                (value as View).takeIf { owner.binding != null }?.let { view ->
                    LogHolder.instance.logInfo()
                    owner.binding!!.recyclerMessageList.scrollToPosition(0)
                    if (view is EmotionView) {
                        owner.contactViewModel.loadHistory()
                        // The keyboard icon depends on whether roomId is empty, while the panel
                        // colour below depends on hasRoomId.
                        val roomId: Int = if (owner.roomId.isEmpty()) {
                            com.welvidor.natives.ivp.resource.R.drawable.input_keyboard_light
                        } else {
                            com.welvidor.natives.ivp.resource.R.drawable.input_keyboard_dark
                        }
                        owner.inputView.emotionIconView.setImageResource(roomId)
                        owner.binding!!.imKbPanel.setBackgroundColor(
                            ColorResolver.resolveColor(
                                if (owner.hasRoomId) {
                                    R.color.emotion_panel_bg_dark
                                } else {
                                    R.color.emotion_panel_bg_light
                                },
                                owner.binding!!.imKbPanel.context
                            )
                        )
                    } else {
                        // Any view other than EmotionView resets the emotion icon and uses the
                        // voice-input background.
                        owner.updateEmotionIcon()
                        owner.binding!!.imKbPanel.setBackgroundColor(
                            ColorResolver.resolveColor(
                                R.color.voice_input_bg,
                                owner.binding!!.imKbPanel.context
                            )
                        )
                    }
                }
            }

            15 -> owner.binding!!.quickGiftLayout.visibility = value as Int
            19 -> (value as Boolean).let {
                // History is saved before the optional jump to the latest message, which happens
                // only when the value is true.
                owner.binding?.let { binding ->
                    binding.recyclerMessageList.scrollToPosition(0)
                    owner.updateEmotionIcon()
                    owner.contactViewModel.saveHistory()
                    if (it) {
                        owner.scrollToLatest()
                    }
                }
            }

            else -> (value as String).let {
                // The numeric id comes from the fragment's targetUser and throws if it is null.
                // The nickname and host flag come from the view model's targetUser, where
                // authentication 1 marks a host.
                owner.roomViewModel.setUserInfo(
                    owner.targetUser!!.id.toInt(),
                    ReportUserInfo(
                        nickname = IvpNickname(owner.viewModel.targetUser.nickname),
                        isHost = owner.viewModel.targetUser.authentication == 1,
                    )
                )
                // The report goes out after the user info is set, with the emitted string as its
                // content.
                owner.roomViewModel.submitReport(it, null)
            }
        }
    }
}
