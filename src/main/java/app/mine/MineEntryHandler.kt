/*
 * Runs one "mine" entry action when invoked, chosen by `index`: 0 recharge, 1 following list, 2
 * fans list, any other value the rich-level dialog. It implements `() -> Unit`, so it can be
 * passed as the click callback to `onThrottledClick`. Branches 0 to 2 read the current uid first.
 * A uid of zero or below clears the cached user and opens login instead. The last branch reads
 * `fragment.mineInfo` and does nothing when that is null.
 */
package app.mine

import android.content.Intent
import android.os.Bundle
import app.ui2.CommonUtils
import app.config.UserCache
import com.alibaba.android.arouter.launcher.ARouter
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent

/**
 * `fragment` supplies the context, `mineInfo` and `childFragmentManager`. `index` is fixed per
 * instance.
 */
internal class MineEntryHandler(
    private val fragment: MineFragment,
    private val index:Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> if (CommonUtils.getCurrentUid() <= 0) {
                UserCache.clearCurrentUser()
                IvpCommonUtils.openLogin(false)
            } else {
                MobclickAgent.onEvent(fragment.context, "entry_mine_recharge")
                // The event above is logged before this check, so it is still sent when
                // `isDuplicateClick` suppresses the navigation.
                if (!IvpCommonUtils.isDuplicateClick(-10)) {
                    ARouter.getInstance()
                        .build("/sdk/activity/recharge")
                        .withString("roomId", "")
                        .withInt("type", 71)
                        .navigation()
                }
            }
            1 -> {
                MobclickAgent.onEvent(fragment.context, "entry_mine_follow")
                val uid = CommonUtils.getCurrentUid()
                if (uid <= 0) {
                    UserCache.clearCurrentUser()
                    IvpCommonUtils.openLogin(false)
                } else {
                    // If `mineInfo` is null, `followingNum` reads as null rather than 0, so the
                    // comparison fails and the follow screen opens instead of the toast.
                    if (fragment.mineInfo?.followingNum == 0) {
                        ToastUtils.showToastResource(R.string.imi_toast_profile_none_followed)
                    } else {
                        val context = fragment.requireContext()
                        val intent = Intent(context, IvpFollowActivity::class.java)
                        intent.apply {
                            // Both lists use the same activity with the current uid as the target.
                            // `type` 1 here and 0 in the fans branch tell them apart.
                            putExtra("targetId", uid)
                            putExtra("type", 1)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            2 -> {
                MobclickAgent.onEvent(fragment.context, "entry_mine_fans")
                val uid = CommonUtils.getCurrentUid()
                if (uid <= 0) {
                    UserCache.clearCurrentUser()
                    IvpCommonUtils.openLogin(false)
                } else {
                    // As with the following count, a null `mineInfo` skips the toast and opens the
                    // fans list.
                    if (fragment.mineInfo?.followedNum == 0) {
                        ToastUtils.showToastResource(R.string.imi_toast_profile_none_fans)
                    } else {
                        val context = fragment.requireContext()
                        val intent = Intent(context, IvpFollowActivity::class.java)
                        intent.apply {
                            putExtra("targetId", uid)
                            putExtra("type", 0)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            else -> if (fragment.mineInfo != null) {
                MobclickAgent.onEvent(fragment.context, "entry_mine_rich")
                val currentValue = fragment.mineInfo!!.levelAmount
                // -1 表示没有下一等级
                val maxValue =
                    if (fragment.mineInfo!!.nextLevelAmount == -1L) currentValue else fragment.mineInfo!!.nextLevelAmount
                val richLevel = fragment.mineInfo!!.richLevel
                // The dialog receives its values only through `arguments` under the keys
                // `rich_level`, `rich_current` and `rich_next`. It is shown on the child fragment
                // manager with a null tag.
                RichLevelDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putInt("rich_level", richLevel)
                            putLong("rich_current", currentValue)
                            putLong("rich_next", maxValue)
                        }
                    }
                    .show(fragment.childFragmentManager, null)
            }
        }
    }
}
