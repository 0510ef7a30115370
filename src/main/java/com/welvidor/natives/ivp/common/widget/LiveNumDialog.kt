/*
 * Shows the numbers offered by one number pack in a list, lets the user pick one, then either
 * applies that number or discards the whole pack. The pack id travels in the fragment arguments
 * set by newInstance and read in onAttach. onViewCreated wires the list and the two buttons, then
 * starts loadGoodNumPackInfo, which fills numList and hands it to the adapter. The selected
 * position lives in mCurSelectId, which the adapter's drawing, the item click handler, useNum and
 * deleteNumPack all read. Both network actions start only from a confirm dialog's callback and, on
 * success, reset the shared view model's selection and refresh the store.
 */
package com.welvidor.natives.ivp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.NetManager.Companion.createStampedRequestBody
import com.welvidor.natives.ivp.common.http.dispatchError
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveNumBinding
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.launch

class LiveNumDialog : BaseDialogFragmentKt(), View.OnClickListener {
    /**
     * Scoped to the host activity, so the reset after a successful use or delete reaches whatever
     * else in that activity observes this model.
     */
    private val viewModel: RoomGiftViewModel by activityViewModels()
    /**
     * Read once when the fragment object is built; its uid goes into every request this dialog
     * sends.
     */
    private val user: User = UserDao.getUser()
    /**
     * Stays 0 until onAttach reads the arguments.
     */
    private var packId: Int = 0
    /**
     * Grows on each successful load; the adapter copies it, so adapter positions and mCurSelectId
     * index this list directly.
     */
    private val numList: MutableList<Int> = mutableListOf()

    private var _binding: DialogLiveNumBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Inner so it can reach mCurSelectId, selectList and the fragment's layoutInflater.
     */
    inner class MyAdapter : BaseAdapter() {
        var list: MutableList<Int> = mutableListOf()

        override fun getCount(): Int {
            Log.j(TAG, "count: ${list.size}")
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            Log.j(TAG, "getView position: $position")
            val holder: NumHolder
            val returnView: View
            if (convertView == null) {
                holder = NumHolder()
                // Inflated with a null parent, so the layout params on the row's root element are
                // not applied.
                returnView = layoutInflater.inflate(R.layout.item_live_roller_num, null)
                holder.numText = returnView.findViewById(R.id.tv_roller_item_num)
                holder.checkBox = returnView.findViewById(R.id.iv_roller_num_checkbox)
                returnView.tag = holder
            } else {
                holder = convertView.tag as NumHolder
                returnView = convertView
            }
            // Recycled rows pass the same ImageView again; the contains check keeps selectList
            // free of duplicates.
            addToSelectList(holder)
            holder.numText!!.text = list[position].toString()
            // mCurSelectId starts at 0, so the first row is drawn checked before any click.
            if (position == mCurSelectId) {
                holder.checkBox!!.setBackgroundResource(R.drawable.live_rb_checked)
            } else {
                holder.checkBox!!.setBackgroundResource(R.drawable.live_rb_checkable)
            }
            return returnView
        }

        fun addToSelectList(holder: NumHolder) {
            if (!selectList.contains(holder.checkBox)) {
                selectList.add(holder.checkBox)
            }
            Log.j(TAG, "mSelectList.size: ${selectList.size}")
        }

        /**
         * A null list is ignored and the current rows stay; otherwise the contents are replaced
         * and the list view redraws.
         */
        fun updateList(list: List<Int>?) {
            if (list == null) {
                return
            }
            this.list.clear()
            this.list.addAll(list)
            Log.j(TAG, "after add view , mList.size: ${this.list.size}")
            notifyDataSetChanged()
        }
    }

    /**
     * Assigned in onViewCreated before loading starts, since the load callback calls updateList on
     * it.
     */
    private lateinit var adapter: MyAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the dialog has no arguments; getInt gives 0 when the key is
        // absent.
        packId = requireArguments().getInt(PACK_ID_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLiveNumBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnUseNum.setOnClickListener(this)
        binding.deleteNumPack.setOnClickListener(this)

        adapter = MyAdapter()
        binding.lvRollerNum.apply {
            // Qualified because inside apply a bare adapter would refer to the list view's own
            // property.
            adapter = this@LiveNumDialog.adapter
            onItemClickListener = AdapterView.OnItemClickListener {
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long,
                ->
                onNumItemClick(parent, view, position, id)
            }
        }
        loadGoodNumPackInfo()
    }

    /**
     * Holds every checkbox any row has shown, so a click can repaint all visible rows at once.
     */
    private val selectList = ArrayList<ImageView?>()          //控制选中状态的辅助列表

    private var hasChooseFlag = false

    private var mCurSelectId: Int = 0

    fun onNumItemClick(
        adapterView: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long,
    ) {
        Log.j(TAG, "onItemClick position: $position")
        Log.j(TAG, "mSelectList.size(): ${selectList.size}")
        // Compares by reference: only the checkbox found inside the clicked row is painted
        // checked, every other registered one unchecked.
        for (imageView in selectList) {
            if (imageView == view.findViewById<View>(R.id.iv_roller_num_checkbox)) {
                imageView?.setBackgroundResource(R.drawable.live_rb_checked)
            } else {
                imageView?.setBackgroundResource(R.drawable.live_rb_checkable)
            }
        }
        // Stored so recycled rows redraw with the right state and so useNum and deleteNumPack send
        // the chosen number.
        mCurSelectId = position
        hasChooseFlag = true           //如果用户点击了某一项，就正式反选操作中的第一项
        Log.j(TAG, "mCurSelectId: $position")
    }

