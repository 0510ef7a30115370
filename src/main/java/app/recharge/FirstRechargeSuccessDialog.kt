/*
 * Shows a dialog after a first recharge. When attached, it reads roomId, type and money from its
 * arguments. When binding views, it picks one of four gift images by the money tier. It also wires
 * the close view and the confirm button to RechargeDialogClickListener with codes 0 and 1.
 */
package app.recharge

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.config.BaseDialogFragment
import com.welvidor.natives.ivp.sdk.R

class FirstRechargeSuccessDialog: BaseDialogFragment() {
    var roomId = ""
    var type = 0
    var money = 0

    override val layoutId = R.layout.dialog_first_recharge_success

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments the defaults stay as an empty string and 0, and a missing int key also
        // reads as 0.
        arguments?.let {
            roomId = it.getString("roomId") ?: ""
            type = it.getInt("type")
            money = it.getInt("money")
        }
    }

    override fun bindViews(view: View) {
        val ivGifts = view.findViewById<ImageView>(R.id.iv_first_recharge_success_gifts)
        // Tiers are below 30, 30 to 67, 68 to 99, and 100 or more, so money 68 shows gifts3 and
        // money 0 shows gifts1.
        when {
            money < 30 -> {
                ivGifts.setImageResource(R.drawable.first_recharge_gifts1)
            }
            money < 68 -> {
                ivGifts.setImageResource(R.drawable.first_recharge_gifts2)
            }
            money < 100 -> {
                ivGifts.setImageResource(R.drawable.first_recharge_gifts3)
            }
            else -> {
                ivGifts.setImageResource(R.drawable.first_recharge_gifts4)
            }
        }
        view.findViewById<View>(R.id.iv_first_recharge_success_close).setOnClickListener(
            RechargeDialogClickListener(this, 0)
        )
        view.findViewById<View>(R.id.btn_first_recharge_success).setOnClickListener(
            RechargeDialogClickListener(this, 1)
        )
    }
}
