/*
 * Handles clicks for a LiveInputBar in one of two modes fixed by type: 0 toggles the chat-user
 * popup and any other value calls sendMessage. Showing the popup sizes and places it from the
 * adapter's entries and the binding's chatUserContainer, flags the activity reached through the
 * listener, and resets the unfold icon's rotation; dismissing calls flipUnfoldIcon instead.
 */
package app.live.ui

import android.view.View
import app.chatroom.RoomActivityListeners
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import kotlin.math.min

class InputBarClickListener(inputBar: LiveInputBar, type: Int) :
    View.OnClickListener {
    @JvmField
    val inputBar: LiveInputBar
    @JvmField
    val type: Int

    init {
        this.inputBar = inputBar
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val pw = inputBar.mChatUsersPopWindow
                val binding = inputBar.binding
                if (pw.isShowing()) {
                    pw.dismiss()
                    // 反转"点击特殊成员 inter"icon
                    inputBar.flipUnfoldIcon()
                } else {
                    // 显示"点击选择特殊成员"popup
                    val chatUserData: List<Any> = inputBar.mChatUserAdapter.data
                    // The popup opens only with two or more entries, and every entry must be an
                    // InputUser or the cast throws.
                    if (chatUserData.size > 1) {
                        // chat user with the longest display name
                        val biggestElement = chatUserData.maxBy {
                            (it as InputUser).displayText.resolveString(inputBar.context).length
                        }
                        // Name length is capped at 7, so a longest name of 10 characters gives
                        // dip(7 * 9 + 24) = dip(87) wide, and one of 3 characters gives dip(51).
                        val maxUserNameLength: Int = min(
                            (biggestElement as InputUser)
                                .displayText.resolveString(inputBar.context).length,
                            7
                        )
                        val popupWidth: Int =
                            DimensionUtil.dip(maxUserNameLength * 9 + 24)
                        // The negative offset lifts the popup above the container, for example 3
                        // users give -3 * dip(25) - dip(4) - container height.
                        val yOffset: Int =
                            inputBar.mChatUserAdapter.data.size * -DimensionUtil.dip(25) -
                                    DimensionUtil.dip(4) -
                                    binding.chatUserContainer.height

                        pw.setWidth(popupWidth)
                        val listener = inputBar.listener
                        if (listener != null) {
                            (listener as RoomActivityListeners).activity.onSelectUserPopup = true
                        }
                        // The x offset moves the popup left by its extra width, so its right edge
                        // lines up with the container's right edge.
                        pw.showAsDropDown(
                            binding.chatUserContainer,
                            -(popupWidth - binding.chatUserContainer.width), yOffset
                        )
                        binding.ivLiveInputUnfold.setRotationY(0.0f)
                        binding.ivLiveInputUnfold.setRotationX(0.0f)
                    }
                }
            }
            else -> {
                inputBar.sendMessage()
            }
        }
    }
}
