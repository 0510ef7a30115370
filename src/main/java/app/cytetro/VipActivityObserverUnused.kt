package app.cytetro

import androidx.core.view.isVisible
import app.ui2.CommonUtils
import app.ui2.nickname
import com.welvidor.natives.ivp.common.util.VipIcons
import com.welvidor.natives.ivp.mainpage.vip.VipActivity

/**
 * Another version's position 0 of VipActivityObserver (the VIP screen's header from a ChatScreen
 * state, on views and members VipActivity does not have), moved out of it: nothing in the app
 * constructs it.
 */
class VipActivityObserverUnused(
    private val vipActivity: VipActivity,
    private val position: Int,
)
    : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (position) {
            0 -> {
                val chatScreen = any as ChatScreen
                val defaultLevel = VipActivity.defaultLevel
                vipActivity.level = chatScreen.level
                val user = CommonUtils.getUser()
                vipActivity.binding.apply {
                    allPrivileges.setBackgroundResource(chatScreen.backgroundRes)
                    userAvatar.loadAvatar(
                        avatarId = user.avatarId,
                        avatarUrl = user.avatarUrl,
                    )
                    vipActivity.lifecycle.addObserver(userAvatar)
                    canOpenMultipleRooms.nickname = user.nickName

                    val expireText = chatScreen.expireText
                    // With no expiry date the row is hidden, though its text is still set.
                    normalIcons.isVisible = expireText.isNotEmpty()
                    normalIcons.text = "有效期至$expireText"

                    val squareIcons = VipIcons.squareIcons
                    monthlyRewards.setImageResource(
                        when {
                            // Negative levels use the first icon, and levels above 12 use index
                            // 11.
                            vipActivity.level < 0 -> squareIcons[0]
                            vipActivity.level > 12 -> squareIcons[11]
                            else -> squareIcons[vipActivity.level]
                        }
                    )

                    VipActivity.setCountText(selectedIcons, "飞屏数", chatScreen.flyCount)
                    VipActivity.setCountText(preventKick, "盖章数", chatScreen.medalCount)
                    VipActivity.setCountText(canEnterFullRoom, "每日踢", chatScreen.dailyCount)

                    // Hidden only at level 11.
                    preventMute.isVisible = vipActivity.level != 11
                    preventMute.setOnClickListener {
                        vipActivity.arouterCore(chatScreen)
                    }

                    renewButton.isVisible = chatScreen.visible
                    renewButton.text = "${chatScreen.price}金豆保级"
                    renewButton.setOnClickListener { vipActivity.renewVip(chatScreen) }

                    // Scrolls two items past the level and clamps to the last tab index. Level 5
                    // with 13 tabs scrolls to 7, and level 11 scrolls to 12.
                    invisibleRight.scrollToPosition(
                        (vipActivity.level + 2).coerceAtMost(
                            vipActivity.tabAdapter.data.size - 1
                        )
                    )
                    // also assigns firstVisiblePosition before updatePrivileges runs.
                    // VipNavClickListener steps from this value.
                    vipActivity.updatePrivileges(vipActivity.level.also { vipActivity.firstVisiblePosition = it })
                }

            }
        }
    }
}
