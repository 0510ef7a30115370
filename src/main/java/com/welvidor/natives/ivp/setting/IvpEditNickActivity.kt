/*
 * Lets the user change their nickname. The field is prefilled from the "nickname" extra with the
 * whole text selected. The Done menu item checks the trimmed text and asks for confirmation before
 * the view model performs the change. binding is read right after super.onCreate, so
 * setContentViewByBinding must have set it by then. Loading state toggles the progress display,
 * and any modifyResult emission closes the screen.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.IvpCommonActivityEditNickBinding
import com.welvidor.natives.ivp.sdk.R as SdkR
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import app.ui2.ToastUtils
import app.init.CharCounterWatcher

/**
 * 编辑昵称
 */
@AndroidEntryPoint
class IvpEditNickActivity : HiltInjectorActivity(6) {

    val viewModel: EditNicknameViewModel by viewModels()
    private lateinit var binding: IvpCommonActivityEditNickBinding
    /**
     * Holds the trimmed text read when Done is pressed; the dialog's positive button sends this
     * stored value, not the field's current text.
     */
    var nickname = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loading.observe(this) { if (it) showLoading() else hideLoading() }
        // Finishes on every emission, whatever value it carries.
        viewModel.modifyResult.observe(this) { finish() }

        val oldNick = intent.getStringExtra("nickname") ?: ""
        binding.etNick.apply {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            isLongClickable = false
            // counts the typed characters against a limit of 20 and shows them in tvLen
            val counterWatcher = CharCounterWatcher(this, 20)
            counterWatcher.setCountView(binding.tvLen)
            addTextChangedListener(counterWatcher)
            // Set after the watcher is attached so the prefilled nickname also goes through it.
            setText(oldNick)
            // Selects the whole old nickname so the first keystroke replaces it.
            setSelection(0, oldNick.length)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.done_actionbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etNick.windowToken, 0)
                nickname = binding.etNick.text.toString().trim()
                // The minimum is counted in UTF-8 bytes, not characters. "abc" is 3 bytes and is
                // rejected, while "abcd" is 4 bytes and passes. One Chinese character takes 3
                // bytes, so two are needed (6 bytes), and blank input trims to 0 bytes.
                if (nickname.toByteArray(Charsets.UTF_8).size < 4) {
                    ToastUtils.showToastResource(SdkR.string.imi_toast_edit_nick_length_min)
                } else {
                    val dialog = AlertDialogBuilder(this@IvpEditNickActivity).apply {
                        title = getString(SdkR.string.imi_const_tip_tip)
                        message = getString(R.string.imi_edit_nick_once_day)

                        setPositiveButton(R.string.imi_edit_nick_yes) { _, _ ->
                            viewModel.modifyNickname(nickname)
                        }
                        setNegativeButton(R.string.imi_edit_nick_no, null)
                    }.create()
                    dialog.show()
                }

                // Done is consumed here whether or not a request went out; other items fall
                // through to the base class.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityEditNickBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
