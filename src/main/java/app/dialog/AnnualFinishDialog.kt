/*
 * Displays the first three entries of a ranking list passed as a parcelable argument, plus a
 * dismiss button. onAttach loads the list, onCreateView inflates the layout and verifies four
 * required views before creating the binding, onViewCreated fills the top slots and wires the
 * button, and onDestroyView drops the binding.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.ViewClickListener
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.ui.dialog.AnnualFinishItemView
import com.welvidor.natives.ivp.sdk.R
import app.util.BundleUtils
import com.welvidor.natives.ivp.sdk.databinding.DialogAnnualFinishBinding
import app.chatroom.util2.ChatUtils
import java.util.ArrayList

class AnnualFinishDialog : BaseFragment() {

    lateinit var rankList: ArrayList<AnnualFinishItem>
    var binding: DialogAnnualFinishBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if no arguments were set, and requireNotNull throws
        // IllegalArgumentException when annual_list is absent.
        rankList = requireNotNull(BundleUtils.getParcelableArrayList(requireArguments(), "annual_list", AnnualFinishItem::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_annual_finish, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.btn_dismiss
        // Each nested lookup runs only if the previous view was found, and missingId is advanced
        // before it, so the exception names the first missing view. For example, if top_2 is
        // absent the message names top_2 and top_3 is never checked. The found views are only
        // checked, not kept.
        return ChatUtils.findViewByIdRecursive(missingId, rootView)
            ?.let { view0 ->
                missingId = R.id.top_1
                ChatUtils.findViewByIdRecursive(missingId, rootView)
                    ?.let { view1 ->
                        missingId = R.id.top_2
                        ChatUtils.findViewByIdRecursive(missingId, rootView)
                            ?.let { view2 ->
                                missingId = R.id.top_3
                                ChatUtils.findViewByIdRecursive(missingId, rootView)
                                    ?.let { view3 ->
                                        val root = rootView as ConstraintLayout
                                        // The binding requires the layout to declare these exact
                                        // view types, or it throws ClassCastException.
                                        binding = DialogAnnualFinishBinding.bind(root)
                                        root
                                    }
                            }
                    }
            }
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view hierarchy is not held; the next onCreateView creates a new
        // binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rankList.size > 0) {
            // With two entries only top1 and top2 are bound, and top3 keeps its layout defaults.
            // binding is non-null here because onCreateView either set it or threw.
            binding!!.top1.bind(rankList[0])
        }
        if (rankList.size > 1) {
            binding!!.top2.bind(rankList[1])
        }
        if (rankList.size > 2) {
            binding!!.top3.bind(rankList[2])
        }
        binding!!.btnDismiss.setOnClickListener(ViewClickListener(4, this))
    }
}
