/*
 * Shows one skill passed in through the arguments and lets the user upgrade or activate it.
 * onAttach reads the skill, then onViewCreated picks a view model, draws the background, starts
 * observers and binds the view. Skill and wizard values from the view model either redraw the view
 * or open a message dialog, and each is cleared through the view model once handled. For type 3
 * the activate button also follows a countdown, and every button label depends on the skill's type
 * and status.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.DialogSkillDetailBinding
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SkillDetailDialogFragment : Hilt_SkillDetailDialogFragment() {

    private lateinit var viewModel: SkillViewModel

    private var binding: DialogSkillDetailBinding? = null

    private lateinit var skill: SkillBean

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    private fun getBinding(): DialogSkillDetailBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        // API 33 added the typed getParcelable; older versions use the deprecated untyped call
        // with a safe cast, so a value of the wrong type becomes null.
        val skill = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("skill_bean", SkillBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("skill_bean") as? SkillBean
        }
        // Fails at attach time if the argument is missing or is not a SkillBean; newInstance is
        // the way shown to set it.
        this.skill = requireNotNull(skill)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSkillDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When shown from SkillFragment's childFragmentManager, the dialog uses that fragment's
        // view model instance, so both screens share one view model.
        viewModel = if (parentFragment is SkillFragment) {
            (requireParentFragment() as SkillFragment).viewModel
        } else {
            ViewModelProvider(this)[SkillViewModel::class.java]
        }

        applyBackground()
        observeViewModel()
        bindSkillDetails()
    }

    private fun applyBackground() {
        getBinding().contentLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE),
        )
    }

    private fun observeViewModel() {
        // A non-null skill replaces the local copy and the whole view is rebound from it.
        viewModel.skill.observe(viewLifecycleOwner) { response ->
            response?.let {
                skill = it
                bindSkillDetails()
                viewModel.clearSkill()
            }
        }
        viewModel.wizard.observe(viewLifecycleOwner) { response ->
            response?.let {
                showWizardMessage(it)
                viewModel.clearWizard()
            }
        }
        // Only the guard skill (type 3) has a countdown
        if (skill.skillType == 3) {
            // The value is divided by 1000 and truncated, e.g. 65500 becomes 65, and is paired
            // with the current skill's status.
            viewModel.countdown.observe(viewLifecycleOwner) {
                updateActivateButton(getBinding().activateButton, skill.status, (it / 1000).toInt())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillDetails() {
        getBinding().apply {
            val type = skill.skillType
            skillIcon.setImageResource(SkillHelperKt.getSkillBigBackground(type))
            name.text = skill.name
            // The achievement title shown as the activation condition comes from the skill type,
            // not from the bean.
            detail.text = "技能效果：\n${skill.desc}\n开启条件：\n${SkillHelperKt.getAchievementTitle(type)}"
            val level = skill.level
            this.level.text = "LV$level"
            ratingbar.rating = level.toFloat()
            // A level of 0 disables both buttons; the type-specific branch below can override
            // these settings.
            upgradeButton.isEnabled = skill.level > 0
            upgradeButton.setOnClickListener {
                it.runIfNotFastClick {
                    // The upgrade screen gets this view model's roomId, and the dialog closes even
                    // if state was already saved.
                    SkillUpgradeActivity.start(it.context, skill, viewModel.roomId)
                    dismissAllowingStateLoss()
                }
            }
            activateButton.isEnabled = skill.level > 0
            activateButton.setOnClickListener {
                it.runIfNotFastClick {
                    if (type == 3) {
                        viewModel.summonSprite()
                    } else {
                        viewModel.toggleSkill(type)
                    }
                }
            }
            val status = skill.status
            // Type 3 enables upgrade only when status is 1 and defers the activate button to
            // updateActivateButton; type 6 always disables upgrade; every other type only relabels
            // activate by status.
            when (type) {
                3 -> {
                    upgradeButton.isEnabled = status == 1
                    updateActivateButton(activateButton, status, skill.nextTime)
                }
                6 -> {
                    upgradeButton.isEnabled = false
                    activateButton.apply {
                        text = if (status == 0) {
                            getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_wizard_false)
                        } else {
                            getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_wizard_success)
                        }
                        // Replaces the listener set above, so for type 6 a click only shows a
                        // toast.
                        setOnClickListener {
                            ToastUtil.showShortIfNotEmpty(getString(R.string.imi_skill_guard_toast))
                        }
                    }
                }
                else -> activateButton.text = if (status == 0) {
                    getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_false)
                } else {
                    getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_success)
                }
            }
        }
    }

    /**
     * Status 0 disables the button; otherwise a nextTime of 0 enables it, and any other value
     * disables it and shows the remaining time, e.g. status 1 with nextTime 30 shows
     * formatDuration(30).
     */
    fun updateActivateButton(activateButton: MaterialButton, status: Int, nextTime: Int) {
        activateButton.apply {
            if (status == 0) {
                isEnabled = false
                text = getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_wizard_false)
            } else if (nextTime == 0) {
                isEnabled = true
                text = getString(com.welvidor.natives.ivp.R.string.imi_skill_activating_wizard_false)
            } else {
                isEnabled = false
                text = SkillHelperKt.formatDuration(nextTime)
            }
        }
    }

    /**
     * Opens a one-button dialog showing the response message, with no click handler passed.
     */
    fun showWizardMessage(wizardBeanResponse: WizardBeanResponse) {
        DialogUtil.showSingleTextDialog(
            requireContext(),
            wizardBeanResponse.message,
            R.string.imi_positive_btn_text_known,
            null
        )
    }

    companion object {
        /**
         * The skill is stored under the same key that onAttach reads.
         */
        fun newInstance(skill: SkillBean): SkillDetailDialogFragment {
            return SkillDetailDialogFragment().apply {
                arguments = bundleOf("skill_bean" to skill)
            }
        }
    }
}
