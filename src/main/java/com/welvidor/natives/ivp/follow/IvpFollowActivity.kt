/*
 * Shows a paged, pull-to-refresh list of follow entries fed by FollowViewModel.
 * setContentViewByBinding builds the binding, and onCreate then wires the refresh layout, the
 * adapter and two LiveData observers before loading the first page. reloadList resets the page and
 * the adapter and launches the fetch in the ViewModel's scope. Results arrive through the follows
 * and followChange observers, not as a return value.
 */
package com.welvidor.natives.ivp.follow

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.love.ComponentBaseActivity
import app.love.MultiItemAdapter
import app.activity.callback.ActionDispatcher
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFollowBinding
import follow.FetchFollowPageCoroutine
import follow.FollowEventHandler
import follow.FollowRefreshListener
import follow.FollowViewModel
import kotlinx.coroutines.launch
import app.ui.FunctionObserver
import binding.ViewLookup

@AndroidEntryPoint
class IvpFollowActivity : ComponentBaseActivity(11) {

    val viewModel: FollowViewModel by viewModels()

    lateinit var binding: IvpCommonActivityFollowBinding
    lateinit var followAdapter: MultiItemAdapter
    @JvmField var page = INITIAL_PAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and is read from here on, so setContentViewByBinding must already
        // have assigned it.
        supportActionBar?.title = getString(viewModel.titleRes)

        binding.refreshLayout.apply {
            setRefreshHeader(ImRefreshHeader(context))
            // Refresh and load-more get separate listener instances, and each one holds this
            // activity.
            setOnRefreshListener(FollowRefreshListener(this@IvpFollowActivity))
            setOnLoadMoreListener(FollowRefreshListener(this@IvpFollowActivity))
        }

        followAdapter = MultiItemAdapter(FollowEventHandler(0, this)).apply {
            setOnItemClickListener(ActionDispatcher(18, this))
        }
        binding.followList.adapter = followAdapter

        binding.emptyText.text = getString(viewModel.emptyTipRes)

        viewModel.follows.observe(this, FunctionObserver(21, FollowEventHandler(1, this)))
        viewModel.followChange.observe(this, FunctionObserver(21, FollowEventHandler(2, this)))

        reloadList()
    }

    fun reloadList() {
        binding.refreshLayout.setEnableLoadMore(true)
        // Old rows are dropped so the reloaded first page is not appended after them.
        followAdapter.clear()
        page = INITIAL_PAGE
        finishRefresh()
        // page is an Int, so its value at launch is what gets passed. The coroutine is cancelled
        // when the ViewModel is cleared, not when the activity goes away.
        viewModel.viewModelScope.launch { FetchFollowPageCoroutine(viewModel, page).execute() }
    }

    internal fun finishRefresh() {
        binding.refreshLayout.apply {
            // Both are finished because this method does not know which gesture started the load.
            finishRefresh()
            finishLoadMore()
        }
    }

    internal fun setEmptyVisible(visible: Boolean) {
        // The two views are kept mutually exclusive; GONE also frees the hidden view's layout
        // space.
        binding.emptyText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.followList.visibility = if (visible) View.GONE else View.VISIBLE
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun setContentViewByBinding() {
        val view = layoutInflater.inflate(R.layout.ivp_common_activity_follow, null, false)
        // Throws with the missing view's resource name. A root that is not a ConstraintLayout
        // fails at the cast further down instead.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val empty = ViewLookup.findViewByIdRecursive(R.id.empty, view) as TextView?
            ?: missingView(R.id.empty)
        val list = ViewLookup.findViewByIdRecursive(R.id.follow_list, view) as RecyclerView?
            ?: missingView(R.id.follow_list)
        val refreshLayout = ViewLookup.findViewByIdRecursive(R.id.refresh_layout, view) as SmartRefreshLayout?
            ?: missingView(R.id.refresh_layout)
        val toolbar = ViewLookup.findViewByIdRecursive(R.id.toolbar, view) as Toolbar?
            ?: missingView(R.id.toolbar)
        binding = IvpCommonActivityFollowBinding(
            view as ConstraintLayout,
            empty,
            list,
            refreshLayout,
            toolbar,
        )
        setContentView(binding.root)
    }
}
