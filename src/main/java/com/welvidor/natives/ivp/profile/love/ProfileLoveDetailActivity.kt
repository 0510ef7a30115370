/*
 * Shows a host's love-team detail screen from the LoveDetail held by LoveDetailViewModel: a header
 * with the avatar over a gradient and the group name, a list fed by the view model's listHolder,
 * and a join button. Tapping join opens LoveHostDialog with the host's data, and any action the
 * dialog reports back closes this activity. start() is the entry point and packs the LoveDetail
 * into the launching intent.
 */
package com.welvidor.natives.ivp.profile.love

import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.databinding.ActivityProfileLoveDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import image.loadImageEmotion
import io.LoveDetailViewModel
import app.love.ComponentBaseActivity
import app.love.LoveActionListener
import app.love.LoveHostDialog
import app.ui.MultiTypeItemAdapter

@AndroidEntryPoint
class ProfileLoveDetailActivity : ComponentBaseActivity(15) {

    /**
     * Assigned in setContentViewByBinding. onCreate reads it right after super.onCreate, so that
     * method must have run by then, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProfileLoveDetailBinding

    private val viewModel by viewModels<LoveDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loveDetail = viewModel.loveDetail
        binding.toolbar.title = "${loveDetail.nickname}的真爱团"
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.avatar.loadImageEmotion(loveDetail.avatar)
        binding.avatar.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    "#FFF5D7".toColorInt(),
                    "#F7C05D".toColorInt(),
                ),
            )
        binding.loveName.text = loveDetail.groupName

        val listAdapter = MultiTypeItemAdapter(mutableListOf(), 17)
        binding.loveList.adapter = listAdapter
        // Each emitted list is appended to the adapter rather than replacing its contents.
        viewModel.listHolder.observe(this) {
            listAdapter.addAll(it.toMutableList())
        }

        // Joining passes renew = false, so the dialog opens as a first join, not a renewal.
        binding.joinLove.setOnClickListener {
            showLoveInfoDialog(
                loveDetail.avatar,
                loveDetail.nickname,
                loveDetail.groupName,
                loveDetail.userId,
                loveDetail.loveEndTime,
                false,
            )
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityProfileLoveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showLoveInfoDialog(
        url: String,
        name: String,
        group: String,
        hostId: Int,
        endTime: String,
        renew: Boolean,
    ) {
        val dialog = LoveHostDialog()
        // The dialog gets these values only through its arguments bundle, keyed by these exact
        // strings.
        dialog.arguments = bundleOf(
            "avatarUrl" to url,
            "nickname" to name,
            "group_name" to group,
            "hostId" to hostId,
            "renew" to renew,
            "expireTime" to endTime,
        )
        // Both callback values are ignored, so whatever the dialog reports, this screen finishes.
        dialog.listener = LoveActionListener { _, _ -> finish() }
        dialog.show(supportFragmentManager, LoveHostDialog::class.java.canonicalName)
    }

    companion object {
        /** Opens the love-team detail; its view model reads the "love_info" extra. */
        fun start(context: Context, loveDetail: LoveDetail) {
            context.startActivity(Intent(context, ProfileLoveDetailActivity::class.java).putExtra("love_info", loveDetail))
        }
    }
}
