/*
 * Shows a paged grid of live hosts with an optional banner and keeps at most one item in a playing
 * state. A page arrives from the view model's state, showList stores it and calls refreshList, and
 * refreshList rebuilds the list on page 1 and appends on later pages. playingPosition is shared by
 * startPlay, stopPlay, pausePlay, resumePlay, the touch listener and the scroll listener, and each
 * of them flips a host's isPlaying flag and redraws that one item. While resumed, a handler
 * runnable reloads the list every refreshInterval until onStop clears the handler.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.isIndexOutOfBounds
import com.welvidor.ivp.core.util.isValidIndex
import com.welvidor.ivp.core.util.setGrayMode
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.mainpage.live.LiveEntity
import com.welvidor.natives.ivp.mainpage.live.LiveHost
import com.welvidor.natives.ivp.mainpage.live.LiveList
import com.welvidor.natives.ivp.mainpage.live.adapter.IvpLiveSelectAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveSelectFragment : Hilt_LiveSelectFragment() {

    private val viewModel: HostMainListViewModel by viewModels()
    /**
     * Backing list handed to the adapter; the adapter receives it on each submitList.
     */
    private val entities = ArrayList<LiveEntity>()
    /**
     * Host ids already added, as strings, so one host never appears twice across pages; it is
     * cleared only when page 1 is rebuilt.
     */
    private val hostIds = ArrayList<String>()

    /**
     * Reposts itself after each reload, so one post in onResume turns into a repeating two-minute
     * refresh that runs until onStop removes all callbacks.
     */
    inner class RefreshRunnable : Runnable {
        override fun run() {
            reload()
            handler.postDelayed(this, refreshInterval)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /** 当前播放列表中第几个位置的直播间在播放，-1表示没有在播放的直播间 */
    private var playingPosition = -1

    private var liveList: LiveList? = null

    override fun setupAdapterHelper() {
        liveAdapter = IvpLiveSelectAdapter(entities).apply {
            setStateView(liveEmptyView)
            // A touch on a banner also reaches startPlay, but startPlay returns because that item
            // has no host, so the current playback keeps going.
            addOnItemTouchListener { _, event, pos ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 只有按下的不是当前播放中的直播间时才开始播放
                    if (pos != playingPosition) {
                        startPlay(pos)
                    }
                }
            }
        }
        super.setupAdapterHelper()
        recyclerView.apply {
            // Animations are turned off, so the frequent single-item notifyItemChanged calls from
            // the play methods redraw without animating.
            itemAnimator = null
            adapter = helper.adapter
            // 监听滚动：拖动时若播放中的直播间不在可见区则停止播放，空闲时则从第一个可见位置开始播放。
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // With playingPosition 3 and visible range 5..10, dragging stops playback and the
                // next idle state starts it at 5. With range 0..7, position 3 stays playing. When
                // nothing is playing, only the idle state is handled: -1 is below any visible
                // first position, so playback starts at first.
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    (recyclerView.layoutManager as GridLayoutManager).let { layoutManager ->
                        // 有直播间播放中
                        if (playingPosition >= 0 || newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val first = layoutManager.findFirstVisibleItemPosition()
                            val last = layoutManager.findLastVisibleItemPosition()
                            when (newState) {
                                RecyclerView.SCROLL_STATE_DRAGGING -> {
                                    // 拖动过程中只有播放中的直播间完全不在可见区才停止播放
                                    if (first > playingPosition || last < playingPosition) {
                                        Timber.logger.i("COVER_PLAY stop play when dragging")
                                        stopPlay()
                                    }
                                }

                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    // 播放中的直播间不在可见区时，从第一个可见位置开始播放
                                    if (first > playingPosition || last < playingPosition) {
                                        Timber.logger.i("COVER_PLAY start play when idle")
                                        startPlay(first)
                                    }
                                }
                            }
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        refreshLayout.setOnRefreshListener {
            reload()
        }
    }

    /**
     * Gray mode is read once when the views are set up, so changing the setting does not affect a
     * view that already exists.
     */
    override fun setupViews(view: View) {
        super.setupViews(view)
        // 灰色模式下，页面全部变为灰色
        if (SPUtil.getInstance().getInt("gray_mode") == 1) {
            view.setGrayMode()
        }
    }

    override fun requestHostList() {
        super.requestHostList()
        Timber.logger.i("fetch recommend host list")
        // pageNum selects the page and is advanced in showList only after a success.
        viewModel.fetchHostList(pageNum)
    }

    override fun onPause() {
        super.onPause()
        // playingPosition is kept here, so resumePlay can set the same item playing again.
        pausePlay()
    }

    override fun onResume() {
        super.onResume()
        resumePlay()
        handler.postDelayed(RefreshRunnable(), refreshInterval)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view, so a state can only reach
        // showList while the recycler view exists.
        observeState()
    }

    /**
     * pageNum is still the number of the page being shown while refreshList runs, and it is
     * increased only afterward. This is how refreshList tells a rebuild (page 1) from an append.
     */
    private fun showList(it: LiveList) {
        if (pageNum == 1) {
            finishRefreshing()
        }
        liveList = it
        canLoad = it.isHasNextPage
        refreshList()
        showLoadState()
        pageNum++
    }

    private fun refreshList() {
        // Page 1 restarts playback. On later pages the hosts are only appended and playingPosition
        // is left alone.
        val liveList = liveList ?: return
        if (pageNum == 1) {
            entities.clear()
            hostIds.clear()
            val onePageHasBanner = !liveList.banner2.isNullOrEmpty()
            addBannersAndHosts(liveList.banner2, liveList.hostList2)
            // The position is read before submitList. When nothing is laid out it is -1, which
            // falls into the first branch. The start index is 1 with a banner and 0 without one.
            val first = layoutManager.findFirstVisibleItemPosition()
            // 第一个可见位置在起始位置之前时从起始位置开始播放（有banner时为1，否则为0），
            // 否则从第一个可见位置开始播放。
            if (first < (if (onePageHasBanner) 1 else 0)) {
                if (liveList.hostList2.isNotEmpty()) {
                    startPlay(if (onePageHasBanner) 1 else 0)
                    Timber.logger.i("COVER_PLAY initial play at ${if (onePageHasBanner) 1 else 0}")
                }
            } else {
                startPlay(first)
                Timber.logger.i("COVER_PLAY initial play at $first")
            }
        } else {
            // Duplicates that came from earlier pages are dropped by addHost.
            addHosts(liveList.hostList2)
        }
        // Removing or adding hosts here leaves the playing state in place unless page 1 restarted
        // it above.
        liveAdapter.submitList(entities)
    }

    /**
     * With 6 or fewer hosts the banner goes first; otherwise it is inserted before the seventh
     * host, at index 6.
     */
    private fun addBannersAndHosts(
        banners: List<NetLiveBanner>?,
        hostList: List<LiveHost>,
    ) {
        // A position of -1 tells the adapter that there is no banner. For example, 10 hosts give
        // the order h0..h5, banner, h6..h9, and 4 hosts give banner, h0..h3.
        if (banners.isNullOrEmpty()) {
            liveAdapter.setBannerPosition(-1)
            addHosts(hostList)
        } else {
            if (hostList.count() <= 6) {
                addBanner(banners)
                liveAdapter.setBannerPosition(0)
                addHosts(hostList)
            } else {
                hostList.forEachIndexed { index, host ->
                    if (index == 6) {
                        addBanner(banners)
                        liveAdapter.setBannerPosition(6)
                    }
                    addHost(host)
                }
            }
        }
    }

    private fun addBanner(banners: List<NetLiveBanner>) {
        // Throws IllegalArgumentException on an empty list. Both callers reach this only after the
        // isNullOrEmpty check has failed.
        require(banners.isNotEmpty())
        entities.add(LiveEntity(banner = banners))
    }

    private fun addHost(host: LiveHost) {
        // The check is by hostId text, so two hosts whose ids print the same count as one, and the
        // first one added wins.
        if (!hostIds.contains(host.hostId.toString())) {
            hostIds.add(host.hostId.toString())
            entities.add(LiveEntity(host = host))
        } else {
            Timber.logger.d("skip duplicate host: ${host.nickname}")
        }
    }

    private fun addHosts(hostList: List<LiveHost>) {
        hostList.forEach { host ->
            addHost(host)
        }
    }

    private fun pausePlay() {
        // Does nothing when playingPosition fails the isIndexOutOfBounds check, such as the -1
        // idle value, or when the list has shrunk.
        if (liveAdapter.items.isIndexOutOfBounds(playingPosition)) return
        liveAdapter.items[playingPosition].host?.isPlaying = false
        liveAdapter.notifyItemChanged(playingPosition)
    }

    private fun resumePlay() {
        if (liveAdapter.items.isIndexOutOfBounds(playingPosition)) return
        liveAdapter.items[playingPosition].host?.isPlaying = true
        liveAdapter.notifyItemChanged(playingPosition)
    }

    /**
     * playingPosition goes back to -1 only when it points at a valid item. Otherwise the old value
     * stays.
     */
    private fun stopPlay() {
        Timber.logger.i("COVER_PLAY stop play at $playingPosition")
        if (isValidIndex(liveAdapter.items, playingPosition)) {
            liveAdapter.items[playingPosition].host?.isPlaying = false
            liveAdapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    private fun startPlay(position: Int) {
        Timber.logger.i("COVER_PLAY try play stream at $position")
        // Banner items have no host, so asking to play a banner position changes nothing and does
        // not stop the current item.
        if (liveAdapter.items.isIndexOutOfBounds(position)) return
        val host = liveAdapter.items[position].host ?: return

        // 先停止当前播放中的直播间，再播放新位置的直播间
        stopPlay()
        host.isPlaying = true
        liveAdapter.notifyItemChanged(position)
        playingPosition = position

    }

    private fun observeState() {
        // Error only ends the refresh indicator, so the current list and pageNum stay as they
        // were; any other state is ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HostMainListState.Success -> showList(state.liveList)
                is HostMainListState.Error -> finishRefreshing()
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Two minutes in milliseconds, used as both the first delay and the repeat delay of
         * RefreshRunnable.
         */
        private const val refreshInterval = 120000L
    }
}
