/*
 * Shows a list of avatar frames inside a fragment, with a toolbar whose back button closes the
 * activity. The companion start copies the caller's list into the "my_avatars" extra. onCreate
 * reads that extra back as Decoration items and hands them to WelnoVoFragment as its arguments.
 * binding is assigned in setContentViewByBinding and must be set before onCreate reads it, or the
 * lateinit access throws.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import welnovo.WelnoVoFragment
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityWelnoVoBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelnoVoActivity : Hilt_WelnoVoActivity() {
    private lateinit var binding: ActivityWelnoVoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.title = "我的头像框"
        binding.toolbar.setNavigationOnClickListener { finish() }
        // fragment to avatar list
        val myList = IntentCompat.getParcelableArrayListExtra(intent, "my_avatars", Decoration::class.java)
        val fragment = WelnoVoFragment().apply {
            // With no extra, or an extra that can't be read as Decoration items, the fragment
            // keeps null arguments.
            if (myList != null) {
                arguments = bundleOf("my_avatars" to myList)
            }
        }
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second copy. allowStateLoss lets the commit go through even after
        // state is saved.
        if (savedInstanceState == null) supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fragment_container, fragment)
        }
    }

    override fun setContentViewByBinding() {
        super.setContentViewByBinding()
        binding = ActivityWelnoVoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** A null list sends no "my_avatars" extra, and the fragment then gets no arguments. */
        @JvmStatic
        fun start(context: Context, list: List<Parcelable>?) {
            val intent = Intent(context, WelnoVoActivity::class.java)
            if (list != null) {
                intent.putParcelableArrayListExtra("my_avatars", ArrayList(list))
            }
            context.startActivity(intent)
        }
    }
}
