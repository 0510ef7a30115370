/*
 * A fragment that shows the gift items passed in its arguments under "gift_list". The list sits on
 * a top-to-bottom gradient from black to purple, with a close button that dismisses it. The
 * binding lives only between onCreateView and onDestroyView.
 */
package app.cyvenix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.BundleUtils
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.sdk.databinding.DialogLivePackageListResultBinding

class CyveNixListDialog : BaseFragment() {
    private var binding: DialogLivePackageListResultBinding? = null

    // 背包礼物列表
    private lateinit var itemList: ArrayList<GiftItemInfo>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The list is read once on attach; the !! throws if the arguments hold no "gift_list"
        // entry.
        itemList = BundleUtils.getParcelableList(requireArguments(), "gift_list", GiftItemInfo::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogLivePackageListResultBinding.inflate(inflater, container, false).also {
            // Kept so onViewCreated can reach the views; cleared in onDestroyView so the destroyed
            // view is not held.
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val colors = intArrayOf(
            Color.BLACK,
            Color.parseColor("#9f57e1")
        )
        val bg = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding!!.contentRoot.background = bg

        val packageGiftAdapter = PackageGiftAdapter(itemList)
        binding!!.recycler.setHasFixedSize(false)
        binding!!.recycler.adapter = packageGiftAdapter

        binding!!.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
