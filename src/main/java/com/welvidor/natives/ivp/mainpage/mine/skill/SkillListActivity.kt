/*
 * Shows the skill list screen. The layout is inflated into binding, the toolbar's navigation icon
 * finishes the activity, a SkillListFragment is placed on first creation, and the wizard view
 * model is asked for its page data. The route path lets ARouter navigation open this screen.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivitySkillListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.skill.SkillListFragment
import app.skill.SkillWizardViewModel

@AndroidEntryPoint
@Route(path = "/app/activity/skill")
class SkillListActivity : Hilt_SkillListActivity() {
    private lateinit var binding: ActivitySkillListBinding
    val viewModel by viewModels<SkillWizardViewModel>()

    override fun setContentViewByBinding() {
        // binding must be assigned here before onCreate reads binding.toolbar, or the lateinit
        // access throws.
        binding = ActivitySkillListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, SkillListFragment())
            // Unlike commit, this does not throw if the activity's state has already been saved.
            commitAllowingStateLoss()
        }

        // This call is outside the savedInstanceState check, so it runs on every onCreate,
        // including after recreation.
        viewModel.produceSkillPageDataForWizard()
    }
}
