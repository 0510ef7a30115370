/*
 * Reacts to ViewPager2 page events for several screens through one callback class, where kind
 * picks the behavior and dispatcher holds the object acted on, whose type must match kind. Kind 1,
 * the no-argument form, fans each event out to a list of callbacks; kind 0 drives a fragment
 * lifecycle enforcer; the remaining kinds update a media preview, a gallery counter, rank pages,
 * tabs or home pages when a page is selected. Only kinds 1 and 2 react to scrolling and only kinds
 * 0 and 1 to scroll-state changes; every other pairing returns without work.
 */
package androidx.viewpager2.adapter

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import carbon.widget.FrameLayout
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.widget.BottomNavBar
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import holder.PreviewVideoHolder
import home.HomePagerFragment
import home.HomeTabFragment
import app.ui2.AppLog
import androidx.media3.common.MimeTypes
import preview.MediaSizeCallback
import preview.PreviewFragment
import rankhost.RankHostFragment
import app.rank3.RankListFragment
import tabs.TabController
import java.util.ConcurrentModificationException

@Suppress("UNCHECKED_CAST")
class PageChangeDispatcher : ViewPager2.OnPageChangeCallback {
    val kind: Int
    /**
     * Untyped target that each branch casts to its own type, so a wrong kind and dispatcher
     * pairing throws ClassCastException at the first event that reaches that branch.
     */
    val dispatcher: Any

    constructor(kind: Int, dispatcher: Any) : super() {
        this.kind = kind
        this.dispatcher = dispatcher
    }

    /**
     * Builds the composite form: kind 1 with an empty callback list of initial capacity 3.
     */
    constructor() : super() {
        kind = 1
        dispatcher = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.kind) {
            // Callbacks get the event in list order; changing the list during the loop can make
            // the iterator throw ConcurrentModificationException, which is rethrown as
            // IllegalStateException with it as the cause.
            1 -> try {
                val list = this.dispatcher as ArrayList<ViewPager2.OnPageChangeCallback>
                for (onPageChangeCallback in list) {
                    onPageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                return
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }

            2 -> {
                val fragment = dispatcher as PreviewFragment
                // Positions at or past the end of mediaList are ignored.
                if (fragment.mediaList.size <= position) {
                    return
                }
                // Past half the screen width the next page is the one being shown
                val localMedia =
                    fragment.mediaList[if (positionOffsetPixels < fragment.screenWidth / 2) position else position + 1] as LocalMedia
                // With screenWidth 1080, an offset of 600 px picks position + 1 and 400 px keeps
                // position; the select indicator then mirrors whether that item is among the
                // selected results.
                fragment.selectedView.isSelected = fragment.config.selectedResult().contains(localMedia)
                fragment.config.selectionNotifier.notifyChanged()
            }

            else -> return
        }
    }

