/*
 * Full-screen pager over a gallery list that start hands in as a Parcelable extra. The status bar
 * is styled in beforeOnCreate. onCreate then reads the title, starting index and list from the
 * Intent, fails fast when the list is absent, and gives the list to GalleryPagerAdapter before
 * jumping to the requested page.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.welvidor.natives.ivp.R
import fi.GalleryPagerAdapter
import com.welvidor.ivp.core.base.BaseActivity
import xd.StatusBarHelper
import com.welvidor.natives.ivp.databinding.ActivityGalleryPagerBinding

class GalleryPagerActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryPagerBinding
    private var pageIndex = 0
    private var galleryList: ArrayList<GalleryUiModel>? = null

    override fun beforeOnCreate() {
        super.beforeOnCreate()
        unLightStatusBar()
        StatusBarHelper.setColor(this, 0xFF000000.toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent?.getStringExtra(GalleryPagerActivity.EXTRA_TITLE)
        // A missing extra or a null intent both fall back to page 0.
        pageIndex = intent?.getIntExtra(GalleryPagerActivity.EXTRA_PAGE_INDEX, 0) ?: 0
        galleryList = intent?.getParcelableArrayListExtra(GalleryPagerActivity.EXTRA_GALLERY_LIST)
        // Launching without start, or with no list extra, ends here with IllegalArgumentException;
        // this check is what makes the !! below hold.
        if (galleryList == null) {
            throw IllegalArgumentException("must parse galleryList as argument")
        }

        val sureBack: ImageView = this.findViewById(R.id.gallery_pager_back)
        sureBack.setOnClickListener {
            finish()
        }
        binding.galleryViewPager.adapter = GalleryPagerAdapter(supportFragmentManager, galleryList!!)
        // Passing false skips the scroll animation, so the pager opens directly at the tapped
        // item.
        binding.galleryViewPager.setCurrentItem(pageIndex, false)
    }

    override fun setContentViewByBinding() {
        binding = ActivityGalleryPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {

        const val EXTRA_PAGE_INDEX = "page_index"
        const val EXTRA_GALLERY_LIST = "gallery_list"
        const val EXTRA_TITLE = "title"

        /**
         * pageIndex defaults to 0, the first page; the list is required and travels whole inside
         * the Intent.
         */
        fun start(
            context: Context, title: String, pageIndex: Int = 0, galleryList: ArrayList<GalleryUiModel>
        ) {
            context.startActivity(
                Intent(context, GalleryPagerActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_PAGE_INDEX, pageIndex)
                    putParcelableArrayListExtra(EXTRA_GALLERY_LIST, galleryList)
                }
            )
        }
    }
}
