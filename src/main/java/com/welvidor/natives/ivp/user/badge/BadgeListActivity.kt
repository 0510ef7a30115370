package com.welvidor.natives.ivp.user.badge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import badge.BadgeListFragment
import badge.BadgeListViewModel
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ActivityBadgeListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BadgeListActivity : Hilt_BadgeListActivity() {

    val viewModel by viewModels<BadgeListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty observer still makes the LiveData active for this activity's lifecycle, so work
        // it starts on activation runs.
        viewModel.badgeList.observe(this) { }

        // commitAllowingStateLoss does not throw if state was already saved; the transaction may
        // then be lost.
        // A profile's badges come in the intent ("badges", "nickname"), which BadgeFragment's view
        // model reads; without them the page lists the user's own badges.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, if (intent.hasExtra("badges")) BadgeFragment() else BadgeListFragment())
            .commitAllowingStateLoss()
    }

    override fun setContentViewByBinding() {
        val binding = ActivityBadgeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the badge list of the user named [nickname], who wears [badgeList]. */
        fun start(context: Context, nickname: String, badgeList: ArrayList<Badge>) {
            context.startActivity(
                Intent(context, BadgeListActivity::class.java)
                    .putExtra("nickname", nickname)
                    .putParcelableArrayListExtra("badges", badgeList)
            )
        }
    }
}
