/*
 * Shows one picture, named by the intent's photo extra, across the screen width, loaded by Glide
 * with a spinning placeholder. When the width and height extras are both positive, they fix the
 * view's aspect ratio before the image arrives. The downloadable extra reveals a toolbar and a
 * save button. The image view carries a shared-element transition name, and a tap on the root
 * closes the screen with the reverse transition.
 */
package com.welvidor.natives.ivp.common.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.sdk.databinding.ActivityImageDisplayBinding
import app.ui2.CommonUtils
import app.ui2.LogHolder
import unnamed.ClickRouter

class ImageDisplayActivity : BaseActivity() {

    override fun setContentViewByBinding() {
        val binding = ActivityImageDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
    }

    /**
     * Set by setContentViewByBinding. The body of onCreate dereferences it with !!, so that method
     * must have run first.
     */
    var binding: ActivityImageDisplayBinding? = null
    var photoUrl: String? = null
    var width: Int = 0
    var height: Int = 0
    var downloadable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            photoUrl = it.getStringExtra("photo")
            width = it.getIntExtra("width", 0)
            height = it.getIntExtra("height", 0)
            downloadable = it.getBooleanExtra("downloadable", false)
        }


        LogHolder.logger.logInfo()
        this.binding!!.imageDisplay.apply {
            // Shared-element transitions pair views by this name, so the opening screen must use
            // the same string.
            ViewCompat.setTransitionName(this, "transition_name")
        }

        if (downloadable) {
            this.binding!!.imageDisplayToolbar.apply {
                visibility = View.VISIBLE
                setNavigationOnClickListener { finish() }
            }
            this.binding!!.downloadImageButton.apply {
                // The save button stays hidden when there is no URL, even in downloadable mode.
                visibility = if (!photoUrl.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A tap saves the shown picture (ClickRouter kind 16).
                setOnClickListener(ClickRouter(16, this@ImageDisplayActivity, this))
            }
        }

        // Height is scaled to the screen width. An 800x600 photo on a 1080-pixel screen gets 600 /
        // 800 * 1080 = 810. Inside apply, width is the new layout width.
        if (this.width > 0 && this.height > 0) {
            this.binding!!.imageDisplay.layoutParams = (this.binding!!.imageDisplay.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = CommonUtils.getScreenWidth(context)
                height = (this@ImageDisplayActivity.height.toFloat() / this@ImageDisplayActivity.width * width.toFloat()).toInt()
            }
        }

        photoUrl?.let {
            // Started here because the drawable only animates once started.
            val loading = CommonUtils.createLoadingDrawable(Color.BLACK, context)
            loading.start()

            Glide.with(context).load(it).placeholder(loading).into(this.binding!!.imageDisplay)
        }

        this.binding!!.rootImageDisplay.apply {
            setOnClickListener { finishAfterTransition() }
        }
    }
}
