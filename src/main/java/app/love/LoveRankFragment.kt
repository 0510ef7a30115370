/*
 * Shows a paged love-rank list in a RecyclerView inside a SmartRefreshLayout, backed by a
 * RoomLoveRankViewModel. onCreateView builds the view binding by hand and fails fast if a required
 * view is absent. onViewCreated then sets up the adapter, listeners and LiveData observers and
 * starts loading page 1, and onDestroyView undoes the view-bound parts. Results reach the page
 * only through the view model's members and loadState observers, while bindTopItem maps one
 * NetworkLoveBean onto a top-rank row.
 */
package app.love

import app.activity.callback.ActionDispatcher
import app.ui.FunctionObserver
import app.ui.LambdaDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.chatroom.rank.RankTopItem
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.sdk.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.lazy2.LoadState
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.sdk.databinding.LayoutEmptyBinding as EmptyViewBinding
import unnamed.ClickActionListener
import com.welvidor.natives.ivp.sdk.databinding.FragmentLoveRankBinding as BadgeDetailBinding
import dalsavo.RankTopModel

@AndroidEntryPoint
class LoveRankFragment : BaseFragment(1) {
    /**
     * Scoped to this page, whose arguments carry the roomId (the room's rank dialog, its opener, is no
     * Hilt fragment, so its factory could not build this view model).
     */
    private val rankViewModel by viewModels<RoomLoveRankViewModel>()
    /**
     * Created in onViewCreated, so it is uninitialized before then; as a fragment field it
     * outlives each view, which is why onDestroyView detaches it.
     */
    lateinit var rankAdapter: RankAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use assumes the view
     * currently exists.
     */
    var binding: BadgeDetailBinding? = null
    /**
     * Copied from the view model's hasRoom on each view creation; the love icon and the adapter
     * both use it.
     */
    var topThreeVisible: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_love_rank, container, false)
        // Each required view is checked in order. id always holds the last one checked, so the
        // exception names the first lookup that returned null.
        var id = R.id.empty_view
        val emptyView = ViewBindings.findChildViewById<View>(rootView, id)
        if (emptyView != null) {
            val emptyViewBinding = EmptyViewBinding.bind(emptyView)
            id = R.id.love_icon
            val loveIcon = ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
            if (loveIcon != null) {
                id = R.id.love_rank_content
                val loveRankContent = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
                if (loveRankContent != null) {
                    id = R.id.love_rank_list
                    val loveRankList = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
                    if (loveRankList != null) {
                        id = R.id.nestedScrollView
                        // The NestedScrollView must be present, yet it is only checked and is not
                        // kept in the binding.
                        if (ViewBindings.findChildViewById<View>(rootView, id) as NestedScrollView? != null) {
                            id = R.id.rank_first
                            val rankFirst = ViewBindings.findChildViewById<View>(rootView, id) as RankTopItem?
                            if (rankFirst != null) {
                                id = R.id.rank_second
                                val rankSecond = ViewBindings.findChildViewById<View>(rootView, id) as RankTopItem?
                                if (rankSecond != null) {
                                    id = R.id.rank_third
                                    val rankThird = ViewBindings.findChildViewById<View>(rootView, id) as RankTopItem?
                                    if (rankThird != null) {
                                        id = R.id.refresh_layout
                                        val refreshLayout = ViewBindings.findChildViewById<View>(rootView, id) as SmartRefreshLayout?
                                        if (refreshLayout != null) {
                                            id = R.id.top_three_image
                                            val topThreeImage = ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                                            if (topThreeImage != null) {
                                                // The layout root must itself be a ConstraintLayout;
                                                // otherwise this cast throws a ClassCastException
                                                // instead of the missing-view exception below.
                                                val root = rootView as ConstraintLayout
                                                binding = BadgeDetailBinding(
                                                    root,
                                                    emptyViewBinding,
                                                    loveIcon,
                                                    loveRankContent,
                                                    loveRankList,
                                                    rankFirst,
                                                    rankSecond,
                                                    rankThird,
                                                    refreshLayout,
                                                    topThreeImage
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a lookup that finds a view of the wrong type
        // has already failed with a ClassCastException from its cast.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // rankAdapter survives the view, so its click listener and its link to the old
        // RecyclerView are cleared here; both steps use binding, so they must run before binding
        // is set to null.
        rankAdapter.clickListener = null
        binding!!.loveRankList.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.topThreeVisible = getViewModel().hasRoom
        // The love icon is shown only when topThreeVisible is true and is hidden otherwise.
        val visibility2 = if (topThreeVisible) 0 else 8
        binding!!.loveIcon.visibility = visibility2
        val refreshLayout = binding!!.refreshLayout
        // Pull-to-refresh is off and only load-more is on, so later pages come only from the
        // load-more listener set below.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        val av = ActionDispatcher(1, this)
        refreshLayout.setOnLoadMoreListener(av)
        rankAdapter = RankAdapter(topThreeVisible)
        rankAdapter.clickListener = LambdaDispatcher(2, this)::invoke
        binding!!.loveRankList.setAdapter(rankAdapter)
        binding!!.loveIcon.setOnClickListener(ClickActionListener(5, this))
        // getViewModel returns the same lazily created instance each time, so these three locals
        // are one view model.
        val RoomLoveRankViewModel = getViewModel()
        val agFun = FunctionObserver(5, RankResultHandler(this, 0))
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking duplicate observers when the view is recreated.
        RoomLoveRankViewModel.members.observe(getViewLifecycleOwner(), agFun)
        val RoomLoveRankViewModel2 = getViewModel()
        val agFun2 = FunctionObserver(5, RankResultHandler(this, 1))
        RoomLoveRankViewModel2.loadState.observe(getViewLifecycleOwner(), agFun2)
        val RoomLoveRankViewModel3 = getViewModel()
        // The loading state is set before the fetch starts, so observers see LOADING first; every
        // new view launches a fresh page-1 load.
        RoomLoveRankViewModel3.loading.setValue(LoadState.LOADING)
        // Launched in viewModelScope, so the load keeps running if the view is destroyed and is
        // cancelled only when the view model is cleared.
        RoomLoveRankViewModel3.viewModelScope.launch {
            LoveRankPageCoroutine(RoomLoveRankViewModel3, 1)()
        }
    }

    fun getViewModel(): RoomLoveRankViewModel {
        return rankViewModel
    }

    companion object {
        @JvmStatic
        fun bindTopItem(
            rankTopItem: RankTopItem,
            networkLoveBean: NetworkLoveBean,
            rank: Boolean
        ) {
            // The bean is mapped positionally into RankTopModel, so the argument order below must
            // match that constructor.
            val value2 = networkLoveBean.userId
            // A null avatar or nickname becomes an empty string; the other fields are passed as
            // they are.
            val value3 = networkLoveBean.avatar ?: ""
            val value4 = networkLoveBean.avatarFrameId
            val nickname = networkLoveBean.nickname ?: ""
            val value6 = networkLoveBean.loveLv
            val loveName = networkLoveBean.loveName
            val value8 = networkLoveBean.richLevel
            val liveRoomUtils = R.drawable.live_love_rank_icon
            val number = networkLoveBean.loveNum
            // The fifth argument is a fixed 0, loveLv comes after richLevel, and every top item
            // gets the same love-rank drawable as its icon.
            val build = RankTopModel(
                value2,
                value3,
                value4,
                nickname,
                0,
                value8,
                value6,
                loveName,
                liveRoomUtils,
                number
            )
            rankTopItem.bindItem(build, rank)
        }
    }
}
