/*
 * Shows a fixed table of good-number patterns, each with its obtain and recycle conditions. It
 * also lets the user copy the contact button's text to the clipboard, which confirms with a toast.
 */
package app.invisible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.MultiTypeItemAdapter
import app.ui2.ToastUtils
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.FragmentGoodNumberBinding

class GoodNumberFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy. The !! accesses below rely on it being
     * non-null in between.
     */
    private var binding: FragmentGoodNumberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodNumberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The five rows are hard-coded in rising order of requirement and never come from the
        // server.
        val goodNumList = listOf(
            GoodNum("ABCDEFG   AABBCC", "月充值10000元", "V5收回"),
            GoodNum("AAAAAAA   ABCDEF   AABBC", "月充值30000元", "V7收回"),
            GoodNum("AAAAAA   ABCDE", "月充值60000元", "V8收回"),
            GoodNum("AAAAA", "月充值100000元", "V9收回"),
            GoodNum("AAAA   ABCD", "年充值前三名或累计充值100万", "V10收回")
        )
        binding!!.goodNumberList.adapter = MultiTypeItemAdapter(goodNumList, 20)

        // The copied text is read from the button at click time, so changing the label also
        // changes what gets copied.
        binding!!.copyQq.setOnClickListener {
            IvpApp.getContext().getClipboardManager(
                "qq",
                StringBuilder(binding!!.copyQq.text)
            )
            // The toast is shown right after the clipboard call; this code does not check whether
            // the copy took place.
            ToastUtils.showShortToast(MainApplication.getInstance(), R.string.ivp_copy_success)
        }
    }

}
