/*
 * Routes pull-to-refresh, load-more, item-click and activity-result callbacks to the screen or
 * adapter held in `target`, with `kind` picking the handler where one callback serves several
 * screens. Each callback casts `target` to the type its handler expects, so an instance must be
 * registered only for the callbacks that match the target it was built with; otherwise the cast
 * throws when the callback fires.
 */
package app.activity.callback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback



import com.welvidor.ivp.core.base.OnItemClickListener
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.love.LoveRankingActivity
import com.welvidor.natives.ivp.profile.ProfileActivity






import app.love.MultiItemAdapter as FollowAdapter
import app.love.LoveRankFragment
import app.love.LoveRankPageCoroutine

import follow.FollowInfo









import app.lazy2.LoadState

import logging.Logger







import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshContainer









class ActionDispatcher(
    val kind: Int,
    val target: Any
) : OnRefreshListener, OnLoadMoreListener, ActivityResultCallback<Any?>,
    OnItemClickListener {
    // Another version's callbacks and kinds are in ActionDispatcherUnused.

    override fun onActivityResult(result: Any?) {
        // Kind 11 hands the result to the web view activity's own handler, and every other kind
        // treats the target as the family home screen.
        when (kind) {
            11 -> IvpWebViewActivity.handleActivityResult(target as IvpWebViewActivity, result as ActivityResult)

            else -> {
                val activity = target as IvpFamilyHomeActivity
                val activityResult = result as ActivityResult
                Logger.debug()
                // -1 is Activity.RESULT_OK, so cancelled results and results without a data intent
                // are ignored.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val exitedFamily = data.getBooleanExtra("exit_family_result", false)
                        Logger.debug()
                        if (exitedFamily) {
                            // Family info is reloaded only when the launched screen set the exit
                            // flag, which defaults to false when the extra is absent.
                            activity.loadFamilyInfo(activity.familyId)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        val adapter = target as FollowAdapter
        val context = view.context
        // The position indexes the adapter's data directly, and that item must be a FollowInfo.
        val userId = (adapter.data[position] as FollowInfo).uid
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }

    override fun onRefresh(layout: RefreshContainer) {
        // The love ranking screen's pull-to-refresh (kind 2) reloads from its first page.
        if (kind == 2) onSwipeRefresh(layout)
    }

    // The love rank page's next page (kind 1): pageNo is advanced before the request, as
    // RankRefreshHandler does for the member page.
    override fun onLoadMore(refreshLayout: RefreshContainer) {
        val viewModel = (target as LoveRankFragment).getViewModel()
        val incremented = viewModel.pageNo + 1
        // For example, pageNo 3 becomes 4 and page 4 is requested, so pageNo already names the new
        // page while the request runs.
        viewModel.pageNo = incremented
        viewModel.loading.setValue(LoadState.LOADING)
        viewModel.viewModelScope.launch { LoveRankPageCoroutine(viewModel, incremented)() }
    }

    fun onSwipeRefresh(layout: RefreshContainer) {
        when (kind) {
            2 -> {
                val activity = target as LoveRankingActivity
                // Resetting the rank type to 1 and clearing the adapter before loading makes the
                // reload start from an empty list instead of adding to the old rows.
                activity.currentRankType = 1
                activity.mAdapter.clear()
                activity.loadRanking(activity.currentRankType)
            }
        }
    }
}
