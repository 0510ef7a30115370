/*
 * Lets the user choose who can see a post through four radio buttons. The radios' state is managed
 * by hand: selectedRadio remembers the checked one, and uncheckOthers clears it before another is
 * marked. Every choice is written to viewModel.repository.mode rather than returned in an Intent.
 * The two friend-based choices open PostChooseFriendActivity with no extras. onResume clears both
 * friend lists and re-applies the stored mode, so returning from the chooser refreshes the radios
 * and the description texts. The done and back buttons only finish the activity.
 */
package com.welvidor.natives.ivp.post.publish

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.databinding.ActivityPostVisibilityBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.setTintWithDisabled
import app.codegen.post.SelectionMode
import app.codegen.post.VisibilityTypeViewModel

@AndroidEntryPoint
class PostVisibilityActivity : Hilt_PostVisibilityActivity() {

    val viewModel by viewModels<VisibilityTypeViewModel>()

    lateinit var binding: ActivityPostVisibilityBinding

    /**
     * This is the currently checked radio. It stays null until the first applyVisibility call or
     * click, and while it is null, uncheckOthers does nothing.
     */
    var selectedRadio: RadioButton? = null

    /**
     * Checks the radio that matches the mode, after unchecking the previous one, and records it as
     * selectedRadio. It then rewrites both description lines.
     */
    private fun applyVisibility(mode: SelectionMode) {
        when (mode) {
            SelectionMode.PUBLIC -> {
                with(binding.rbPublic) {
                    uncheckOthers(this)
                    isChecked = true
                    selectedRadio = this
                }
            }

            SelectionMode.FRIENDS -> {
                with(binding.rbFriend) {
                    uncheckOthers(this)
                    isChecked = true
                    selectedRadio = this
                }
            }

            SelectionMode.SPECIFIED -> {
                with(binding.rbVisible) {
                    uncheckOthers(this)
                    isChecked = true
                    selectedRadio = this
                }
            }

            SelectionMode.EXCLUDED -> {
                with(binding.rbInvisible) {
                    uncheckOthers(this)
                    isChecked = true
                    selectedRadio = this
                }
            }
        }
        // ifEmpty falls back to the default text only when the names string is empty. A non-empty
        // specifiedNames is shown as is.
        binding.visibleDesc.text = viewModel.repository.specifiedNames.ifEmpty { "选中的朋友可见" }
        binding.invisibleDesc.text = viewModel.repository.excludedNames.ifEmpty { "选中的朋友不可见" }
    }

    /**
     * No extras are passed; the chooser works from the mode already stored in the repository.
     */
    fun openChooseFriend() {
        startActivity(Intent(this, PostChooseFriendActivity::class.java))
    }

    /**
     * The radios are matched by view id. For example, if rbPublic is selected and the target is
     * rbFriend, rbPublic is unchecked. If the target is the selected radio itself, it stays
     * checked.
     */
    private fun uncheckOthers(target: View) {
        selectedRadio?.let {
            if (it.id != target.id) {
                it.isChecked = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding.toolbar) { setNavigationOnClickListener { finish() } }
        with(binding.doneButton) {
            val color = Color.parseColor("#B329DE")
            setTintWithDisabled(this, color)
            setOnClickListener { finish() }
        }
        // All four radios share the same tint and one click listener. The listener branches on
        // which binding field the clicked button is.
        listOf(
            binding.rbPublic, binding.rbFriend, binding.rbVisible, binding.rbInvisible
        ).forEach { button ->
            val color1 = Color.parseColor("#B329DE")
            // A ColorStateList takes the first state set that matches, so unchecked radios get the
            // grey tint and checked ones get color1.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ), intArrayOf(Color.parseColor("#979797"), color1)
            )
            button.buttonTintList = colorStateList
            // A RadioButton checks itself when clicked, so the listener only has to store the
            // mode, uncheck the old radio and remember the new one. The two friend-based choices
            // then open the chooser.
            button.setOnClickListener {
                when (button) {
                    binding.rbPublic -> {
                        viewModel.repository.mode = SelectionMode.PUBLIC
                        uncheckOthers(button)
                        selectedRadio = button
                    }

                    binding.rbFriend -> {
                        viewModel.repository.mode = SelectionMode.FRIENDS
                        uncheckOthers(button)
                        selectedRadio = button
                    }

                    binding.rbVisible -> {
                        viewModel.repository.mode = SelectionMode.SPECIFIED_FRIENDS
                        uncheckOthers(button)
                        selectedRadio = button
                        openChooseFriend()
                    }

                    binding.rbInvisible -> {
                        viewModel.repository.mode = SelectionMode.EXCLUDED_FRIENDS
                        uncheckOthers(button)
                        selectedRadio = button
                        openChooseFriend()
                    }
                }
            }
        }
        // The row taps set the mode and open the chooser without touching the radios. The radios
        // catch up when onResume calls applyVisibility.
        with(binding.visibleLayout) {
            setOnClickListener {
                viewModel.repository.mode = SelectionMode.SPECIFIED_FRIENDS
                openChooseFriend()
            }
        }
        with(binding.invisibleLayout) {
            setOnClickListener {
                viewModel.repository.mode = SelectionMode.EXCLUDED_FRIENDS
                openChooseFriend()
            }
        }
        // onResume runs right after this and re-applies repository.mode, so that value decides the
        // state on first display.
        applyVisibility(viewModel.repository.defaultMode)
    }

    override fun onResume() {
        super.onResume()
        // Both lists are cleared before the radios and descriptions are redrawn from the mode.
        viewModel.repository.specifiedFriends.clear()
        viewModel.repository.excludedFriends.clear()
        applyVisibility(viewModel.repository.mode)
    }

    /**
     * This is the only place binding is assigned, so onCreate can reach binding only if this hook
     * has run.
     */
    override fun setContentViewByBinding() {
        binding = ActivityPostVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
