/*
 * Shows one skill's upgrade details. start puts the skill and an optional room id into the intent,
 * and onCreate reads the room id back. onCreate then launches two lifecycle-bound collectors over
 * the view model's skill and detail state, sizes the header background from the screen width and
 * wires four buttons. Each button gets a SkillUpgradeClickListener built from this activity and an
 * index from 0 to 3. The back button's top margin comes from the top system inset so it sits below
 * the status bar area.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.content.Context
import android.content.Intent
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityUpgradeSkillBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.skill.SkillCollectCoroutine
import app.skill.SkillDetailViewModel
import app.skill.SkillUpgradeClickListener
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.WindowUtils

@AndroidEntryPoint
class SkillUpgradeActivity : Hilt_SkillUpgradeActivity() {
    lateinit var binding: ActivityUpgradeSkillBinding
    /**
     * Renames the JVM getter so it does not clash with the explicit getViewModel() below, which
     * would have the same JVM signature.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<SkillDetailViewModel>()

    fun getViewModel(): SkillDetailViewModel = viewModel
    /**
     * Starts as an empty string, but onCreate overwrites it with the extra, which is null when the
     * caller passed none.
     */
    var roomId: String? = ""

    override fun setContentViewByBinding() {
        binding = ActivityUpgradeSkillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, Color.TRANSPARENT)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Example: with a 96 px top inset, the back button gets a 96 px top margin.
        binding.imiItemSkillBtnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = persistentInsets.top
        }
        // Returns consumed insets, so nothing further receives them from this call.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        roomId = intent.getStringExtra(KEY_ROOM_ID)

        LogHolder.logger.debug()

        // The skill (0) and its cost text (1) each go to their collector, so an upgrade that
        // replaces the skill refreshes the screen. Both stop when the activity is destroyed.
        lifecycleScope.launch { SkillCollectCoroutine(viewModel.skillBeanState, this@SkillUpgradeActivity, 0).run() }
        lifecycleScope.launch { SkillCollectCoroutine(viewModel.skillDetailState, this@SkillUpgradeActivity, 1).run() }

        adaptLayoutSize()
        initClickListener()
    }

    private fun adaptLayoutSize() {
        val skillDetailIvBg = findViewById<RelativeLayout>(R.id.ivp_skill_detail_iv_bg)
        val width = CommonUtils.getScreenWidth(this)
        // The height is 452/720 of the screen width. A 1080 px wide screen gives 1080 * 452 / 720
        // = 678 px, truncated by toInt.
        CommonUtils.setLayoutSize(skillDetailIvBg, 0, (width * 452.0 / 720).toInt())
    }

    private fun initClickListener() {
        // 充值
        binding.skillDetailItemCount.setIv(com.welvidor.natives.ivp.sdk.R.drawable.ivp_live_room_balance_gold)
        // Index 0 goes to the button labelled 充值, 1 to 如何获取, 2 to back and 3 to upgrade. The index
        // is the only thing that differs between the four listeners.
        binding.skillDetailItemCount.setButton(
            "充值",
            R.drawable.ivp_bg_skill_detail_btn,
            SkillUpgradeClickListener(this, 0)
        )

        // 如何获取
        binding.skillDetailItemProps.setIv(R.drawable.skill_soul_icon)
        binding.skillDetailItemProps.setButton(
            "如何获取",
            R.drawable.ivp_bg_skill_detail_btn_props,
            SkillUpgradeClickListener(this, 1)
        )

        // 返回
        binding.imiItemSkillBtnBack.setOnClickListener(
            SkillUpgradeClickListener(
                this,
                2
            )
        )

        // 技能升级
        binding.skillDetailBtnUpgrade.setOnClickListener(SkillUpgradeClickListener(this, 3))
    }

    companion object {
        /** The view model reads the skill from "skill_bean"; roomId may be null outside a room. */
        @JvmStatic
        fun start(context: Context, skill: SkillBean, roomId: String?) {
            // KEY_ROOM_ID is shared with onCreate, so writer and reader use the same key. Passing
            // a SkillBean to putExtra compiles only because it is Parcelable or Serializable.
            context.startActivity(
                Intent(context, SkillUpgradeActivity::class.java)
                    .putExtra("skill_bean", skill)
                    .putExtra(KEY_ROOM_ID, roomId),
            )
        }

        private const val KEY_ROOM_ID = "roomId"
    }
}
