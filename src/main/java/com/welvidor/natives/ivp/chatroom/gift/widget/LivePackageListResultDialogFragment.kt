/*
 * Shows a dialog listing the gift items handed to newInstance. The list travels in the arguments
 * bundle under giftListKey and is read back in onAttach. initView then gives it to the recycler's
 * adapter once the view exists, so onAttach must run first. The binding lives only from
 * onCreateView to onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.sdk.databinding.DialogLivePackageListResultBinding

class LivePackageListResultDialogFragment : BaseDialogFragmentKt() {
    private var binding: DialogLivePackageListResultBinding? = null
    private lateinit var itemList: ArrayList<GiftItemInfo>

    companion object {
        const val giftListKey = "gift_list"

        fun newInstance(giftList: ArrayList<GiftItemInfo>): LivePackageListResultDialogFragment {
            return LivePackageListResultDialogFragment().apply {
                arguments = bundleOf(
                    giftListKey to giftList
                )
            }
        }
    }

    private fun initView() {
        getBinding().contentRoot.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.BLACK, Color.parseColor("#9f57e1"))
        )
        val adapter = LiveCyveNixAdapter(itemList)
        getBinding().recycler.setHasFixedSize(false)
        getBinding().recycler.adapter = adapter
        // Dismisses even after the state is saved, where a plain dismiss would throw.
        getBinding().close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the arguments hold no list under giftListKey. This runs before onCreateView,
        // so itemList is set before initView reads it.
        itemList = requireArguments().getParcelableArrayList(giftListKey)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLivePackageListResultBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view from being held. getBinding throws until
        // onCreateView sets it again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun getBinding(): DialogLivePackageListResultBinding = binding!!
}
