/*
 * Shows a dialog with a back button, a title and a WebView that loads the page passed in the
 * "actUrl" argument. onCreateView builds the view binding by hand, and the binding is kept only
 * until onDestroyView. onViewCreated then wires the back button and configures and loads the web
 * page, so the binding must exist before it runs.
 */
package app.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chatroom.BaseRoomDialogFragment
import app.account.ViewClickListener
import app.ui2.LogHolder
import com.welvidor.natives.ivp.sdk.databinding.DialogInteractiveGameGuideBinding as HostBadgeBinding
import carbon.widget.ImageView
import com.welvidor.natives.ivp.common.activity.UrlInterceptWebViewClient
import com.welvidor.natives.ivp.sdk.R
import com.tencent.smtt.sdk.WebView

class InteractiveGameGuideDialogFragment : BaseRoomDialogFragment() {

    private var _binding: HostBadgeBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_interactive_game_guide, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (backButton != null) {
            id = R.id.boundary_interactive_game_guide
            val boundary = ViewBindings.findChildViewById<ImageView>(view, id)
            if (boundary != null) {
                id = R.id.game_guide_webView
                val webView = ViewBindings.findChildViewById<WebView>(view, id)
                if (webView != null) {
                    id = R.id.guide_title
                    val guideTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (guideTitle != null) {
                        val root = view as ConstraintLayout
                        _binding = HostBadgeBinding(root, backButton, boundary, webView, guideTitle)
                        return binding.root
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the error names the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.backButton as ImageButton).setOnClickListener(ViewClickListener(26, this))
        (binding.webView as WebView).apply {
            // JavaScript is on and zoom is off. Overview mode with a wide viewport fits the page
            // to the view width, and colour 0 gives a transparent background.
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            setBackgroundColor(0)
            // requireArguments throws IllegalStateException when no arguments were set, and
            // requireNotNull throws IllegalArgumentException when "actUrl" is missing.
            val url = requireNotNull(requireArguments().getString("actUrl"))
            loadUrl(url)
            LogHolder.logger.debug("url: $url")
            webViewClient = UrlInterceptWebViewClient(1)
        }
    }

}
