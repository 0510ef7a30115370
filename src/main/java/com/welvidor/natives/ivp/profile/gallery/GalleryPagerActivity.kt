/*
 * Shows gallery items passed through an intent in a full-screen ViewPager2, with a back button and
 * an "n/total" counter. setContentViewByBinding inflates the layout and builds the binding, and it
 * throws if any of its four views is missing. onCreate reads the binding after super.onCreate, so
 * the binding must already exist by then. launch writes the same three extras that onCreate reads
 * back. The toolbar is pushed below the top persistent inset, and the insets are consumed there.
 */
package com.welvidor.natives.ivp.profile.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.welvidor.natives.ivp.databinding.ActivityGalleryPagerBinding
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import app.gallery.GalleryPagerAdapter
import androidx.core.graphics.Insets as SystemInsets
import app.ui2.WindowUtils
import binding.ViewLookup as ViewFinder
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo

class GalleryPagerActivity : BaseActivity() {
    private lateinit var binding: ActivityGalleryPagerBinding
    /**
     * Null until onCreate reads the extra. setMediaCount dereferences it with !!, so calling it
     * earlier throws.
     */
    private var galleryList: ArrayList<GalleryUiModel>? = null
    private var currentPageIndex = 0

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setStatusBarColor(this, 0)
    }

    /**
     * Shows a 1-based position. Index 3 in a list of 10 items reads "3/10".
     */
    private fun setMediaCount(index: Int) {
        val mediaCount = binding.mediaCount
        mediaCount.text = "$index/${galleryList!!.size}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent?.getStringExtra("title")
        // Falls back to 0 when the extra or the intent is missing.
        currentPageIndex = intent?.getIntExtra("page_index", DEFAULT_INDEX) ?: DEFAULT_INDEX
        galleryList = intent?.let {
            IntentCompat.getParcelableArrayListExtra(it, "gallery_list", GalleryUiModel::class.java)
        }
        // Throws IllegalArgumentException with this message when no "gallery_list" extra was
        // passed.
        val galleryListData =
            requireNotNull(galleryList) {
                "must parse galleryList as argument"
            }

        val galleryPagerBack = findViewById<ImageView>(R.id.gallery_pager_back)
        galleryPagerBack.setOnClickListener {
            finish()
        }

        val galleryPager = binding.galleryPager

        // Starts at 1 because the pager begins on item 0. When currentPageIndex is 0, the counter
        // may rest on this value.
        setMediaCount(1)

        val viewPagerAdapter = GalleryPagerAdapter(this, galleryListData)

        // The callback is registered before the adapter and the jump, so the selection made by
        // setCurrentItem reaches the counter. For example, page_index 2 with 5 items ends as
        // "3/5".
        galleryPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setMediaCount(position + 1)
                }
            },
        )
        galleryPager.adapter = viewPagerAdapter
        // Jumps straight to the page without a scroll animation.
        galleryPager.setCurrentItem(currentPageIndex, false)
    }

    override fun setContentViewByBinding() {
        // Inflated with no parent, so the layout root becomes the content view itself.
        val view = layoutInflater.inflate(R.layout.activity_gallery_pager, null, false)
        val galleryPagerId = R.id.gallery_pager
        // Each required view is checked. A missing one throws NullPointerException naming its
        // resource.
        val galleryPager = ViewFinder.findChild(galleryPagerId, view) as ViewPager2?
        if (galleryPager == null) {
            val missingId = view.resources.getResourceName(galleryPagerId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val galleryPagerBackId = R.id.gallery_pager_back
        // onCreate looks the back button up again by id.
        val galleryPagerBack = ViewFinder.findChild(galleryPagerBackId, view) as ImageView?
        if (galleryPagerBack == null) {
            val missingId = view.resources.getResourceName(galleryPagerBackId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val galleryPagerToolbarId = R.id.gallery_pager_toolbar
        val galleryPagerToolbar = ViewFinder.findChild(galleryPagerToolbarId, view) as ConstraintLayout?
        if (galleryPagerToolbar == null) {
            val missingId = view.resources.getResourceName(galleryPagerToolbarId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val mediaCountId = R.id.media_count
        val mediaCount = ViewFinder.findChild(mediaCountId, view) as TextView?
        if (mediaCount == null) {
            val missingId = view.resources.getResourceName(mediaCountId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The layout root is cast to ConstraintLayout. A root of any other type throws
        // ClassCastException.
        binding =
            ActivityGalleryPagerBinding(
                view as ConstraintLayout,
                galleryPager,
                galleryPagerBack,
                galleryPagerToolbar,
                mediaCount,
            )
        setContentView(view)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: SystemInsets,
    ): WindowInsetsInfo {
        // The top margin is reset from the current inset on every dispatch, so it does not
        // accumulate.
        binding.galleryPagerToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = persistentInsets.top
        }

        return WindowInsetsInfo.CONSUMED
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Opens the pager over [galleryUiModelList] at [initialIndex], with [page] as its title.
         */
        fun launch(
            context: Context,
            page: String,
            initialIndex: Int,
            galleryUiModelList: ArrayList<GalleryUiModel>,
        ) {
            // These keys must match the ones onCreate reads: "title", "page_index" and
            // "gallery_list".
            val intent = Intent(context, GalleryPagerActivity::class.java)
            intent.putExtra("title", page)
            intent.putExtra("page_index", initialIndex)
            intent.putParcelableArrayListExtra("gallery_list", galleryUiModelList)
            context.startActivity(intent)
        }
    }
}