    // 获取靓号礼包中可选的靓号
    private fun loadGoodNumPackInfo() {
        lifecycleScope.launch {
            val parameters = Mobile.uidPackageRequest(user.uid, packId)
            val result = requestResult { NetManager.mobileService.goodNumPackDetail(body = parameters.createStampedRequestBody()) }
            when (result) {
                is HttpResult.Success -> {
                    try {
                        // map runs to completion before addAll, so if any value fails toInt with
                        // NumberFormatException, nothing is added and the list stays as it was.
                        numList.addAll(result.data.numList.map { num -> num.toInt() })
                        adapter.updateList(numList)
                    } catch (e: NumberFormatException) {
                        Timber.d("invalid good num found")
                    }
                }
                is HttpResult.Failure -> {
                    // Only code 500 shows the server message in a toast; other failures and errors
                    // go through dispatchError.
                    if (result.code == 500) {
                        ToastUtil.showShortIfNotEmpty(requireContext().getString(R.string.imi_use_num_failed, result.message))
                    } else {
                        dispatchError(result)
                    }
                }
                is HttpResult.Error -> {
                    dispatchError(result)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Neither button sends anything itself; each opens a confirm dialog whose positive
        // callback starts the request.
        if (v.id == R.id.btn_use_num) {
            showUseConfirm()
        } else if (v.id == R.id.delete_num_pack) {
            showDeleteConfirm()
            // This dialog stays open behind the confirm dialog and closes once the delete
            // succeeds.
        }
    }

    /**
     * 选中并佩戴幸运数字
     */
    private fun useNum() {
        lifecycleScope.launch {
            // mCurSelectId indexes numList; nothing is sent until at least one number has loaded.
            val goodNum = numList.getOrNull(mCurSelectId) ?: return@launch
            val parameters = Mobile.packageGoodsRequest(user.uid, packId, goodNum)
            val result = requestResult { NetManager.mobileService.setGoodNum(body = parameters.createStampedRequestBody()) }
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.showShortIfNotEmpty(requireContext().getString(R.string.imi_use_num_success, numList[mCurSelectId].toString()))
                    viewModel.resetSelectionAndRefreshStore()
                }
                is HttpResult.Failure -> {
                    // Codes 500, 502 and 503 show the server message in a toast; any other failure
                    // code goes to dispatchError.
                    when (result.code) {
                        500,
                        502,
                        503,
                            -> {
                            ToastUtil.showShortIfNotEmpty(requireContext().getString(R.string.imi_use_num_failed, result.message))
                        }
                        else -> {
                            dispatchError(result)
                        }
                    }
                }
                is HttpResult.Error -> {
                    dispatchError(result)
                }
            }
            // Reached after every result, success or not; the early return above skips it, so the
            // dialog stays open while no numbers are loaded.
            dismiss()
        }
    }

    private fun showDeleteConfirm() {
        LiveDialogUtil.showConfirmTextDialog(requireContext(), "确定要舍弃此次选择靓号的机会，并删除仓库中【靓号礼包】么？", "确认舍弃", "再想想") { _, _ ->
            deleteNumPack()
        }
    }

    /**
     * 删除礼包
     */
    private fun deleteNumPack() {
        lifecycleScope.launch {
            // Sends the currently selected number along with the pack id; nothing is sent while
            // numList is empty.
            val goodNum = numList.getOrNull(mCurSelectId) ?: return@launch
            // Built as a plain map, unlike useNum which uses a Mobile helper; these keys become
            // the request body fields.
            val parameters = hashMapOf<String, Any>(
                "uid" to user.uid,
                "pkgId" to packId,
                "goodNum" to goodNum,
            )
            // Unlike useNum, the dismiss call sits inside the block passed to ifSuccessElse, so
            // whether the dialog closes depends on that block running.
            requestResult { NetManager.mobileService.deleteNumPack(body = parameters.createStampedRequestBody()) }
                .ifSuccessElse {
                    viewModel.resetSelectionAndRefreshStore()
                    dismiss()
                }
        }
    }

    private fun showUseConfirm() {
        LiveDialogUtil.showConfirmDialog(
            requireContext(),
            R.string.imi_roller_use_goodnum_prompt,
            R.string.imi_roller_use_goodnum_ok,
            R.string.imi_roller_use_goodnum_cancel,
        ) { _, _ ->
            useNum()
        }
    }

    /**
     * Holds the two views of one row, kept in the row's tag between getView calls.
     */
    class NumHolder {
        var numText: TextView? = null
        var checkBox: ImageView? = null
    }

    companion object {
        const val TAG = "NumDialog"
        const val PACK_ID_KEY = "pack_id"

        /**
         * Use this to create the dialog so onAttach finds PACK_ID_KEY in the arguments.
         */
        fun newInstance(packId: Int): LiveNumDialog {
            val dialog = LiveNumDialog()
            dialog.arguments = bundleOf(PACK_ID_KEY to packId)
            return dialog
        }
    }

}
