/*
 * A callback picked by position that fills parts of VipActivity from loaded data. Position 0 fills
 * the header card and sets the activity's level and firstVisiblePosition. Other code, including
 * VipNavClickListener, reads those two values. Position 1 adds privilege rows to the activity's
 * adapter. Any other position opens CyteTroDialog for the tapped privilege row, passing the level
 * set earlier by position 0.
 */
package app.cytetro

import android.os.Bundle
import androidx.core.view.isVisible
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.util.VipIcons
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.welvidor.natives.ivp.mainpage.vip.VipPageModel

/**
 * position decides how the untyped value is cast. 0 expects the page model (the header card), 1 a
 * list of privileges, and any other position an Int row index. A value of another type throws
 * ClassCastException.
 */
class VipActivityObserver(
    private val vipActivity: VipActivity,
    private val position: Int,
)
    : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (position) {
            0 -> {
                val pageModel = any as VipPageModel
                // Stored first, because the icon, the upgrade button, the tab scroll and the
                // privilege update below all read vipActivity.level.
                vipActivity.level = pageModel.level
                val user = CommonUtils.getUser()
                vipActivity.binding.apply {
                    vipInfoCardLayout.setBackgroundResource(pageModel.cardBgResId)
                    avatar.loadAvatar(
                        id = user.avatarId,
                        avatarUrl = user.avatarUrl,
                    )
                    vipActivity.lifecycle.addObserver(avatar)
                    CommonUtils.setNickname(nickname, user.nickName)

                    val expireText = pageModel.expirationString
                    // An empty expiration string hides the row, but the text is still set to the
                    // prefix.
                    expirationData.isVisible = expireText.isNotEmpty()
                    expirationData.text = "有效期至$expireText"

                    val squareIcons = VipIcons.squareIcons
                    vipIcon.setImageResource(
                        when {
                            // Negative levels use the first icon, and levels above 11 use index
                            // 11.
                            vipActivity.level < 0 -> squareIcons[0]
                            vipActivity.level > 11 -> squareIcons[11]
                            else -> squareIcons[vipActivity.level]
                        }
                    )

                    VipActivity.setCountText(flyMessageCount, "飞屏数", pageModel.flyMessageCount)
                    VipActivity.setCountText(sealCount, "盖章数", pageModel.sealCount)
                    VipActivity.setCountText(kickCount, "每日踢", pageModel.kickCount)

                    // The upgrade button is hidden only at level 11, the same top level the icon
                    // clamp uses.
                    upgrade.isVisible = vipActivity.level != 11
                    upgrade.setOnClickListener {
                        vipActivity.arouterCore(pageModel)
                    }

                    keepLevelButton.isVisible = pageModel.showKeep
                    keepLevelButton.text = "${pageModel.keepGold}金豆保级"
                    // Each click passes the same pageModel that filled the card.
                    keepLevelButton.setOnClickListener { vipActivity.renewVip(pageModel) }

                    // Aims two tabs past the level, capped at the last item. Level 3 with 20 tabs
                    // scrolls to 5, and level 11 with 12 tabs scrolls to 11. There is no lower
                    // bound.
                    tabList.scrollToPosition(
                        (vipActivity.level + 2).coerceAtMost(
                            vipActivity.tabAdapter.itemCount - 1
                        )
                    )
                    // firstVisiblePosition is set to the level before the update uses that same
                    // value. The navigation arrows step from here.
                    vipActivity.updatePrivileges(vipActivity.level.also { vipActivity.firstVisiblePosition = it })
                }
            }

            1 -> {
                // Rows are appended, not replaced. The list's elements are passed on unchecked.
                vipActivity.privilegeAdapter.addAll(any as List<*>)
            }
            else -> {
                val rankRightsPosition = any as Int
                // This is the level stored by an earlier position-0 call, or the activity's
                // current value if that call has not run yet.
                val level = vipActivity.level
                // Level and row index travel as arguments, which CyteTroDialog reads back in
                // onAttach.
                val dialog = CyteTroDialog().also {
                    it.arguments = Bundle().apply {
                        putInt("level", level)
                        putInt("position", rankRightsPosition)
                    }
                }
                // Shown with a null tag.
                dialog.show(vipActivity.supportFragmentManager, null)
            }
        }
    }
}
