/*
 * Shows a gift ranking screen: a toolbar over one RankTabFragment that is created with rank_type 5
 * and added to the container on first creation. The system bars get color 0, which is fully
 * transparent, and the toolbar gets a top margin equal to the status-bar inset so it does not sit
 * under that bar. binding is public and lateinit, and applyLightStyle and applyDarkStyle swap the
 * toolbar background between white and transparent.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import app.codegen.post.HiltInjectorActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityRankGiftBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import app.rank2.RankTabFragment
import app.ui2.WindowUtils
import androidx.core.graphics.Insets

@AndroidEntryPoint
class RankGiftActivity : HiltInjectorActivity(23) {

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, 0)
    }

    lateinit var binding: ActivityRankGiftBinding

    override fun setContentViewByBinding() {
        binding = ActivityRankGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        binding.toolbar.updateLayoutParams<MarginLayoutParams> {
            topMargin = persistentInsets.top
        }
        // Unlike RankForHostActivity, the insets are passed on unconsumed, so views below can
        // still read them, and no bottom padding is applied here.
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The fragment's mode travels in its arguments bundle under the key rank_type.
        val fragment = RankTabFragment().apply {
            arguments = Bundle().apply {
                putInt("rank_type", 5)
            }
        }
        // The check for a null saved state skips the add after recreation, because the restored
        // fragment is already in the container.
        if (savedInstanceState == null) supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.container, fragment)
        }

    }

    /** RankTypeFragment calls this when its header collapses: the toolbar turns opaque white. */
    fun applyLightStyle() {
        binding.toolbar.background = ColorDrawable(Color.WHITE)
    }

    /** RankTypeFragment calls this when its header expands: the toolbar turns transparent. */
    fun applyDarkStyle() {
        binding.toolbar.background = ColorDrawable(Color.TRANSPARENT)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RankGiftActivity::class.java))
        }
    }
}
