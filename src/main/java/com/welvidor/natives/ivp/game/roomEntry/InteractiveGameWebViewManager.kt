/*
 * Puts a game web page into a room layout, with one slot for the player and one for the guest.
 * Each slot is a black FrameLayout holding a centered loading image under a WebView that stays
 * hidden until its page finishes. The manager keeps each slot's container and the generated ids of
 * its frame and WebView. A later show call for the same slot first finds those views by id, shows
 * them and loads the new URL, instead of building new views. hideAll only sets views to GONE, so
 * they stay in the layout for reuse, and the page can call android.onMicGameEnd() to run the
 * callback given when its WebView was built.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class InteractiveGameWebViewManager @Inject constructor() {

    /**
     * Recorded only when a fresh frame is built, so hideAll knows where to look; null until the
     * first build.
     */
    private var playerContainer: ConstraintLayout? = null
    private var guestContainer: ConstraintLayout? = null

    // main view id, webview id
    private var playerViewIdPair: Pair<Int, Int> = Pair(-1, -1)
    /**
     * Both ids stay -1 until a frame is built; isPairValid needs both ids to differ from -1.
     */
    private var guestViewIdPair: Pair<Int, Int> = Pair(-1, -1)

    fun showPlayerGame(
        container: ConstraintLayout,
        url: String,
        internalEnd: () -> Unit,
    ) {
        // The lookup searches the container passed in now, so ids built in a different container
        // are not found and a new frame is built.
        val reused = reuseWebView(container, playerViewIdPair, url)
        if (reused) {
            return
        }

        playerContainer = container
        val parentContainer: ViewGroup
        parentContainer = FrameLayout(container.context).apply {
            setBackgroundColor(Color.BLACK)
            id = View.generateViewId()
        }
        // Inserting at the index of ll_live_private puts the frame before that view in child
        // order, so it draws beneath it. For example, if that view is child 3, the frame becomes
        // child 3 and the view moves to 4. Without that view, the frame is added last.
        val bottomTopViewIndex = container.findViewById<View>(R.id.ll_live_private)
            ?.let { container.indexOfChild(it) }
            ?: -1
        Timber.k("bottomTopViewIndex: $bottomTopViewIndex")

        if (bottomTopViewIndex > -1) {
            container.addView(parentContainer, bottomTopViewIndex)
        } else {
            container.addView(parentContainer)
        }

        // The frame's generated id must already be set so the ConstraintSet can address it; clear
        // drops old constraints and only the top is pinned.
        ConstraintSet().run {
            clone(container)
            clear(parentContainer.id)
            connect(parentContainer.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
            applyTo(container)
        }

        (parentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = 0
            dimensionRatio = "24:31"
        }.also {
            parentContainer.layoutParams = it
        }

        // The loading image goes in first, so the WebView added later draws above it once visible.
        parentContainer.addView(createLoadingView(parentContainer.context))

        val playerWebView = WebView(parentContainer.context)
        loadWebView(playerWebView, url) {
            internalEnd.invoke()
        }
        parentContainer.addView(playerWebView)
        playerViewIdPair = Pair(parentContainer.id, playerWebView.id)
        Timber.k("playerViewIdPair: $playerViewIdPair")
    }

    fun showGuestGame(
        container: ConstraintLayout,
        url: String,
        internalEnd: () -> Unit,
    ) {
        val reused = reuseWebView(container, guestViewIdPair, url)
        if (reused) {
            return
        }

        guestContainer = container
        val parentContainer: ViewGroup

        parentContainer = FrameLayout(container.context).apply {
            setBackgroundColor(Color.BLACK)
            id = View.generateViewId()
        }
        // Index 1 places the frame second among the children; the container must already hold at
        // least one child, or addView throws.
        container.addView(parentContainer, 1)

        ConstraintSet().run {
            clone(container)
            clear(parentContainer.id)
            connect(parentContainer.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
            connect(parentContainer.id, ConstraintSet.START, container.id, ConstraintSet.START)
            // With start and end pinned, the frame spans from the container start to the end of
            // horizontal_central_guideline.
            connect(
                parentContainer.id,
                ConstraintSet.END,
                R.id.horizontal_central_guideline,
                ConstraintSet.END,
            )
            applyTo(container)
        }

        (parentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "2:3"
            // Pushes the frame below the top bar and status bar, e.g. 150 px + 72 px gives a 222
            // px margin.
            topMargin = container.resources.getDimensionPixelSize(R.dimen.room_top_bar_height) +
                    ScreenUtils.getStatusBarHeight(parentContainer.context)
        }.also {
            parentContainer.layoutParams = it
        }

        parentContainer.addView(createLoadingView(container.context))

        val guestWebView = WebView(container.context)
        loadWebView(guestWebView, url) {
            internalEnd.invoke()
        }
        parentContainer.addView(guestWebView)
        guestViewIdPair = Pair(parentContainer.id, guestWebView.id)
        Timber.k("guestViewIdPair: $guestViewIdPair")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebView(
        webView: WebView,
        url: String,
        onInternalEnd: (() -> Unit)? = null,
    ) {

        webView.apply {
            // The id is assigned here, so callers read webView.id only after this call returns.
            id = View.generateViewId()
            // Kept hidden until onPageFinished, so the loading image behind it shows meanwhile.
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
            settings.apply {
                javaScriptEnabled = true
            }
            // android.onMicGameEnd()
            addJavascriptInterface(JavaScriptObject {
                onInternalEnd?.invoke()
            }, "android")
        }.also {
            it.loadUrl(url)
            Timber.k("url: $url")
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // The default result is false, so the WebView loads followed links itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.k("onPageFinished")
                // show webview after loading url finished.
                webView.visibility = View.VISIBLE
            }
        }
    }

    fun hideAll() {
        // Each slot is hidden only if a container was recorded for it.
        guestContainer?.let {
            hideContainer(it, guestViewIdPair)
        }

        playerContainer?.let {
            hideContainer(it, playerViewIdPair)
        }
    }

    private fun hideContainer(containerView: ConstraintLayout, mainIdPair: Pair<Int, Int>) {
        if (isPairValid(mainIdPair)) {
            // If the frame has been removed from the container, nothing is hidden.
            val container = containerView.findViewById<ViewGroup>(mainIdPair.first)
            if (container != null) {

                Timber.k("hide container ${mainIdPair.first}")
                container.visibility = View.GONE

                // Hiding the WebView too means that on reuse the loading image shows again until
                // the new page finishes.
                val webView = container.findViewById<View>(mainIdPair.second)
                if (webView != null) {
                    Timber.k("hide webView ${mainIdPair.second}")
                    webView.visibility = View.GONE
                }
            }
        }
    }


    private fun isPairValid(pair: Pair<Int, Int>) = pair.first != -1 && pair.second != -1

    /**
     * @return true if the old webview was reused.
     */
    private fun reuseWebView(
        container: ConstraintLayout,
        mainIdPair: Pair<Int, Int>,
        url: String,
    ): Boolean {
        // Returns true only when both the frame and the WebView are found. The frame is made
        // visible even if the WebView is missing, and the caller then builds a new frame.
        val validPair = isPairValid(mainIdPair)
        var reused = false
        if (validPair) {
            val viewGroup = container.findViewById<View>(mainIdPair.first)
            if (viewGroup != null) {
                viewGroup.visibility = View.VISIBLE
                val webView = viewGroup.findViewById<WebView>(mainIdPair.second)
                if (webView != null) {
                    // The same WebView and client load the new URL, so onPageFinished makes it
                    // visible again.
                    webView.loadUrl(url)
                    reused = true
                }
            }
        }
        return reused
    }

    /**
     * Sized to the image and centered inside the frame.
     */
    private fun createLoadingView(context: Context): ImageView {
        return ImageView(context).also {
            it.setImageResource(R.drawable.interactive_game_loading_ic)
        }.apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).also { layoutParams ->
                layoutParams.gravity = Gravity.CENTER
            }
        }
    }

    inner class JavaScriptObject(
        val onInternalEnd: () -> Unit,
    ) {

        @JavascriptInterface
        fun onMicGameEnd() {
            // Runs the callback directly on the bridge thread, so UI work in it must be posted to
            // the main thread.
            onInternalEnd.invoke()
        }

    }
}
