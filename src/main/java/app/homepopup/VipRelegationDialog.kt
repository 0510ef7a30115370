/*
 * Shows a frameless, cancelable dialog listing why a user's VIP level dropped, using a
 * VipRelegationInfo passed in the fragment arguments. onAttach reads that info, onCreateView
 * inflates the layout and builds the view binding by hand, and onViewCreated composes a numbered
 * HTML list of causes with inline VIP icons. The binding exists only between onCreateView and
 * onDestroyView. All three buttons only dismiss the dialog.
 */
package app.homepopup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.databinding.IvpCommonDlgVipRelegationDlgBinding
import app.text.StringUtils
import app.utils.CommonUtils
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.user.VipRelegationInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VipRelegationDialog : HiltBaseDialogFragment() {

    /**
     * setStyle has to run before the dialog is created, so it is called in init.
     */
    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, SdkR.style.imi_dialog)
        isCancelable = true
    }

    /**
     * Non-null only while the view exists; any binding!! after onDestroyView throws.
     */
    private var _binding: IvpCommonDlgVipRelegationDlgBinding? = null

    private val binding get() = _binding

    private lateinit var info: VipRelegationInfo

    /**
     * Reading the info here sets it before onCreateView and onViewCreated use it. requireArguments
     * throws when no arguments were set, and requireNotNull throws when the key is absent or does
     * not hold a VipRelegationInfo.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = requireArguments()
        info = requireNotNull(
            BundleCompat.getParcelable(
                args,
                "vipRelegationInfo",
                VipRelegationInfo::class.java,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the dialog framework adds the view itself.
        val view = inflater.inflate(R.layout.ivp_common_dlg_vip_relegation_dlg, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.btn_charge
        // The lookups are nested: each one runs only after the previous view was found.
        val btnCharge: Button? = view.findViewById(id)
        // If any lookup returns null, control falls through to the throw with id still naming that
        // missing view.
        if (btnCharge != null) {
            id = R.id.btn_known
            val btnKnown: Button? = view.findViewById(id)
            if (btnKnown != null) {
                id = R.id.iv_close
                val ivClose: ImageView? = view.findViewById(id)
                if (ivClose != null) {
                    id = R.id.tv_text
                    val tvText: TextView? = view.findViewById(id)
                    if (tvText != null) {
                        // The cast requires the layout root to be a FrameLayout; otherwise it
                        // throws ClassCastException.
                        _binding = IvpCommonDlgVipRelegationDlgBinding(
                            view as FrameLayout,
                            btnCharge,
                            btnKnown,
                            ivClose,
                            tvText
                        )
                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being retained; the next
        // onCreateView builds a fresh binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // num is the number given to the next cause line.
        var content = ""
        var num = 1
        with(info) {
            if (goodNumVip >= vip) {
                content += "${num++}. ${getString(SdkR.string.imi_vip_relegation_cause_retrieve)}\n"
            }
            // The img source is the icon resource for the rebate VIP level, resolved later by the
            // image getter.
            if (rechargeRebateVip >= vip) {
                content += "${num++}. ${
                    getString(
                        SdkR.string.imi_vip_relegation_cause_no_rebate,
                        "<img src='${IvpCommonUtils.getVipIconRes(rechargeRebateVip)}'/>"
                    )
                }\n"
            }
            // The last cause is always added, uses num without incrementing and has no trailing
            // newline.
            content += "$num. ${
                getString(
                    SdkR.string.imi__vip_relegation_cause_no_privilege,
                    "<img src='${IvpCommonUtils.getVipIconRes(vip)}'/>"
                )
            }"
        }
        // Html parsing treats plain newlines as spaces, so they are turned into <br /> tags to
        // keep one cause per line.
        content = StringUtils.replaceText(content, "\n", "<br />")
        // The img sources are drawable resource ids of the vip icons
        val imageGetter = Html.ImageGetter { source ->
            ContextCompat.getDrawable(requireContext(), source.toInt())?.apply {
                // A drawable with no bounds draws at zero size; the intrinsic size keeps the
                // icon's own dimensions.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }
        // API 24 and above go through CommonUtils.fromHtmlWithGetter; older versions use the
        // deprecated three-argument Html.fromHtml with no tag handler.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CommonUtils.fromHtmlWithGetter(content, imageGetter)
        } else {
            Html.fromHtml(content, imageGetter, null)
        }
        // Shows the composed causes, including their inline icons.
        binding!!.tvText.apply {
            this.text = text
        }
        // The close, known and charge buttons each only dismiss the dialog; the charge button
        // starts nothing here.
        IvpCommonUtils.setOnClickAction(binding!!.ivClose) {
            dismiss()
        }
        IvpCommonUtils.setOnClickAction(binding!!.btnKnown) {
            dismiss()
        }
        IvpCommonUtils.setOnClickAction(binding!!.btnCharge) {
            dismiss()
        }
    }
}
