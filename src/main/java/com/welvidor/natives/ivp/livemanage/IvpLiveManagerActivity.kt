/*
 * Live-management menu screen: setContentViewByBinding inflates and shows the layout, then
 * onCreate wires the toolbar's back button and four rows to click handlers that are told apart
 * only by an index.
 */
package com.welvidor.natives.ivp.livemanage

import android.os.Bundle

import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivityProfileLiveManagerBinding
import live.manage.LiveManagerClickListener
import app.account2.ClickRouter

class IvpLiveManagerActivity : BaseActivity() {

    private lateinit var binding: IvpCommonActivityProfileLiveManagerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be assigned by setContentViewByBinding here, or the lateinit access
        // throws.
        binding.toolbar.setNavigationOnClickListener(ClickRouter(2,this))

        // Indexes 0 to 3 map the withdraw, duration, gift and charge rows to their handlers, so
        // keep each index paired with its row.
        IvpCommonUtils.setOnClickAction(binding.withdrawRow, LiveManagerClickListener(this, 0))
        IvpCommonUtils.setOnClickAction(binding.durationRow, LiveManagerClickListener(this, 1))
        IvpCommonUtils.setOnClickAction(binding.giftRow, LiveManagerClickListener(this, 2))
        IvpCommonUtils.setOnClickAction(binding.chargeRow, LiveManagerClickListener(this, 3))
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityProfileLiveManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
