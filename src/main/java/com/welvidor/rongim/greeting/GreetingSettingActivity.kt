/*
 * Edits and saves the user's greeting text. The text arrives as "last_content" and is shown both
 * in a preview and in a 30-character input that can insert emotions; it is submitted to
 * GreetingSettingViewModel on save. lastContent is the one working copy: it changes on every edit
 * and on every content value from the view model. A content value also sets RESULT_OK with the
 * saved text for the caller, while failure values are shown as toasts.
 */
package com.welvidor.rongim.greeting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.ActivityGreetingSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.emotion.EmotionUtils
import app.ui2.CommonUtils
import greeting.EmotionInsertCallback
import greeting.GreetingSettingViewModel

@AndroidEntryPoint
class GreetingSettingActivity : Hilt_GreetingSettingActivity() {

    lateinit var binding: ActivityGreetingSettingBinding
    val viewModel: GreetingSettingViewModel by viewModels()
    /**
     * Empty until it is read from the intent. If it stays empty, both the preview and the input
     * are left unset.
     */
    private var lastContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        lastContent = intent.getStringExtra("last_content") ?: ""
        if (lastContent.isNotEmpty()) {
            binding.contentText.text = EmotionUtils.buildEmotionText(resources, lastContent)
        }

        binding.panelSwitchContainer.setupPanelSwitch(
            binding.inputContainer,
            binding.kbPanel,
            binding.inputView.getEdit(),
            true,
        )
        // Emotion input is locked only while a panel is open. It is unlocked again when the
        // keyboard shows or when neither is shown.
        binding.panelSwitchContainer.onKeyboard = { _, _ ->
            binding.inputView.unlockEmotion()
        }
        binding.panelSwitchContainer.onPanel = {
            binding.inputView.lockEmotion()
        }
        binding.panelSwitchContainer.onNone = {
            binding.inputView.unlockEmotion()
        }
        binding.inputView.getEmotionIconView().setOnClickListener {
            binding.panelSwitchContainer.switchToPanel(binding.emotionView)
        }

        // Each value from the view model becomes the current greeting, shown with its emotions
        // rendered, and the result handed back to the caller.
        viewModel.content.observe(this) {
            CommonUtils.hideKeyboard(binding.inputView.getEdit())
            lastContent = it
            // The result is set again on each content value, so the caller receives the latest
            // saved text. Leaving without a successful save keeps the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK, Intent().putExtra("last_content", it))
            binding.contentText.text = EmotionUtils.buildEmotionText(resources, it)
        }

        viewModel.failure.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        binding.inputView.apply {
            attachEmotionView(this@GreetingSettingActivity.binding.emotionView, 8)
            getEdit().apply {
                // The filter caps the edit at 30 characters, and it also applies to the prefill
                // set below.
                filters = arrayOf(InputFilter.LengthFilter(30))
                showDoneLabel = true

                if (lastContent.isNotEmpty()) {
                    setText(
                        EmotionUtils.buildEmotionText(
                            this@GreetingSettingActivity.resources,
                            lastContent
                        )
                    )
                    // Selecting the whole prefilled text lets the first keystroke replace it.
                    setSelection(0, lastContent.length)
                }

                // Registered after the prefill setText, so that initial set does not trigger it.
                // From here on, lastContent tracks every edit, and save submits that value.
                doAfterTextChanged {
                    lastContent = it.toString()
                }
            }

            with(binding) {
                imInputEmoji.isGone = true
                inputTypeSwitcher.isGone = true
            }
        }
        // An emotion picked in the panel is inserted at the cursor; doAfterTextChanged then updates
        // lastContent.
        binding.emotionView.setEmotionListener(EmotionInsertCallback(this, 0))
        binding.emotionView.lightTheme = false

        // A tap anywhere on the root closes the keyboard.
        binding.root.setOnClickListener {
            CommonUtils.hideKeyboard(binding.inputView.getEdit())
        }
        binding.emojiButton.setOnClickListener {
            binding.panelSwitchContainer.switchToPanel(binding.emotionView)
        }
        binding.editorBg.setOnClickListener {
            binding.inputView.getEdit().let {
                // Focus is requested first so the keyboard opens onto the edit field.
                it.requestFocus()
                CommonUtils.showKeyboard(it)
            }
        }
        binding.saveGreetingButton.setOnClickListener {
            // Submits lastContent, which follows the input's current text rather than the preview.
            // The outcome arrives through the content and failure observers.
            viewModel.submit(lastContent)
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityGreetingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Only the top inset becomes padding; the bottom inset goes into the save button's margin
        // instead.
        contentView.updatePadding(top = persistentInsets.top)
        binding.saveGreetingButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is the dimension plus the bottom inset. For example, 24px + 48px gives
            // 72px, which keeps the button clear of the bottom inset.
            bottomMargin = resources.getDimensionPixelSize(
                R.dimen.greeting_setting_page_bottom_margin
            ) + persistentInsets.bottom
        }
        binding.panelSwitchContainer.updateInsets(persistentInsets)

        return windowInsets
    }

    override fun onStop() {
        super.onStop()
        // The container's back handling runs on every stop, not only on a real back press, such as
        // when another screen covers this one.
        binding.panelSwitchContainer.onBackPressed()
    }
}
