/*
 * Shows a protocol document that is downloaded as HTML from the URL tied to an IvpProtocol, with
 * the protocol's label as the toolbar title. start packs the protocol into the intent and onCreate
 * reads it back. A coroutine then fetches the page on the IO dispatcher, turns it into spans on
 * the main thread, swaps links to the privacy URL for in-app spans that reopen this screen, and
 * shows the result. For THIRD_PARTY the view then scrolls to the sharing-section heading once
 * layout exists. A custom selection menu offers copy and select all, plus an open item when the
 * selection looks like a web URL.
 */
package com.welvidor.ivp.login.protocol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseActivity
import databinding.ActivityProtocolBinding
import java.net.URL
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.Logger
import com.welvidor.ivp.login.IvpProtocol

class ProtocolActivity : BaseActivity() {

    private lateinit var binding: ActivityProtocolBinding

    companion object {
        /**
         * The protocol travels as a Serializable extra under this key, and onCreate reads it back
         * with the same key.
         */
        const val EXTRA_PROTOCOL = "protocol"

        fun start(context: Context, protocol: IvpProtocol) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(EXTRA_PROTOCOL, protocol)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the extra is missing or not a IvpProtocol. API 33 has a typed overload; older
        // versions need the cast.
        val protocol = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // binding is read right after super.onCreate, so setContentViewByBinding must have
                // assigned it by this point.
                intent.getSerializableExtra(EXTRA_PROTOCOL, IvpProtocol::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_PROTOCOL) as? IvpProtocol
            },
        )
        setToolbarTitle(protocol)
        binding.protocolContent.movementMethod = LinkMovementMethod.getInstance()
        installSelectionMenu(binding.protocolContent)
        lifecycleScope.launch {
            try {
                val htmlContent = withContext(Dispatchers.IO) {
                    // Appends the current time in milliseconds as a query string so that each load
                    // requests a distinct URL, for example ".../page.html?12345".
                    URL("${getString(protocol.urlRes())}?${System.currentTimeMillis()}").run {
                        String(readBytes(), Charsets.UTF_8)
                    }
                }
                val spanned = HtmlCompat.fromHtml(
                    htmlContent,
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                )
                val spannableBuilder = SpannableStringBuilder(spanned)
                // Links are rewritten before the text is assigned, so the TextView never shows the
                // original privacy URLSpans.
                replacePrivacyLinks(spannableBuilder)
                binding.protocolContent.text = spannableBuilder
                if (protocol == IvpProtocol.THIRD_PARTY) {
                    scrollToSharingSection(spannableBuilder, binding.protocolContent)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    private fun setToolbarTitle(protocol: IvpProtocol) {
        binding.toolbar.title = protocol.label()
    }

    private fun installSelectionMenu(protocolContent: TextView) {
        protocolContent.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?,
            ): Boolean {
                // Returning true lets the selection mode start, and onPrepareActionMode then
                // builds its items.
                return true
            }

            override fun onPrepareActionMode(
                mode: ActionMode,
                menu: Menu,
            ): Boolean {
                // Drops the default items and rebuilds the menu for the current selection each
                // time the mode is prepared.
                menu.clear()
                val selectedText = protocolContent.getSelectedText()
                if (selectedText.isWebUrl()) {
                    // Item id 1 is the one onActionItemClicked handles itself.
                    menu.add(0, 1, 0, "打开")
                }
                // Copy and select all use framework ids, so the false returned for them below
                // leaves the TextView to perform them.
                menu.add(0, android.R.id.copy, 1, "复制").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                menu.add(0, android.R.id.selectAll, 2, "全选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                return true
            }

            override fun onActionItemClicked(
                mode: ActionMode?,
                item: MenuItem?,
            ): Boolean {
                if (item?.itemId == 1) {
                    protocolContent.getSelectedText().openUrl()
                    mode?.finish()
                    return true
                }
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) = Unit
        }
    }

    /**
     * Returns the whole text when the view is not focused. min and max order a reversed selection
     * and clamp -1 to 0, so start 10 and end 4 yield the characters from 4 to 10.
     */
    private fun TextView.getSelectedText(): String {
        var start = 0
        var end = text.length
        if (isFocused) {
            val selectStart = selectionStart
            val selectEnd = selectionEnd
            start = max(0, min(selectStart, selectEnd))
            end = max(0, max(selectStart, selectEnd))
        }
        return text.subSequence(start, end).toString()
    }

    private fun String.isWebUrl(): Boolean {
        // Lowercases with the root locale and requires the whole selection to match, not just a
        // part of it.
        return Patterns.WEB_URL
            .matcher(lowercase(Locale.ROOT))
            .matches()
    }

    private fun String.openUrl() {
        val normalizedUrl = if (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)) {
            this
        } else {
            "http://$this"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl).normalizeScheme())
        startActivity(intent)
    }

    private fun replacePrivacyLinks(spannableBuilder: SpannableStringBuilder) {
        // The spans are collected once before the loop, so removing and adding spans does not
        // change what is iterated.
        val spans = spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannableBuilder.getSpanStart(span)
            val end = spannableBuilder.getSpanEnd(span)
            val flags = spannableBuilder.getSpanFlags(span)
            val url = span.url
            // Only URLs that contain the privacy resource URL are replaced. The new span keeps the
            // same start, end and flags.
            if (url.contains(getString(IvpProtocol.PRIVACY.urlRes()))) {
                spannableBuilder.removeSpan(span)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ProtocolActivity.start(context, IvpProtocol.PRIVACY)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Keeps the default link styling from ClickableSpan.
                        super.updateDrawState(ds)
                    }
                }
                spannableBuilder.setSpan(clickableSpan, start, end, flags)
            }
        }
    }

    private fun scrollToSharingSection(
        spannableBuilder: SpannableStringBuilder,
        protocolContent: TextView,
    ) {
        val content = spannableBuilder.toString()
        // The heading is matched exactly. indexOf returns -1 when it is absent, and scrollToOffset
        // then does nothing.
        val index = content.indexOf("三、我们如何委托处理、共享、转让、公开披露您的个人信息", ignoreCase = false)
        // Posting defers the scroll until after the new text is laid out, when getLayout can
        // return a layout.
        protocolContent.post {
            scrollToOffset(index, content, protocolContent)
        }
    }

    private fun scrollToOffset(
        index: Int,
        content: String,
        protocolContent: TextView,
    ) {
        // A null layout also skips the scroll. The line top is in TextView coordinates and is
        // applied directly to the scroll view.
        if (index != -1 && index <= content.length) {
            val layout = protocolContent.layout
            if (layout != null) {
                val line = layout.getLineForOffset(index)
                val y = layout.getLineTop(line)
                binding.scrollView.scrollTo(0, y)
            }
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityProtocolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
