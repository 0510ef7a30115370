/*
 * Displays a list of gifts passed in the "gifts" Intent extra. start puts the list into the
 * Intent, and onCreate reads it back, hooks up the toolbar's back arrow and gives the list to a
 * MultiTypeItemAdapter on a spaced RecyclerView. binding is assigned only in
 * setContentViewByBinding, so that call has to have run before onCreate reaches initBindings.
 */
package com.welvidor.natives.ivp.profile.gift

import android.os.Bundle
import android.content.Intent
import android.content.Context
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.base.BaseActivity
import app.ui.MultiTypeItemAdapter
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import app.ui2.DimensionUtil
import app.binding.RecyclerToolbarBinding

class ProfileGiftDetailActivity : BaseActivity() {

    lateinit var binding: RecyclerToolbarBinding

    var gifts: ArrayList<Gift> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the extra is absent, so the activity must be launched with a "gifts"
        // list, as start does.
        gifts = IntentCompat.getParcelableArrayListExtra(intent, "gifts", Gift::class.java)!!

        initBindings()

        val adapter = MultiTypeItemAdapter(gifts, 11)
        binding.let {
            it.list.apply {
                addItemDecoration(SpaceItemDecoration(4, DimensionUtil.dp(5), DimensionUtil.dp(5), false))
                this.adapter = adapter
            }
        }
    }

    private fun initBindings() {
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    override fun setContentViewByBinding() {
        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the received-gift list; onCreate reads the "gifts" extra. */
        fun start(context: Context, gifts: ArrayList<Gift>) {
            context.startActivity(Intent(context, ProfileGiftDetailActivity::class.java).putParcelableArrayListExtra("gifts", gifts))
        }
    }
}
