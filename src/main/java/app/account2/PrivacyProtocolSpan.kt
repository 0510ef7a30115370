/*
 * Clickable text span that opens ProtocolActivity with the PRIVACY protocol under the "protocol"
 * extra, using the clicked view's context.
 */
package app.account2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.ivp.login.IvpProtocol

class PrivacyProtocolSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        val context: Context = widget.context
        val protocol = IvpProtocol.PRIVACY
        val intent = Intent(context, ProtocolActivity::class.java)
        intent.putExtra("protocol", protocol)
        context.startActivity(intent)
    }

    /**
     * super is not called, so the span only turns the text blue and skips the default link
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLUE
    }
}
