/*
 * Shows one host's gallery as a three-column grid and opens a pager at the tapped item. onCreate
 * reads the host id and nickname that start put in the Intent, wires the back button and title,
 * observes the view model's galleryList and then asks it to load. Each emitted list goes to
 * showGallery, which fills the grid through binding. A tap passes the whole list and the item's
 * index on to GalleryPagerActivity.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.R
import fi.GalleryAdapter
import fi.GalleryViewModel
import com.welvidor.ivp.core.base.BaseActivity
import zf.ActivityGalleryBinding

/**
 * 主播相册.
 */
class GalleryActivity : BaseActivity() {

    /**
     * Assigned only in setContentViewByBinding; showGallery reads it when the gallery list
     * arrives.
     */
    private lateinit var binding: ActivityGalleryBinding
    private lateinit var viewModel: GalleryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nickname = intent.getStringExtra(EXTRA_NICKNAME)
        // A missing extra gives host id 0, which is still passed to loadGallery.
        val hostId = intent.getIntExtra(EXTRA_HOST_ID, 0)

        viewModel = ViewModelProvider(this).get(GalleryViewModel::class.java)

        findViewById<ImageView>(R.id.gallery_back).setOnClickListener {
            finish()
        }
        val galleryTitle = findViewById<TextView>(R.id.gallery_title)
        galleryTitle.text = getString(R.string.gallery_title, nickname)

        viewModel.galleryList.observe(this) { galleryList ->
            showGallery(galleryList)
        }
        viewModel.loadGallery(hostId)
    }

    override fun setContentViewByBinding() {
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Each emission builds a fresh adapter and layout manager, replacing whatever the grid showed
     * before.
     */
    private fun showGallery(galleryList: ArrayList<GalleryUiModel>) {
        val adapter = GalleryAdapter()
        binding.galleryRecyclerView.adapter = adapter
        binding.galleryRecyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter.addAll(galleryList)
        adapter.setOnItemClickListener { _, position ->
            // Locate the clicked item in the full list to open the pager at it
            var realPosition = 0
            // Data-class equality compares url, duration and cover, and the loop never stops
            // early, so with duplicate entries the last equal index wins: equal items at 1 and 4
            // give 4.
            galleryList.forEachIndexed { index, galleryUiModel ->
                if (galleryUiModel == adapter.data[position]) {
                    realPosition = index
                }
            }
            // An empty title is passed, so the pager's title is an empty string.
            GalleryPagerActivity.start(context, "", realPosition, galleryList)
        }
    }

    companion object {

        private const val EXTRA_HOST_ID = "hostId"
        private const val EXTRA_NICKNAME = "nickname"

        /**
         * @param hostId 主播id
         * @param nickname 主播昵称
         */
        fun start(context: Context, hostId: Int, nickname: String) {
            val starter = Intent(context, GalleryActivity::class.java)
            starter.putExtra(EXTRA_HOST_ID, hostId)
            starter.putExtra(EXTRA_NICKNAME, nickname)
            context.startActivity(starter)
        }
    }
}
