/*
 * Serves a LoveMemberFragment as both its window-insets listener and its load-more listener.
 */
package app.love

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.lazy2.LoadState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

class RankRefreshHandler(val fragment: LoveMemberFragment) : OnApplyWindowInsetsListener, OnLoadMoreListener {

    override fun onApplyWindowInsets(view: View, newInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = newInsets.getInsets(647)
        val binding = fragment.binding
        val root: ConstraintLayout = binding!!.mineLoveLayout.root as ConstraintLayout
        // Only the bottom padding takes the inset's bottom value and the other paddings are kept;
        // the insets are returned unchanged, so this listener does not consume them.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.bottom)
        return newInsets
    }

    // Loads the next page of the ranking.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        // pageNo is raised before the launch, so the coroutine gets the new number: from 2 it
        // stores and requests 3.
        val incremented = viewModel.pageNo + 1
        viewModel.pageNo = incremented
        viewModel.loading.setValue(LoadState.LOADING)
        viewModel.viewModelScope.launch { LoveRankPageCoroutine(viewModel, incremented)() }
    }
}
