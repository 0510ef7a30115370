/*
 * One text-change listener that acts for several unrelated screens, picked by `kind` and an
 * untyped `target` that is cast on every event. Most kinds react only in `afterTextChanged`. They
 * toggle send controls, mirror text, parse a gift count, show a length counter or restore search
 * history. Kind 1 uses all three callbacks in order. `beforeTextChanged` saves the old text,
 * `onTextChanged` puts it back if the new text is longer and not Chinese, and `afterTextChanged`
 * moves the cursor to the end. A wrong `target` type for a given `kind` throws
 * `ClassCastException`.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.chat4.ConversationFragment
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.resource.R
import com.welvidor.rongim.greeting.GreetingSettingActivity
import gift.GiftPanelFragment

class SearchInputWatcher(
    private val kind: Int,
    private val target: Any,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // When the search box is cleared, the list is rebuilt from the history keywords,
                // followed by the cached recommendations that `SearchObserver` stores in
                // `results`.
                if (s?.length == 0) {
                    (target as SearchActivity).apply {
                        items.clear()
                        items.add(HistoryItem(keywords))
                        // The title row is added only when recommendations exist, so an empty
                        // cache shows history alone.
                        if (results.isNotEmpty()) {
                            items.add(SearchTitle())
                            items.addAll(results)
                        }
                        searchAdapter.addAll(items)
                    }
                }
            }
            1 -> {
                (target as ImpressionActivity).binding.apply {
                    // This runs after the kind 1 rollback in `onTextChanged`, so the cursor ends
                    // at the end of either the restored text or the new text.
                    editor.setSelection(editor.text.length)
                }
            }
            2 -> {
                (target as ConversationFragment).binding.imInput.binding.apply {
                    // A non-empty input shows the send button in place of the input-type switcher.
                    // Clearing the input swaps them back.
                    if (s?.isNotEmpty() == true) {
                        imInputSend.visibility = View.VISIBLE
                        inputTypeSwitcher.visibility = View.GONE
                    } else {
                        imInputSend.visibility = View.GONE
                        inputTypeSwitcher.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                (target as GiftPanelFragment).viewModel.apply {
                    s?.also {
                        // Any text that does not parse as an `Int` sets the count to 0. Examples
                        // are empty text, letters or a value outside the `Int` range. So "12"
                        // gives 12 and "" gives 0. If `giftStoreRepo` is null it stays null.
                        giftStoreRepo = try {
                            giftStoreRepo?.copy(count = it.toString().toInt())
                        } catch (e: Exception) {
                            giftStoreRepo?.copy(count = 0)
                        }
                    }
                }
            }
            4 -> {
                s?.also {
                    (target as GreetingSettingActivity).binding.apply {
                        contentText.text = s
                    }
                }
            }
            5 -> {
                (target as PostDetailActivity).binding.apply {
                    // `s!!` throws on a null `Editable`. The active icon is used as soon as one
                    // character is present.
                    postInputSend.setImageResource(
                        if (s!!.isEmpty()) R.drawable.input_send_default
                        else com.welvidor.natives.ivp.sdk.R.drawable.input_send_active
                    )
                }
            }
            6 -> {
                (target as LiveInputBar).binding.sendButton
                    .setBackgroundResource(
                        if (s!!.isEmpty()) R.drawable.input_send_default
                        else com.welvidor.natives.ivp.sdk.R.drawable.input_send_active
                    )
            }
            else -> {
                (target as PublishPostActivity).apply {
                    // The counter reads "<length>/144", for example "37/144". It is blank when the
                    // text is empty.
                    binding.textContentLength.text = if (s!!.isEmpty()) "" else
                        "${s.length}/144"
                    updatePublishButton()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            1 -> {
                (target as ImpressionActivity).apply {
                    // Saves the text as it was before the edit, for the length comparison in
                    // `onTextChanged`.
                    searchText = s?.toString() ?: ""
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> {
                (target as ImpressionActivity).apply {
                    s?.apply {
                        // Only growing edits are checked, so deleting characters is always
                        // allowed.
                        if (length > searchText.length) {
                            if (!isChinese(s.toString())) {
                                ToastUtils.showToastText("仅限输入中文")
                                // Restoring `searchText` starts another round of these callbacks.
                                // That round passes the check because the length no longer grows.
                                binding.editor.setText(searchText)
                            }
                        }
                    }
                }
            }
        }
    }
}
