/*
 * Routes clicks on entries of a multi-type list to other screens, using the clicked entry's id.
 * With type 0, only entry id 6 reacts, opening the Norsatia game. With any other type, ids 7 to 19
 * each open an activity, a web page or a dialog, and some also record an analytics event. The
 * fragment supplies the context, the view model and the cached mineInfo. Ids with no branch are
 * ignored without error.
 */
package app.mine

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.view.View
import app.ui.MultiTypeItemAdapter
import app.love.ComponentBaseActivity as BaseAppActivity
import app.ui.AlertDialogBuilder
import app.family.FamilyRankType
import app.ui2.SharedPrefs as SharedPrefsHelper
import app.grade.EntryItem
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.emotion.R
import com.welvidor.natives.emotion.ShareActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.livemanage.IvpLiveManagerActivity
import com.welvidor.natives.ivp.love.LoveHostActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.mainpage.mine.HostGradeActivity
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import com.welvidor.natives.ivp.mainpage.model.MineGradeBean
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * One listener instance serves one list, and type selects which id table applies to it.
 */
class MineEntryClickListener(
    private val adapter: MultiTypeItemAdapter,
    private val fragment: MineFragment,
    private val type: Int,
) : ItemClickListener {

    /**
     * Callback fired when an item in a list is clicked.
     *
     * @param view
     * clicked item view.
     * @param position
     * clicked item position.
     */
    override fun onItemClick(view: View, position: Int) {
        // Type 0 handles a single id; every other type value shares the larger table below.
        when (type) {
            0 -> {
                // Position indexes adapter.data directly, so it must be within the list, and every
                // item there must be an EntryItem.
                if ((adapter.data[position] as EntryItem).id == 6) {
                    fragment.startActivity(Intent(fragment.context, NorsatiaActivity::class.java))
                }
            }
            else -> {
                with(fragment) {
                    // The with(fragment) scope lets the branches call startActivity,
                    // requireContext, getString and mineViewModel on the fragment.
                    when ((adapter.data[position] as EntryItem).id) {
                        19 -> {
                            CircleInfoActivity.start(requireContext())
                        }
                        18 -> {
                            // The page URL is the current environment's newWeixinUrl followed by
                            // member_entry.jsp. The !! throws if no environment config is
                            // returned.
                            ARouter.getInstance().build("/sdk/activity/x5webview")
                                .withString("actUrl", LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "member_entry.jsp")
                                .navigation()
                        }
                        17 -> {
                            val model = mineViewModel
                            // The launch does not wait for authAristocrat to finish. The web page
                            // opens at once with whatever AristocratAuthUrl is stored in the
                            // UserInfoProfile prefs at this moment.
                            model.viewModelScope.launch { model.authAristocrat() }
                            val intent = Intent(context, IvpWebViewActivity::class.java)
                            val extras = Bundle()
                            // actUrl and web_title are the extras the web activity receives as its
                            // page address and title.
                            extras.putString(
                                "actUrl",
                                SharedPrefsHelper.getInstance("UserInfoProfile")
                                    .getString("AristocratAuthUrl")
                            )
                            extras.putString(
                                "web_title",
                                getString(R.string.imi_found_aristocrat_auth)
                            )
                            intent.putExtras(
                                extras
                            )
                            startActivity(intent)
                        }
                        16 -> {
                            startActivity(Intent(activity, ShareActivity::class.java))
                            // The event is recorded after the share screen is started. Because the
                            // cast is nullable, a null activity passes null to MobclickAgent.
                            MobclickAgent.onEvent(activity as BaseAppActivity?, "entry_found_share")
                        }
                        15 -> {
                            // Each of the found entries 14–16 records its own event name after
                            // starting its screen.
                            MallActivity.start(requireContext())
                            MobclickAgent.onEvent(activity as BaseAppActivity?, "entry_found_mall")
                        }
                        14 -> {
                            FoundGiftActivity.start(requireContext())
                            MobclickAgent.onEvent(activity as BaseAppActivity?, "entry_found_package")
                        }
                        13 -> {
                            // Without loaded user info, the grade screen is not opened.
                            val mine = mineInfo?: return
                            // A nextLevelScore of -1 reuses the current score as the target. For
                            // example, levelScore 3000 gives MineGradeBean(3000, 3000, level).
                            val next = if (mine.nextLevelScore == -1L) mine.levelScore else mine.nextLevelScore
                            HostGradeActivity.start(requireContext(), MineGradeBean(mine.levelScore,
                                next, mine.level)
                            )
                        }
                        12 -> {
                            // The safe call skips the launch when the fragment has no context,
                            // instead of throwing as requireContext would.
                            context?.startActivity(Intent(context, IvpLiveManagerActivity::class.java))
                        }
                        11 -> {
                            val context = requireContext()
                            // Builds a two-button confirmation dialog whose message includes the
                            // app name read from resources.
                            val builder = AlertDialogBuilder(context)
                            builder.title = "温馨提示"
                            builder.message =
                                "${context.getString(com.welvidor.natives.ivp.resource.R.string.app_name_ivp)} 想要打开QQ，将进入在线客服，是否允许？"
                            builder.negativeText = "拒绝"
                            builder.negativeListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            builder.positiveText = "允许"
                            builder.positiveListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            builder.create().show()
                        }
                        10 -> {
                            // Unlike entry 9, this branch returns before logging, so no event is
                            // recorded while mineInfo is null.
                            if (mineInfo == null) return
                            MobclickAgent.onEvent(context, "entry_mine_love")
                            startActivity(Intent(context, LoveHostActivity::class.java))
                        }
                        9 -> {
                            // The family event is recorded even if the return below then skips
                            // navigation.
                            MobclickAgent.onEvent(context, "entry_mine_family")
                            val mine = mineInfo ?: return
                            val myFamilyId = mine.familyRoleInfo.familyId
                            // Both the count and the id must be positive. For example, familyNum 1
                            // with familyId 42 opens family 42's home, and familyNum 0 or familyId
                            // 0 opens the popular ranking list instead.
                            if (mine.familyRoleInfo.familyNum > 0 && myFamilyId > 0) {
                                IvpFamilyHomeActivity.start(myFamilyId, requireContext())
                            } else {
                                IvpFamilyRankListActivity.start(requireContext(), FamilyRankType.Popular)
                            }
                        }
                        // Opens the VIP screen with no analytics event and no check on mineInfo.
                        8 -> VipActivity.start(requireContext())
                        7 -> {
                            // Entry 7 records the achievement event before building the web
                            // intent.
                            MobclickAgent.onEvent(activity as BaseAppActivity?, "entry_mine_achieve")
                            val context = requireContext()
                            val intent = Intent(context, X5WebViewActivity::class.java)
                            // The url comes from mineViewModel.currentTag. web_cache and add_params
                            // are passed as true flags to the web view.
                            intent.putExtra("actUrl", mineViewModel.currentTag)
                            intent.putExtra("web_cache", true)
                            intent.putExtra("add_params", true)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
