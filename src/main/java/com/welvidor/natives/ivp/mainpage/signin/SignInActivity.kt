package com.welvidor.natives.ivp.mainpage.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.databinding.ActivitySignInBinding
import dagger.hilt.android.AndroidEntryPoint
import festival.MissionAdapter
import festival.MissionViewModel
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SignInActivity : ComponentBaseActivity(4) {

    val signInViewModel by viewModels<SignInViewModel>()
    val missionViewModel by viewModels<MissionViewModel>()

    private lateinit var binding: ActivitySignInBinding

    private var adapter: MissionAdapter? = null

    val selectedDates = mutableSetOf<Any>()

    /**
     * Must assign binding before onCreate below reads it, or the lateinit access throws.
     */
    override fun setContentViewByBinding() {
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Setup sign-in button
        // The button hands true for "签到" (sign in today) and false for "补签" (retroactive).
        binding.signInView.onSignIn = {
            signInViewModel.signInOrRetroactive(!it)
        }

        signInViewModel.signInModel.observe(this) {
            binding.signInView.setData(it)
        }

        // A successful sign-in triggers a reload, with true.
        signInViewModel.signInSuccess.observe(this) {
            signInViewModel.loadSignInData(true)
        }

        signInViewModel.signInFlag.observe(this) {
        }

        missionViewModel.festivalTitle.observe(this) { title ->
            binding.toolbar.title = title
        }

        // Initial load, with the same true flag used after a successful sign-in.
        signInViewModel.loadSignInData(true)
    }

    /**
     * EventBus delivers this only while the activity is registered; only successful recharges
     * reload, and they pass false.
     */
    @Subscribe
    fun onRechargeSuccess(event: RechargeResultEvent) {
        if (event.success) {
            signInViewModel.loadSignInData(false)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }
}
