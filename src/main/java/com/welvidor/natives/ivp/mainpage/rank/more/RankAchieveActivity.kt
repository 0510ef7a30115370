/*
 * Shows the 成就榜 screen by putting one DalneRaFragment into the container on first creation;
 * start() launches it from any Context.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import app.codegen.post.HiltInjectorActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityRankAchieveBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankAchieveActivity : HiltInjectorActivity(22) {

    override fun setContentViewByBinding() {
        setContentView(ActivityRankAchieveBinding.inflate(layoutInflater).root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = DalneRaFragment()
        supportActionBar?.setTitle("成就榜")
        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // allowStateLoss lets the commit go through even after state has been saved.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.container, fragment)
            }
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RankAchieveActivity::class.java))
        }
    }
}
