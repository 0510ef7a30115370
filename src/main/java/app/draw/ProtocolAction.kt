/*
 * Handles clicks on text link annotations by acting on one stored protocol. Kinds 0 and 1 both
 * call target as a function of the protocol, and any other kind treats target as a Context and
 * starts ProtocolActivity with the protocol as its "protocol" extra.
 */
package app.draw

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.natives.ivp.protocol.ProtocolActivity

class ProtocolAction(
    @JvmField val target: Any?,
    @JvmField val protocol: IvpProtocol,
    @JvmField val kind: Int,
) : LinkInteractionListener {

    /**
     * The clicked link is ignored, and a target of the wrong type for the kind throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            0 -> {
                val handler = target as (IvpProtocol) -> Any?
                handler(protocol)
            }
            1 -> {
                val handler = target as (IvpProtocol) -> Any?
                handler(protocol)
            }
            else -> {
                // Opens the protocol page for the stored protocol type
                val context = target as Context
                val intent = Intent(context, ProtocolActivity::class.java)
                intent.putExtra("protocol", protocol)
                context.startActivity(intent)
            }
        }
    }
}
