/*
 * Shows a love ranking list with pull-to-refresh, plus a fixed "mine" row with place, avatar,
 * nickname, value and difference fields. LoveHostViewModel supplies the ranking through result and
 * its progress through loading. Both streams feed LoveRankingCallback instances 0 and 1, which are
 * registered before the first loadRanking(1) call. Refresh goes through ActionDispatcher(2, this),
 * and adapter item clicks go through TraceLogger. The follow button reaches onItemClickCallback,
 * which starts submitLoveJob for the row's host on the view model's scope.
 */
package com.welvidor.natives.ivp.love

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.love.submitLoveJob
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import kotlinx.coroutines.launch
import carbon.widget.TextView
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.resource.R.color
import com.welvidor.natives.ivp.sdk.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.ui.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets as SystemInsets
import com.welvidor.natives.ivp.sdk.databinding.ActivityLoveRankingBinding as HostBadgeBinding
import app.love.LoveHostViewModel
import app.love.LoveRankingCallback
import app.love.MultiItemAdapter
import app.host.TraceLogger
import app.activity.callback.ActionDispatcher
import app.ui2.WindowUtils
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo

@AndroidEntryPoint
@Route(path = "/sdk/activity/love_ranking")
class LoveRankingActivity : ComponentBaseActivity(1), app.love.OnItemClickCallback {

    private lateinit var binding: HostBadgeBinding
    private lateinit var mRecycler: RecyclerView
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var minePlaceIcon: ImageView
    lateinit var minePlaceText: TextView
    lateinit var mineAvatar: ImageView
    lateinit var mineNick: android.widget.TextView
    lateinit var mineValue: android.widget.TextView
    lateinit var mineDiff: android.widget.TextView

    /**
     * Starts at 1, the same type as the first loadRanking call in onCreate.
     */
    var currentRankType: Int = 1
    lateinit var mAdapter: MultiItemAdapter
    val viewModel: LoveHostViewModel by viewModels()

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, ColorResolver.getColor(color.live_gray, this))
    }

    override fun setContentViewByBinding() {
        binding = HostBadgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: SystemInsets
    ): WindowInsetsInfo {
        // The toolbar takes the top inset and the mine row takes the bottom one, so the list sits
        // between the system bars.
        binding.toolbar.updatePaddingRelative(top = persistentInsets.top)
        binding.mineLayout.root.updatePaddingRelative(bottom = persistentInsets.bottom)
        // Returning CONSUMED stops the insets here, so child views do not pad for them a second
        // time.
        return WindowInsetsInfo.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRecycler = findViewById(R.id.recycler_love_rank)
        mRefreshLayout = findViewById(R.id.refreshLayout_love_rank)
        minePlaceIcon = findViewById(R.id.iv_love_rank_mine_place)
        minePlaceText = findViewById(R.id.tv_love_rank_mine_place)
        mineAvatar = findViewById(R.id.iv_love_rank_mine_avatar)
        mineNick = findViewById(R.id.tv_love_rank_mine_nick)
        mineValue = findViewById(R.id.tv_love_rank_mine_value)
        mineDiff = findViewById(R.id.tv_love_rank_mine_diff)

        // The adapter starts with no rows, and onItemClickCallback reads its data by position.
        mAdapter = MultiItemAdapter(mutableListOf<Any>(), 0)
        mRecycler.adapter = mAdapter

        // Both observers are registered before loadRanking runs. They share this activity and
        // differ only in their index.
        viewModel.result.observe(this, FunctionObserver(6, LoveRankingCallback(this, 0)))
        viewModel.loading.observe(this, FunctionObserver(6, LoveRankingCallback(this, 1)))

        // Requests ranking type 1 on open.
        loadRanking(1)

        mRefreshLayout.setRefreshHeader(ImRefreshHeader(this))
        // The refresh listener is ActionDispatcher with index 2 and this activity.
        mRefreshLayout.setOnRefreshListener(ActionDispatcher(2, this))

        mAdapter.onItemClickListener = TraceLogger(this)
    }

    fun loadRanking(type: Int) {
        // Delegates straight to the view model, which reports back through the result and loading
        // streams observed above.
        viewModel.getLoveRankList(type)
    }

    /** The row's follow button: follows the row's host (the adapter sends it for hosts not yet followed). */
    override fun onItemClickCallback(view: View, item: Any?, position: Int) {
        // The cast throws if the row at this position is not a NetLoveRankItem.
        val hostId = (mAdapter.data[position] as NetLoveRankItem).emceeId
        // The position is passed along with the host id, and the job runs on viewModelScope, so it
        // is tied to the view model rather than to this activity.
        viewModel.viewModelScope.launch { submitLoveJob(viewModel, hostId, position) }
    }
}
