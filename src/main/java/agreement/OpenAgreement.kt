package agreement

import android.content.Context
import android.content.Intent
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity

/** Opens the protocol's page in the web view, as the login texts' protocol links do. */
fun openAgreement(context: Context, protocol: IvpProtocol) {
    context.startActivity(Intent(context, IvpWebViewActivity::class.java).apply {
        putExtra("actUrl", context.getString(protocol.urlRes()))
        putExtra("add_params", false)
    })
}
