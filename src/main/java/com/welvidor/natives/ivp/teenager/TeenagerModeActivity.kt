/*
 * Shows the teenager-mode status screen in its "off" state. It sets the closed-lock image, the
 * not-enabled status text and the "开启" button label, and makes the second tip row visible. The
 * button starts TeenagerPwdActivity with no extras. The binding is created in
 * setContentViewByBinding, and onCreate reads it right after super.onCreate, so by then the base
 * class must already have called that method.
 */
package com.welvidor.natives.ivp.teenager

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.databinding.ActivityTeenagerModeBinding
import com.welvidor.natives.ivp.resource.R

@Route(path = "/app/activity/teenager_mode")
class TeenagerModeActivity : BaseActivity() {

    private lateinit var binding: ActivityTeenagerModeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivTeenagerModeStatus.setImageResource(R.drawable.teenager_mode_closed)
        binding.tvTeenagerModeStatus.text = "青少年模式未开启！"
        binding.btnTeenagerModeSwitcher.text = "开启"
        binding.ivTeenagerModeDot2.visibility = View.VISIBLE
        binding.tvTeenagerModeTip2.visibility = View.VISIBLE
        // No extras are put on this intent, so TeenagerPwdActivity reads both teenager_mode and
        // check_auth as false and runs its set-password path.
        binding.btnTeenagerModeSwitcher.setOnClickListener {
            val intent = Intent(this@TeenagerModeActivity, TeenagerPwdActivity::class.java)
            startActivity(intent)
        }
    }

    override fun setContentViewByBinding() {
        super.setContentViewByBinding()

        // The generated binding throws when a required view is missing from the layout
        binding = ActivityTeenagerModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
