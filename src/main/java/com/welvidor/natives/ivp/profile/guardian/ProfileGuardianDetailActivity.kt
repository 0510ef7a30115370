/*
 * Shows one user's guardian page: a toolbar titled from the nickname, the avatar over a gradient,
 * a list of guardians and a join button. The header comes once from viewModel.guardianDetail,
 * while the list is filled only through the guardianList LiveData. The activity is registered on
 * the default EventBus from onCreate until onDestroy. A purchase event arriving in that window
 * makes the view model fetch the list again, and the observer redraws it.
 */
package com.welvidor.natives.ivp.profile.guardian

import android.graphics.Color
import android.content.Intent
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.ActivityProfileGuardianDetailBinding
import app.guard.BuyGuardianSuccessEvent
import app.image2.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.MultiTypeItemAdapter

@AndroidEntryPoint
class ProfileGuardianDetailActivity : ComponentBaseActivity(13) {

    lateinit var binding: ActivityProfileGuardianDetailBinding

    private val viewModel by viewModels<ProfileGuardianDetailViewModel>()

    /**
     * Runs on the main thread after a guardian purchase. The refetch reaches the list through
     * guardianList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGuardianSuccess(event: BuyGuardianSuccessEvent) {
        viewModel.getGuardianList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this)

        val guardianDetail = viewModel.guardianDetail

        val nickName = guardianDetail.nickname
        binding.toolbar.apply {
            title = "${nickName}的守护"
            setNavigationOnClickListener {
                finish()
            }
        }
        ImageLoader.load(binding.avatar, guardianDetail.avatar)

        // Two-colour gradient painted top to bottom behind the avatar.
        val backgroundLayer = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#FFF5D7"),
                Color.parseColor("#F7C05D")
            )
        )
        binding.avatar.background = backgroundLayer


        // Starts empty, so rows appear only when the observer below receives a list.
        val guardianList: ArrayList<Parcelable> = ArrayList()

        val guardianListAdapter = MultiTypeItemAdapter(guardianList, 13)
        binding.guardianList.adapter = guardianListAdapter

        // Each emission clears the adapter before adding, so a refetch after a purchase replaces
        // the rows instead of appending duplicates.
        viewModel.guardianList.observe(this) { guardians ->
            guardianListAdapter.clear()
            guardianListAdapter.addAll(guardians)
        }

        binding.guardianJoin.setOnClickListener {
            viewModel.joinGuardian(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setContentViewByBinding() {
        binding = ActivityProfileGuardianDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the guardian detail; its view model reads the "guardian_info" extra. */
        fun start(context: Context, guardianDetail: GuardianDetail) {
            context.startActivity(Intent(context, ProfileGuardianDetailActivity::class.java).putExtra("guardian_info", guardianDetail))
        }
    }
}
