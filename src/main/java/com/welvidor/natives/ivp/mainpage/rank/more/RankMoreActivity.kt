/*
 * Lists the NetLiveBanner items passed under the "rank_banner" extra through a MultiItemAdapter.
 * onCreate reads the list from the launching Intent, stores it in rankBanners and fails at once
 * when it is missing or empty. start() is the matching launcher that puts the list under the same
 * key.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.live.ui.MultiItemAdapter
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.databinding.ActivityRankMoreBinding

class RankMoreActivity : BaseActivity() {

    var rankBanners: ArrayList<NetLiveBanner>? = null

    private lateinit var binding: ActivityRankMoreBinding

    override fun setContentViewByBinding() {
        binding = ActivityRankMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed IntentCompat getter yields null when the extra is absent, leaving rankBanners
        // null.
        rankBanners =
            intent?.let { IntentCompat.getParcelableArrayListExtra(it, "rank_banner", NetLiveBanner::class.java) }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // require throws IllegalArgumentException on a null or empty list; this check is also what
        // makes the !! below hold.
        require(!rankBanners.isNullOrEmpty())

        val adapter = MultiItemAdapter(rankBanners!!, 4)
        binding.rankMoreList.adapter = adapter
    }

    companion object {
        /** The screen requires a non-empty "rank_banner" list. */
        @JvmStatic
        fun start(context: Context, banners: ArrayList<NetLiveBanner>) {
            // The key must match the one read in onCreate, or the screen ends at the require
            // check.
            context.startActivity(Intent(context, RankMoreActivity::class.java).putParcelableArrayListExtra("rank_banner", banners))
        }
    }
}
