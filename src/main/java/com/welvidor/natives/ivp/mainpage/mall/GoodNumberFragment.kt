/*
 * Shows a fixed table of good-number tiers and a button that copies a service contact string to
 * the clipboard. The view binding is created in onCreateView and cleared in onDestroy.
 * onViewCreated then fills the list through GoodNumAdapter and wires the copy button, and both
 * steps read the binding.
 */
package com.welvidor.natives.ivp.mainpage.mall

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.databinding.FragmentGoodNumberBinding

class GoodNumberFragment : Fragment() {

    private var _binding: FragmentGoodNumberBinding? = null
    /**
     * Throws if it is read while _binding is null, which is before onCreateView or after
     * onDestroy.
     */
    private val binding: FragmentGoodNumberBinding
        get() = _binding!!

    companion object {
        fun newInstance(): GoodNumberFragment {
            return GoodNumberFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding, which is set by this point because onCreateView has already
        // run.
        loadGoodNumbers()
        setupCopyButton()
    }

    private fun loadGoodNumbers() {
        // The rows are built in code, with no request. Several patterns share one row by joining
        // them with three spaces, so "AAAA" and "ABCD" show as "AAAA   ABCD".
        val list = listOf(
            GoodNum("ABCDEFG" + "   " + "AABBCC", "月充值10000元", "V5收回"),
            GoodNum("AAAAAAA" + "   " + "ABCDEF" + "   " + "AABBC", "月充值30000元", "V7收回"),
            GoodNum("AAAAAA" + "   " + "ABCDE", "月充值60000元", "V8收回"),
            GoodNum("AAAAA", "月充值100000元", "V9收回"),
            GoodNum("AAAA" + "   " + "ABCD", "年充值前三名或累计充值100万", "V10收回")
        )
        val adapter = GoodNumAdapter(list)
        binding.goodNumberList.adapter = adapter
    }

    private fun setupCopyButton() {
        binding.copyQq.setOnClickListener {
            // The safe cast gives null when there is no activity or when the service is not a
            // ClipboardManager. In that case the tap copies nothing and shows no toast.
            val clipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboardManager != null) {
                // The clip has no label, and its text is the service_qq string resource.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        getString(R.string.service_qq)
                    )
                )
                ToastUtil.showShortIfNotEmpty("复制成功")
            }
        }
    }

}
