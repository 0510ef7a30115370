package app.love

import androidx.lifecycle.viewModelScope
import app.lazy2.LoadState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/** Pull-to-refresh of the love members: the ranking loads again from its first page. */
class LoveMemberListener(val fragment: LoveMemberFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.pageNo = 1
        viewModel.loading.value = LoadState.LOADING
        viewModel.viewModelScope.launch { viewModel.requestLoveRank(1) }
    }
}
