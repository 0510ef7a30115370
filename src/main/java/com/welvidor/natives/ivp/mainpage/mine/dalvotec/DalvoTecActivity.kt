/*
 * Hosts a single DalvoTecListFragment in the container view and passes it a list_type argument of
 * 1 when first created. Other screens open it through launch.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import dalvotec.DalvoTecListFragment

@AndroidEntryPoint
class DalvoTecActivity : Hilt_DalvoTecActivity() {
    override fun setContentViewByBinding() {
        setContentView(com.welvidor.natives.ivp.databinding.ActivityDalvoTecBinding.inflate(layoutInflater).root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.container, DalvoTecListFragment().apply {
                arguments = bundleOf("list_type" to 1)
            })
            commit()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, DalvoTecActivity::class.java))
        }
    }
}
