/*
 * Feeds a ViewPager2 one of two page sets chosen by constructor: full-size gallery viewing, where
 * each GalleryUiModel becomes a video or image fragment, or a two-page weekly rank view built from
 * WeekStarPageData. kind records which constructor ran and items holds its data, cast back to the
 * matching type in each method.
 */
package app.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.hilt.WeekStarPageData
import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment as WeekStarRankFragment
import com.welvidor.natives.ivp.profile.media.ImageViewerFragment
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import unnamed.VideoPlayFragment

class GalleryPagerAdapter : FragmentStateAdapter {

    /**
     * 0 for the gallery list and 1 for the rank data; fixed at construction.
     */
    private val kind: Int
    private val items: Any

    /**
     * 相册大图浏览
     */
    constructor(activity: GalleryPagerActivity, list: List<GalleryUiModel>) : super(activity) {
        this.kind = 0
        this.items = list
    }

    /**
     * 周星榜：本周 / 上周
     */
    constructor(fragment: Fragment, data: WeekStarPageData) : super(fragment) {
        this.kind = 1
        this.items = data
    }

    override fun getItemCount(): Int = when (kind) {
        0 -> (items as List<*>).size
        else -> 2
    }

    override fun createFragment(position: Int): Fragment = when (kind) {
        0 -> {
            val item = (items as List<GalleryUiModel>)[position]
            // Only a video with a positive duration gets the player; a video item with duration 0
            // falls through to the image viewer.
            if (item.video && item.duration > 0) {
                VideoPlayFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("video_url", item.url)
                            putInt("index", position)
                        }
                    }
            } else {
                ImageViewerFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("image_url", item.url)
                        }
                    }
            }
        }
        else -> {
            // Position 1 shows thisWeekList, and every other position, which here means 0, shows
            // lastWeekList.
            when (position) {
                1 -> {
                    val thisWeekList = (items as WeekStarPageData).thisWeekList
                    WeekStarRankFragment().apply {
                        arguments = Bundle().apply {
                            // The list is copied into an ArrayList because putParcelableArrayList
                            // takes that type.
                            putParcelableArrayList("rank_list", ArrayList(thisWeekList))
                        }
                    }
                }
                else -> {
                    val lastWeekList = (items as WeekStarPageData).lastWeekList
                    WeekStarRankFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList("rank_list", ArrayList(lastWeekList))
                        }
                    }
                }
            }
        }
    }
}
