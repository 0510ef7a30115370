/*
 * Turns follow list events into screen changes, with the branch chosen by a kind fixed at
 * construction. Taps launch a follow or unfollow coroutine in the view model's scope. Page results
 * append rows not already shown, then update load-more and the empty view. Change events set one
 * row's isFollowed flag. The launched coroutines post OneShot<FollowChangeEvent> values, the type
 * the last branch reads.
 */
package follow

import app.lazy2.OneShot
import app.ui2.LogHolder
import app.ui2.ToastUtils
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch

// 功能：关注列表 UI 事件响应实现类
class FollowEventHandler(private val kind : Int, private val activity : IvpFollowActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 takes a tapped position, 1 a FollowListResult, and any other kind a
        // OneShot<FollowChangeEvent>. p1 is cast without a check.
        when (kind){
            // 列表操作
            0 -> when (val item = activity.followAdapter.getData().getOrNull(p1 as Int) as FollowInfo?) {
                // A position outside the adapter data is ignored.
                null -> return
                else -> {
                    val targetUid = item.uid
                    // Only authenticated users have their local host focus cache updated.
                    val updateLocalCache = item.isAuthentication == 1
                    // An isFollowed of 1 means followed, so a tap unfollows; any other value leads
                    // to a follow.
                    if (item.isFollowed == 1) {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            // The tapped position is passed along and later used directly as the
                            // adapter index.
                            UnfollowCoroutine(viewModel, targetUid, updateLocalCache, p1).execute()
                        }
                    } else {
                        val viewModel = activity.viewModel
                        if (viewModel.currentUid == targetUid) {
                            // 禁止自己关注自己
                            ToastUtils.showToastResource(R.string.imi_follow_self_tip)
                        } else {
                            viewModel.viewModelScope.launch {
                                FollowCoroutine(viewModel, targetUid, updateLocalCache, p1).execute()
                            }
                        }
                    }
                }
            }

            // 列表更新
            1 -> when (val item = p1 as FollowListResult) {
                FollowEmpty -> {
                    // A later page that fails keeps the rows shown, and the next load-more asks for it again.
                    if (activity.page > IvpFollowActivity.INITIAL_PAGE) activity.page--
                    activity.setEmptyVisible(activity.followAdapter.getData().isEmpty())
                    // Both branches end the refresh, whether or not rows were added.
                    activity.finishRefresh()
                }
                is PageSuccess -> {
                    (item.list as List<FollowInfo>).takeUnless(List<FollowInfo>::isEmpty)?.also { list ->
                        // 跳过已在列表中的用户
                        val existingUids = activity.followAdapter.getData().map { (it as FollowInfo).uid }
                        // Example: with rows for uids 5 and 7 and a page holding 7 and 9, only 9
                        // is added and 7 is logged.
                        val newItems = ArrayList<FollowInfo>()
                        for (info in list) {
                            if (!existingUids.contains(info.uid)) {
                                newItems.add(info)
                                continue
                            }
                            LogHolder.logger.d(info.toString())
                        }
                        activity.followAdapter.add(newItems)
                    }
                    // This runs for an empty page too, so a final page with hasMore false turns
                    // load-more off.
                    activity.binding.refreshLayout.setEnableLoadMore(item.hasMore)
                    // The empty view depends on every row in the adapter, not only on this page.
                    activity.setEmptyVisible(activity.followAdapter.getData().size == 0)
                    activity.finishRefresh()
                }
            }
            // 列表单项更新：刷新对应位置的关注状态
            else -> (p1 as OneShot<FollowChangeEvent>).take()?.also {
                (activity.followAdapter.getData()[it.position] as FollowInfo).isFollowed = if (it.follow) 1 else 0
                // Only the changed row is redrawn, not the whole list.
                activity.followAdapter.notifyItemChanged(it.position)
            }
        }
    }

}
