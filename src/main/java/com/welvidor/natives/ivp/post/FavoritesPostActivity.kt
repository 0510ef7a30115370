/*
 * Shows the user's favourite posts. The view binding is inflated, the toolbar's navigation button
 * is wired to finish(), and on first creation a PostListFragment built with favorites = true is
 * added to favorites_container. Because binding is lateinit, setContentViewByBinding must assign
 * it before onCreate reads binding.toolbar, or that read throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvidor.natives.ivp.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.databinding.ActivityFavoritesPostBinding as FavoritesPostBinding
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import app.post.PostListFragment

@AndroidEntryPoint
class FavoritesPostActivity : Hilt_FavoritesPostActivity() {
    private lateinit var binding: FavoritesPostBinding
    override fun setContentViewByBinding() {
        binding = FavoritesPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // This is skipped when state is restored, because the fragment manager recreates the
        // fragment it already holds and a second add would stack two lists in the container.
        if (savedInstanceState == null) supportFragmentManager.commit {
            // The list of the posts the user marked as favourites.
            add(R.id.favorites_container, PostListFragment.newInstance(favorites = true))
        }
    }

    companion object {
        /** Opens the favourites list; the activity reads no extras. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoritesPostActivity::class.java))
        }
    }
}
