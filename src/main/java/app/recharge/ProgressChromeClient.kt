package app.recharge

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.welvidor.natives.ivp.common.widget.ProgressWebView

/**
 * Chrome client of a page shown in a [ProgressWebView]: the bar follows the load and hides at 100;
 * the page title becomes the activity's title.
 */
class ProgressChromeClient(
    private val activity: Activity,
    private val webView: ProgressWebView
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.title = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val bar = webView.bar
        if (newProgress == 100) {
            bar.visibility = View.INVISIBLE
        } else {
            if (bar.visibility == View.INVISIBLE) {
                bar.visibility = View.VISIBLE
            }
            bar.progress = newProgress
        }
    }
}
