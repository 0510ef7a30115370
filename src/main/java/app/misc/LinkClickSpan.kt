/*
 * Clickable text span whose behaviour depends on which constructor built it. A CollectWoodRequest
 * forwards the click to its own interaction listener and keeps ClickableSpan's default styling. A
 * WebLink opens X5WebViewActivity with the link's url plus fixed extras, and is drawn in a fixed
 * color.
 */
package app.misc

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.welvidor.natives.ivp.common.activity.X5WebViewActivity

import androidx.compose.ui.text.LinkAnnotation as CollectWoodRequest

import app.account2.WebLink

class LinkClickSpan : ClickableSpan {
    @JvmField
    val payload: Any
    @JvmField
    val mode: Int

    constructor(`obj`: CollectWoodRequest) {
        this.payload = `obj`
        mode = 0
    }

    constructor(obj: WebLink) {
        this.payload = obj
        mode = 1
    }

    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                val link = payload as CollectWoodRequest
                // With no listener set, the click does nothing.
                link.linkInteractionListener?.onClick(link)
            }
            else -> {
                val context = widget.context
                val actUrl = (payload as WebLink).url
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("actUrl", actUrl)
                intent.putExtra("web_cache", false)
                intent.putExtra("add_params", false)
                context.startActivity(intent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            // Mode 1 only sets the color and skips super, so ClickableSpan's default link color
            // and underline are not applied.
            1 -> ds.color = Color.parseColor("#FB1C79")
            else -> super.updateDrawState(ds)
        }
    }
}
