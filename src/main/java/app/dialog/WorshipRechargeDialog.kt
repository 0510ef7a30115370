/*
 * Shows the worship recharge prompt with two buttons, each given a DialogClickListener on this
 * fragment. onCreateView inflates the layout, checks that four views exist and wraps the root and
 * the two button views in a TextPairBinding. onViewCreated then uses that binding to attach the
 * listeners.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.sdk.R
import app.chatroom.util2.ChatUtils

class WorshipRechargeDialog : BaseFragment() {

    var binding: TextPairBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_worship_recharge, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.btn_worship_recharge
        // missingId advances before each nested lookup, so a missing view stops the chain and the
        // exception names that view. The background and content views are only checked, not kept.
        return ChatUtils.findViewByIdRecursive(missingId, rootView)?.let { view0 ->
            missingId = R.id.btn_worship_recharge_give_up
            ChatUtils.findViewByIdRecursive(missingId, rootView)?.let { view1 ->
                missingId = R.id.iv_worship_recharge_bg
                ChatUtils.findViewByIdRecursive(missingId, rootView)?.let {
                    missingId = R.id.tv_worship_recharge_content
                    ChatUtils.findViewByIdRecursive(missingId, rootView)?.let {
                        val root = rootView as ConstraintLayout
                        // Both button views must be TextViews in the layout, or these casts throw
                        // ClassCastException.
                        binding = TextPairBinding(root, view0 as TextView, view1 as TextView)
                        root
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
            missingId
        )
        }")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.secondText.setOnClickListener(DialogClickListener(this, 0))
        binding!!.firstText.setOnClickListener(DialogClickListener(this, 1))
    }
}
