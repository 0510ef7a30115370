/*
 * Shows a list of number packages loaded through the activity-shared GiftViewModel, with one
 * button to use a choice and one to discard the whole package. The view binding is built by hand
 * in onCreateView, wired in onViewCreated and cleared in onDestroyView. Each load state from the
 * view model's flow is applied to the list field, which is then handed to the roller adapter. Both
 * buttons only open a confirmation dialog. The use or delete step runs in ConfirmClickListener,
 * which tells the two apart by 1 and 0.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveNumBinding
import gift.GiftViewModel
import kotlinx.coroutines.launch
import app.ui2.CommonUtils

class RollerNumDialog : BaseFragment(), View.OnClickListener {

    /**
     * Null before onCreateView and after onDestroyView. The !! uses below rely on onViewCreated
     * running between them.
     */
    var binding: DialogLiveNumBinding? = null

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: RollerEmotionAdapterUnused

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    val giftViewModel: GiftViewModel by activityViewModels()

    /**
     * Read once when the fragment object is created and not refreshed later.
     */
    val user: User = CommonUtils.getUser()

    var goodNum = 0

    // Set once a row has been clicked; until then the roller adapter checks row 0, not goodNum.
    var isFlagged = false

    /**
     * Read from the arguments in onAttach. requireArguments throws if the fragment was created
     * without arguments, and a missing key gives 0.
     */
    var packId = 0

    var dialogHaveShow = false

    /**
     * Holds mixed items: a drawable id while loading and number packages after success. The same
     * instance is passed to the adapter each time.
     */
    val list = ArrayList<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        packId = requireArguments().getInt("pack_id")
    }

    override fun onClick(v: View) {
        // The use button's dialog takes its text from resources, while the delete dialog sets
        // fixed text directly. In both dialogs the negative button has no listener, so it only
        // closes the dialog.
        if (v.id == R.id.btn_use_num) {
            val context = requireContext()
            val listener = ConfirmClickListener(this, 1)
            val dialog = AlertDialogBuilder(context)
            dialog.setTitle(R.string.imi_const_tip_tip)
            dialog.message = context.getText(R.string.imi_roller_use_goodnum_prompt)
            dialog.setPositiveButton(R.string.imi_roller_use_goodnum_ok, listener)
            dialog.setNegativeButton(R.string.imi_roller_use_goodnum_cancel, null)
            dialog.create().show()
        } else if (v.id == R.id.delete_num_pack) {
            val context = requireContext()
            val listener = ConfirmClickListener(this, 0)
            val dialog = AlertDialogBuilder(context)
            dialog.setTitle(R.string.imi_const_tip_tip)
            dialog.message = "确定要舍弃此次选择靓号的机会，并删除仓库中【靓号礼包】么？"
            dialog.positiveText = "确认舍弃"
            dialog.positiveListener = listener
            dialog.negativeText = "再想想"
            dialog.negativeListener = null
            dialog.create().show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_live_num, container, false)
        // id always holds the last id looked up, so when a lookup fails, the exception below names
        // the first missing child. For example, a missing line_button leaves id at
        // R.id.line_button.
        var id = R.id.btn_use_num
        val btnUseNum = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnUseNum != null) {
            id = R.id.delete_num_pack
            val deleteNumPack = ViewBindings.findChildViewById<TextView>(view, id)
            if (deleteNumPack != null) {
                id = R.id.line_button
                val lineButton = ViewBindings.findChildViewById<View>(view, id)
                if (lineButton != null) {
                    id = R.id.line_live_num_bottom
                    val lineLiveNumBottom = ViewBindings.findChildViewById<View>(view, id)
                    if (lineLiveNumBottom != null) {
                        id = R.id.line_live_num_top
                        val lineLiveNumTop = ViewBindings.findChildViewById<View>(view, id)
                        if (lineLiveNumTop != null) {
                            id = R.id.lv_roller_num
                            val lvRollerNum = ViewBindings.findChildViewById<ListView>(view, id)
                            if (lvRollerNum != null) {
                                id = R.id.tv_live_num_title
                                val tvLiveNumTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvLiveNumTitle != null) {
                                    // This is reached only when all seven children exist.
                                    val root = view as ConstraintLayout
                                    binding = DialogLiveNumBinding(
                                        root,
                                        btnUseNum,
                                        deleteNumPack,
                                        lineButton,
                                        lineLiveNumBottom,
                                        lineLiveNumTop,
                                        lvRollerNum,
                                        tvLiveNumTitle
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnUseNum.setOnClickListener(this)
        binding!!.deleteNumPack.setOnClickListener(this)
        mAdapter = RollerEmotionAdapterUnused(this)
        val listView = binding!!.lvRollerNum
        listView.adapter = mAdapter
        listView.onItemClickListener = ItemClickHandlerUnused(0, this)

        //加载数据
        viewLifecycleOwner.lifecycleScope.launch {

            // This runs in the view lifecycle's scope and keeps collecting until that scope is
            // cancelled.
            giftViewModel.docSelectGoodNumberInitFlow.collect { resultStatus ->
                when (resultStatus) {
                    is LoadResultStatus.Empty -> {
                        // Empty only shows its message, and the list and adapter keep what they
                        // held.
                        toast(resultStatus.msg)
                    }

                    LoadResultStatus.Loading -> {
                        list.add(R.drawable.roller_lodding)
                    }

                    is LoadResultStatus.Failed -> {
                        // Failed and Exception both empty the list and push it to the adapter, so
                        // earlier items, including a loading entry, disappear.
                        list.clear()
                        mAdapter.addList(list)
                        toast(resultStatus.msg)
                    }

                    is LoadResultStatus.Exception -> {
                        list.clear()
                        mAdapter.addList(list)
                        Log.e("RollerNumDialog", resultStatus.ex?.message.toString())
                    }

                    is LoadResultStatus.Success<DocSelectGoodNumberVo> -> {
                        // The adapter first receives the emptied list, then the same list again
                        // once the packages are added.
                        list.clear()
                        mAdapter.addList(list)
                        // Success data must be non-null here. The account balance is stored into
                        // this fragment's own arguments under my_money before the packages are
                        // added.
                        requireArguments().putInt("my_money", resultStatus.data!!.account_money)
                        list.addAll(resultStatus.data.lst_number_pkg)
                        mAdapter.addList(list)
                    }
                }
            }

        }


    }
}
