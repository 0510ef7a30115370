/*
 * Supplies one page fragment per gallery model to a ViewPager2, choosing a video player or an
 * image viewer from each model's fields.
 */
package com.welvidor.natives.ivp.profile.gallery

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.profile.media.ImageViewerFragment
import unnamed.VideoPlayFragment

class GalleryPagerAdapter(
    activity: FragmentActivity,
    private val models: List<GalleryUiModel>
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = models.size

    override fun createFragment(position: Int): Fragment {
        val model = models[position]
        // Only flagged videos with a positive duration get the player, so a video with duration 0
        // falls through to ImageViewerFragment with its URL.
        return if (model.video && model.duration > 0) {
            VideoPlayFragment().apply { arguments = bundleOf("video_url" to model.url, "index" to position) }
        } else {
            ImageViewerFragment.newInstance(model.url)
        }
    }
}
