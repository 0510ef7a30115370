/*
 * Shows one skill, read from a SkillBean in the arguments, as a detail dialog. onAttach reads the
 * bean, onCreateView builds the binding, and onViewCreated picks a view model, wires observers and
 * calls bindSkill for the first render. bindSkill fills the icon, name, description, level and
 * both buttons, and runs again whenever wizardDataState emits. updateActivateButton sets the
 * activate button's enabled state and countdown text; bindSkill calls it for skill type 3, and so
 * does the countdown observer. The binding exists only from onCreateView to onDestroyView, so
 * bindSkill must run only while a view exists.
 */
package app.skill

import app.settings2.ActionDispatcher
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import carbon.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.DialogSkillDetailBinding
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import app.util.BundleUtils
import dagger.hilt.android.AndroidEntryPoint
import app.chat.message.RongUtils
import app.chatroom.util2.ChatUtils
import binding.ViewLookup

@AndroidEntryPoint
class SkillDetailFragment : HiltBaseSkillFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding!!, so
     * using it outside that window throws.
     */
    var binding: DialogSkillDetailBinding? = null
    lateinit var viewModel: SkillWizardViewModel
    lateinit var model: SkillBean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        // The bean must be stored under the key skill_bean, as SkillListHandler stores it; a
        // missing bundle or value throws here, before any view is built.
        model = requireNotNull(BundleUtils.getParcelableCompat(bundle, "skill_bean", SkillBean::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_skill_detail, container, false)
        // Id of the view being looked up, reported when it is missing
        var viewId = R.id.activate_button
        // Views are looked up one at a time and the nesting stops at the first absent view, so
        // viewId then holds that view's id and the exception below names it; reordering the
        // lookups changes which id gets reported.
        val activateButton = ViewLookup.findChildViewById<View>(viewId, view) as MaterialButton?
        if (activateButton != null) {
            viewId = R.id.content_layout
            val contentLayout = ViewLookup.findChildViewById<View>(viewId, view) as ConstraintLayout?
            if (contentLayout != null) {
                viewId = R.id.detail
                val detail = ViewLookup.findChildViewById<View>(viewId, view) as TextView?
                if (detail != null) {
                    viewId = R.id.detail_layout
                    // Checked for presence and kept in the binding as detailLayout.
                    val detailLayout = ViewLookup.findChildViewById<View>(viewId, view) as ConstraintLayout?
                    if (detailLayout != null) {
                        viewId = R.id.level
                        val level = ViewLookup.findChildViewById<View>(viewId, view) as TextView?
                        if (level != null) {
                            viewId = R.id.name
                            val name = ViewLookup.findChildViewById<View>(viewId, view) as TextView?
                            if (name != null) {
                                viewId = R.id.ratingbar
                                val ratingBar = ViewLookup.findChildViewById<View>(viewId, view) as RatingBar?
                                if (ratingBar != null) {
                                    viewId = R.id.skill_icon
                                    val skillIcon = ViewLookup.findChildViewById<View>(viewId, view) as ImageView?
                                    if (skillIcon != null) {
                                        viewId = R.id.upgrade_button
                                        val upgradeButton = ViewLookup.findChildViewById<View>(viewId, view) as MaterialButton?
                                        if (upgradeButton != null) {
                                            // The root is cast without a check, so the layout's
                                            // root must be an androidx ConstraintLayout or this
                                            // throws ClassCastException.
                                            val root = view as androidx.constraintlayout.widget.ConstraintLayout
                                            binding = DialogSkillDetailBinding(
                                                root, activateButton, contentLayout, detail, detailLayout, level, name,
                                                ratingBar, skillIcon, upgradeButton
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pf = parentFragment
        // When the dialog is shown from SkillListFragment through its childFragmentManager, the
        // list's view model is reused, so activation, loading and upgrade results act on the same
        // state; otherwise this fragment gets its own instance from its own store.
        viewModel = when (pf) {
            is SkillListFragment -> pf.viewModel
            else -> ViewModelProvider(
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
            )[SkillWizardViewModel::class.java]
        }
        (binding!!.contentLayout as ConstraintLayout).run {
            // Fills the content area with a top-to-bottom gradient that ends in white.
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE)
            )
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }
        viewModel.upgradedSkill.observe(viewLifecycleOwner, SkillCallback(0, this)::invoke)
        // Each emission renders everything again from model.
        viewModel.wizardDataState.observe(viewLifecycleOwner) {
            bindSkill()
        }
        // Only skill type 3 gets countdown updates; the value is divided by 1000 before it is
        // passed as nextTime, so 65000 becomes 65.
        if (model.skillType == 3) {
            viewModel.countdownSecondsState.observe(viewLifecycleOwner) {
                updateActivateButton(binding!!.activateButton as MaterialButton, model.status, (it / 1000).toInt())
            }
        }
        // Renders once right away, so the dialog is filled before any LiveData emits.
        bindSkill()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers above are tied to viewLifecycleOwner and stop at this same point, so none
        // of them reaches the nulled binding.
        binding = null
    }

    /**
     * Sets defaults first and then applies type-specific overrides. Both buttons start enabled
     * only when level is above 0, and every type's activate button calls
     * viewModel.activate(skillType). Types 3 and 6 then replace the upgrade button's enabled
     * state, and type 3 also replaces the activate button's.
     */
    fun bindSkill() {
        val binding = binding!!
        val upgradeButton = binding.upgradeButton as MaterialButton
        val activateButton = binding.activateButton as MaterialButton
        val skillType = model.skillType
        (binding.skillIcon as ImageView).setImageResource(
            when (skillType) {
                1 -> R.drawable.ivp_skill_list_bg_big_1
                2 -> R.drawable.ivp_skill_list_bg_big_2
                3 -> R.drawable.ivp_skill_list_bg_big_3
                4 -> R.drawable.ivp_skill_list_bg_big_4
                5 -> R.drawable.ivp_skill_list_bg_big_5
                6 -> R.drawable.ivp_skill_list_bg_6
                7 -> R.drawable.ivp_skill_list_bg_big_7
                else -> R.drawable.ivp_skill_iv_default_head
            }
        )
        (binding.name as TextView).text = model.name
        (binding.detail as TextView).text = "技能效果：\n${model.desc}\n开启条件：\n" + when (skillType) {
            1 -> "个人成就等级达到1级"
            6 -> "成为本房间黄金守护,vip等级达到9级"
            3 -> "达成成就“精灵守护”"
            7 -> "成就达到6级且VIP等级到达10"
            else -> "个人成就等级达到4级"
        }
        // Level drives both the label and the stars: level 3 shows LV3 and sets the rating to 3.0.
        model.level.also {
            (binding.level as TextView).text = "LV$it"
            (binding.ratingbar as RatingBar).rating = it.toFloat()
        }
        upgradeButton.isEnabled = model.level > 0
        upgradeButton.setOnClickListener {
            // Opens the upgrade screen for this skill and closes the dialog.
            ActionDispatcher(9, it, this).invoke()
        }
        activateButton.isEnabled = model.level > 0
        activateButton.setOnClickListener {
            viewModel.activate(skillType)
        }

        val status = model.status
        // Type 3: upgrade is allowed only when status is 1. The activate button's state comes from
        // updateActivateButton with the bean's nextTime, the same path the countdown observer
        // uses.
        if (skillType == 3) {
            upgradeButton.isEnabled = status == 1
            updateActivateButton(activateButton, status, model.nextTime)
        } else if (skillType == 6) {
            upgradeButton.isEnabled = false
            activateButton.text =
                if (status == 0) getString(R.string.imi_skill_activating_wizard_false)
                else getString(R.string.imi_skill_activating_wizard_success)
            activateButton.setOnClickListener {
                viewModel.activate(skillType)
            }
        } else {
            // All other types: only the text changes with status; the enabled states keep their
            // level-based defaults.
            activateButton.text =
                if (status == 0) getString(R.string.imi_skill_activating_false)
                else getString(R.string.imi_skill_activating_success)
        }
    }


    /**
     * Status 0 disables the button. A non-zero status with nextTime 0 enables it. Otherwise the
     * button is disabled and shows the remaining time.
     */
    fun updateActivateButton(button: MaterialButton, status: Int, nextTime: Int) {
        if (status == 0) {
            button.isEnabled = false
            button.text = getString(R.string.imi_skill_activating_wizard_false)
        } else {
            if (nextTime == 0) {
                button.isEnabled = true
                button.text = getString(R.string.imi_skill_activating_wizard_false)
            } else {
                button.isEnabled = false
                // nextTime is split into whole hours and the minutes within the hour, and anything
                // of 100 hours or more shows the fixed text 99:59:59. For example, 3725 gives
                // minutes 62, hours 1 and a minute value of 2.
                val text =
                    if (nextTime <= 0) "00:00" else {
                        var seconds = nextTime
                        val minutes = seconds / 60
                        val hours = minutes / 60
                        if (hours > 99) "99:59:59" else {
                            // From here seconds holds the minutes within the hour, not seconds.
                            seconds = minutes % 60
                            // A remaining time under a minute, such as 30, would give 0 hours and
                            // 0 minutes. The value is raised to 1 so the display does not read as
                            // zero while the button is still disabled.
                            if (hours == 0 && seconds == 0 && (nextTime - hours * 60 * 60 - seconds * 60) != 0) {
                                seconds = 1
                            }
                            // The text is the hours and the minute value, each passed through
                            // ChatUtils.formatTwoDigits, with a colon between them.
                            RongUtils.concatThreeStrings(
                                ChatUtils.formatTwoDigits(hours), ":", ChatUtils.formatTwoDigits(
                                    seconds
                                )
                            )
                        }
                    }
                button.text = text
            }
        }
    }
}
