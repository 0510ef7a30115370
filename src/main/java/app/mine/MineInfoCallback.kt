/*
 * Handles values sent to the mine screen, choosing what to do by the type code fixed at
 * construction. Type 0 receives a MineInfo, stores it on the fragment and binds every header view:
 * avatar, nickname, id badge, copy-id button, VIP hint, rich level and counters. Type 1 opens
 * sign-in, and any other type opens favorites. Each branch casts the value, so a mismatched value
 * throws ClassCastException.
 */
package app.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.support.v4.media.session.AppHelpers
import android.view.TouchDelegate
import android.view.View
import com.welvidor.natives.ivp.user.UserDao
import app.ui2.LogHolder.logger
import com.welvidor.ivp.core.util.setLevelBadge
import app.ui2.CommonUtils
import com.welvidor.ivp.core.util.setVisible
import com.welvidor.ivp.core.data.model.MineInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.getVipIconRes
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.welvidor.natives.ivp.post.FavoritesPostActivity

class MineInfoCallback(
    private val fragment: MineFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> (value as MineInfo).let { mine ->
                with(fragment) {
                    try {
                        // n is the text after the last slash; for ".../a/p.png" it is "p.png".
                        // With no slash, n is the whole URL.
                        val n = mine.avatarUrl.substring(mine.avatarUrl.lastIndexOf('/') + 1)
                        val oldAvatarUrl = mineInfo?.avatarUrl
                        // Keep the previous avatar url when it points to the same file
                        if (n.isNotEmpty() && !oldAvatarUrl.isNullOrEmpty() && oldAvatarUrl.endsWith(n)) {
                            // For example, a new ".../x/p.png" and an old ".../y/p.png" share
                            // "p.png", so the old URL is kept.
                            mine.avatarUrl = mineInfo!!.avatarUrl
                        }
                    } catch (throwable: Exception) {
                        // A failure in the comparison is only logged, and the new info is still
                        // stored below.
                        logger.w(throwable.message)
                    }
                    // This assignment must come after the comparison above, because that
                    // comparison reads the previous mineInfo.
                    mineInfo = mine
                    // The view binding must exist, so this branch may only run while the
                    // fragment's view is alive.
                    with(binding!!) {
                        val init = UserDao.userId()
                        // Copy-id uses the good number when it is positive, otherwise the user id.
                        // For example, goodNum 8888 copies "8888", while goodNum 0 copies the user
                        // id.
                        val index = if (mine.goodNum > 0) mine.goodNum else init
                        welnoVo.loadAvatar(mine.avatarFrameId, mine.avatarUrl)
                        viewLifecycleOwner.lifecycle.addObserver(welnoVo)
                        CommonUtils.setNickname(tvMineNick, mine.nickname)
                        tvMineId.setLevelBadge(init, mine.goodNum, -1)
                        val parentView = copyId.parent as View
                        // Posting defers the work until after layout, so getHitRect returns the
                        // measured bounds. The negative inset grows the touch area by 40 px on
                        // each side.
                        parentView.post {
                            val rect = Rect()
                            copyId.getHitRect(rect)
                            rect.inset(-40, -40)
                            parentView.touchDelegate = TouchDelegate(rect, copyId)
                        }
                        copyId.setOnClickListener {
                            val clipboard = copyId.context
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The lambda captures index, so each click copies the value from this
                            // binding pass.
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, index.toString()))
                        }
                        val inMine = mine.vip.toInt()
                        // Hiding the layout first resets it on every update, so a hint left from
                        // earlier data does not stay visible.
                        vipLayout.visibility = View.GONE
                        if (inMine > 0) {
                            ivMineVip.setImageResource(getVipIconRes(inMine))
                            ivMineVip.visibility = View.VISIBLE
                            // VIP users see the keep-level hint only when both needNotice and
                            // tipType equal 1.
                            if (mine.needNotice == 1 && mine.tipType == 1) {
                                vipLayout.visibility = View.VISIBLE
                                vipHint.text = "VIP保级还需 ${mine.needCurrency} 金豆"
                                vipButton.text = "去保级"
                                vipButton.setOnClickListener { VipActivity.start(requireContext()) }
                            }
                        } else {
                            ivMineVip.visibility = View.GONE
                            vipLayout.visibility = View.VISIBLE
                            vipHint.text = "VIP升级还需 ${mine.nextVipChargeAmt} 金豆"
                            vipButton.text = "去升级"
                            vipButton.setOnClickListener { VipActivity.start(requireContext()) }
                        }
                        AppHelpers.setRichLevelIcon(ivMineRich, init, mine.richLevel)
                        // Each counter label is paired with its count through the fragment's
                        // shared styled-text helper.
                        MineFragment.setStyledText(attentionNum, "关注", mine.followingNum)
                        MineFragment.setStyledText(fansNum, "粉丝", mine.followedNum)
                        MineFragment.setStyledText(likeNum, "点赞", mine.likeNum)
                        MineFragment.setStyledText(postNum, "动态", mine.personNewsNum)
                        MineFragment.setStyledText(favorites, "收藏", mine.favoritesNum)
                        // The verification view is shown only while isAuthentication is 0.
                        verification.setVisible(mine.isAuthentication == 0)
                    }
                }
            }
            1 -> {
                // True and false both open sign-in; the cast fails only for a value that is not a
                // Boolean.
                value as Boolean
                SignInActivity.start(fragment.requireContext())
            }
            else -> {
                value as View
                FavoritesPostActivity.start(fragment.requireContext())
            }
        }
    }
}
