/*
 * Shows official reward posts. A toolbar's navigation button finishes the activity, and on first
 * creation a PostListFragment built with officialReward = true is placed in
 * official_posts_container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvidor.natives.ivp.post

import android.os.Bundle
import com.welvidor.natives.ivp.databinding.ActivityOfficialRewardPostBinding as OfficialRewardPostBinding
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import app.post.PostListFragment

@AndroidEntryPoint
class OfficialRewardPostActivity : Hilt_OfficialRewardPostActivity() {
    /**
     * Any read before setContentViewByBinding assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OfficialRewardPostBinding
    override fun setContentViewByBinding() {
        binding = OfficialRewardPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The fragment is added only on a fresh start, so that recreation reuses the restored list
        // instead of adding a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            // The list of the official reward posts.
            add(R.id.official_posts_container, PostListFragment.newInstance(officialReward = true))
        }
    }
}
