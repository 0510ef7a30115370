/*
 * Hosts the nearby list screen: start launches this activity, and onCreate puts a new
 * NearbyFragment into nearby_container on first creation only.
 */
package com.welvidor.rongim.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import nearby.NearbyFragment
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.rongim.R

class NearbyListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NearbyListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_nearby_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, when savedInstanceState is null.
        if (savedInstanceState == null) {
            showNearbyFragment()
        }
    }

    fun showNearbyFragment() {
        val fragment = NearbyFragment.newInstance()
        // replace removes any fragment already in the container, so calling this again swaps in a
        // fresh instance instead of stacking one, and no back stack entry is added.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.nearby_container, fragment)
            .commit()
    }
}
