/*
 * Hosts a HornFragment under a toolbar titled with the horn style label. start packs an optional
 * list of parcelables into the "my_horns" extra. onCreate reads that list back as
 * DecorationUIModel.Decoration items and passes it on as the fragment's arguments. The fragment is
 * added only on a fresh launch, so after recreation the fragment manager's restored copy is kept.
 */
package com.welvidor.natives.ivp.mainpage.horn

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityHornBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import horn.HornFragment
import app.chatroom.util2.ChatUtils

@AndroidEntryPoint
class HornActivity : Hilt_HornActivity() {

    private lateinit var binding: ActivityHornBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.title = DecorationType.HORN_STYLE.myLabel
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Returns null when the extra is absent. The items are read as
        // DecorationUIModel.Decoration, so the list given to start should hold that type.
        val myHorns = IntentCompat.getParcelableArrayListExtra(
            intent,
            "my_horns",
            DecorationUIModel.Decoration::class.java
        )
        val hornFragment = HornFragment()
        // Arguments go on before the fragment is added, so the fragment can read them when it is
        // created.
        if (myHorns != null) {
            hornFragment.arguments = bundleOf("my_horns" to myHorns)
        }
        // On recreation the restored fragment keeps its own arguments, and the instance built
        // above is never used. allowStateLoss lets the commit go ahead even if the state has
        // already been saved.
        if (savedInstanceState == null) supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fragment_container, hornFragment)
        }
    }

    override fun setContentViewByBinding() {
        super.setContentViewByBinding()
        binding = ActivityHornBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** A null list sends no "my_horns" extra, and the fragment then gets no arguments. */
        @JvmStatic
        fun start(context: Context, horns: List<Parcelable>?) {
            val intent = Intent(context, HornActivity::class.java)
            if (horns != null) {
                // The extra needs an ArrayList, so any List is copied into one.
                intent.putParcelableArrayListExtra("my_horns", ArrayList(horns))
            }
            context.startActivity(intent)
        }
    }
}
