package com.welvidor.natives.ivp.post

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import app.post.PostListFragment
import app.post.UserPostIntentExtractor

/**
 * One user's posts: the user comes in the "userId" extra and the toolbar shows the "nickname"
 * extra.
 */
@Route(path = "/app/activity/user_post")
@AndroidEntryPoint
class UserPostActivity : Hilt_UserPostActivity() {
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("userIdValue")
    val userId: Int by lazy(UserPostIntentExtractor(this, 0) as () -> Int)

    @Suppress("UNCHECKED_CAST")
    val nickname: String? by lazy(UserPostIntentExtractor(this, 1) as () -> String?)

    override fun setContentViewByBinding() {
        setContentView(R.layout.activity_user_post)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = nickname
        toolbar.setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.user_posts_container, PostListFragment.newInstance(userId = userId))
        }
    }
}