    override fun onPageSelected(position: Int) {
        val dispatcher = this.dispatcher
        when (this.kind) {
            0 -> {
                // Page selection and scroll-state changes both refresh fragment max lifecycles
                // with the same false argument.
                val enforcer = dispatcher as FragmentStateAdapter.FragmentMaxLifecycleEnforcer
                enforcer.updateFragmentMaxLifecycle(false)
                return
            }

            // Same fan-out and exception wrapping as in onPageScrolled.
            1 -> try {
                val list = dispatcher as ArrayList<ViewPager2.OnPageChangeCallback>
                for (onPageChangeCallback in list) {
                    onPageChangeCallback.onPageSelected(position)
                }
                return
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }

            2 -> {
                val fragment = dispatcher as PreviewFragment
                // The title is 1-based, so position 0 of 12 shows 1/12; it is set before the
                // bounds check and so updates even past the end of mediaList.
                fragment.currentPosition = position
                fragment.titleBar.setTitle("${fragment.currentPosition + 1}/${fragment.totalCount}")
                if (fragment.mediaList.size <= position) {
                    return
                }
                val localMedia =
                    fragment.mediaList[position] as LocalMedia
                fragment.config.selectionNotifier.notifyChanged()
                // With the zoom effect the selected item's size is loaded, videos through
                // loadVideoSize and others through loadImageSize, each reporting through a
                // MediaSizeCallback bound to this position.
                if (fragment.isZoomEffect()) {
                    val localMedia2 = fragment.mediaList[position] as LocalMedia
                    if (MimeTypes.isVideo(localMedia2.mimeType)) {
                        fragment.loadVideoSize(
                            localMedia2,
                            false,
                            MediaSizeCallback(fragment, position, 0)
                        )
                    } else {
                        fragment.loadImageSize(
                            localMedia2,
                            false,
                            MediaSizeCallback(fragment, position, 1)
                        )
                    }
                }
                // With video preview on, a video page that is not playing shows its play button
                // again.
                if (fragment.config.previewVideo) {
                    val holder = fragment.adapter.holderAt(position)
                    if (holder is PreviewVideoHolder) {
                        if (!holder.isPlaying()) {
                            holder.playButton.visibility = View.VISIBLE
                        }
                    }
                }
                val bottomNavBar: BottomNavBar = fragment.bottomNavBar
                if (!MimeTypes.isVideo(localMedia.mimeType)) {
                    MimeTypes.isAudio(localMedia.mimeType)
                }
                // The image editor entry is hidden for every selected item.
                bottomNavBar.tvImageEditor.visibility = View.GONE
                // Loading more is only considered when the preview is neither external nor in
                // delete mode.
                if (!fragment.externalPreview && !fragment.displayDelete) {
                    // Load the next page when reaching the end of the loaded items
                    if (fragment.config.loadMoreEnabled && fragment.hasMore && (position == fragment.adapter.itemCount - 11 || position == fragment.adapter.itemCount - 1)) {
                        // With 30 items, positions 19 and 29 call loadMoreData, provided loading
                        // more is enabled and hasMore is set; other positions return without
                        // loading.
                        fragment.loadMoreData()
                        return
                    }
                    return
                }
                return
            }

            3 -> {
                val galleryPagerActivity = dispatcher as GalleryPagerActivity
                // The counter is 1-based.
                galleryPagerActivity.updateMediaCount(position + 1)
                return
            }

            4 -> {
                val fragment = dispatcher as RankHostFragment
                // Page 0 shows the contact view and hides the rank container, page 1 hides the
                // contact and shows the container, rankForHost is hidden on both, and other pages
                // change nothing.
                if (position == 0) {
                    val binding = fragment.binding
                    val rankForHost = binding.rankForHost as ImageView
                    rankForHost.visibility = View.GONE
                    val contact = binding.contact as ImageView
                    contact.visibility = View.VISIBLE
                    (binding.rankContainer as FrameLayout).visibility = View.GONE
                }
                if (position == 1) {
                    val binding = fragment.binding
                    val rankForHost = binding.rankForHost as ImageView
                    rankForHost.visibility = View.GONE
                    val contact = binding.contact as ImageView
                    contact.visibility = View.GONE
                    (binding.rankContainer as FrameLayout).visibility = View.VISIBLE
                    return
                }
                return
            }

            5 -> {
                val controller = dispatcher as TabController
                // Page 0 goes to showFirstTab; every other page goes through the static
                // showOtherTab.
                if (position == 0) {
                    controller.showFirstTab()
                    return
                } else {
                    TabController.showOtherTab(controller)
                    return
                }
            }

            6 -> {
                AppLog.logger.log()
                val fragment = dispatcher as RankListFragment
                val top3List = fragment.top3List
                val rankTabPageResponse: RankTabPageResponse? = fragment.rankResponse
                // Without a loaded response nothing changes.
                if (rankTabPageResponse != null) {
                    // Pages 0, 1 and 2 pick the day, week and month lists; any other page yields
                    // an empty list, which empties the top three.
                    val rankList: List<RankTabBean> = when (position) {
                        0 -> rankTabPageResponse.dayRankList
                        1 -> rankTabPageResponse.weekRankList
                        2 -> rankTabPageResponse.monthRankList
                        else -> ArrayList()
                    }
                    top3List.clear()
                    // At most three entries: a list of 5 copies items 0 to 2, and a list of 2
                    // copies both.
                    top3List.addAll(
                        rankList.subList(
                            0,
                            Math.min(rankList.size, 3)
                        )
                    )
                    // The adapter's items are replaced with the same entries and fully redrawn.
                    val top3Adapter = fragment.top3Adapter
                    top3Adapter.items.clear()
                    top3Adapter.items.addAll(top3List)
                    top3Adapter.notifyDataSetChanged()
                    return
                }
                return
            }

            7 -> {
                val homePagerFragment = dispatcher as HomePagerFragment
                homePagerFragment.selectPage(position)
                return
            }

            else -> {
                // Any kind above 7, or negative, lands here and treats dispatcher as a
                // HomeTabFragment.
                val homeTabFragment = dispatcher as HomeTabFragment
                homeTabFragment.selectTab(position)
                return
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            // Kind 0 refreshes fragment max lifecycles on every scroll-state change.
            0 -> return (this.dispatcher as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            // Same fan-out and exception wrapping as in onPageScrolled.
            1 -> try {
                val list = this.dispatcher as ArrayList<ViewPager2.OnPageChangeCallback>
                for (onPageChangeCallback in list) {
                    onPageChangeCallback.onPageScrollStateChanged(state)
                }
                return
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
            else -> return
        }
    }
}
