/*
 * Shows the user's pack of gifts in a list with a quantity field and two action buttons. The view
 * is inflated by hand, and each child is checked before the binding is built. The view model's
 * gifts LiveData fills the adapter. Tapping an item records its position, which PackClickListener
 * later reads to validate and send an exchange.
 */
package app.norsatia.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.welvidor.ivp.core.base.BaseFragment
import app.ui.MultiTypeItemAdapter
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.sdk.databinding.FragmentNorsatiaPackBinding as LoveMemberBinding
import java.util.ArrayList

@AndroidEntryPoint
class NorsatiaPackFragment : BaseFragment() {
    /**
     * Only non-null between onCreateView and onDestroyView, so every binding!! call must happen
     * while the view exists.
     */
    var binding: LoveMemberBinding? = null

    val viewModel: NorsatiaPackViewModel by viewModels()

    lateinit var packAdapter: MultiTypeItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_norsatia_pack, container, false)

        // Every listed child view must exist, otherwise inflation fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val etGiftNum = requireChild<EditText>(R.id.et_giftNum)
        val ivExchange = requireChild<ImageView>(R.id.iv_exchange)
        val ivGetConch = requireChild<ImageView>(R.id.iv_get_conch)
        val llBottomBar = requireChild<LinearLayout>(R.id.ll_bottomBar)
        val recyclerNorsatiaPack = requireChild<RecyclerView>(R.id.recycler_norsatia_pack)
        val tvConch = requireChild<TextView>(R.id.tv_conch)
        val tvGiftNum = requireChild<TextView>(R.id.tv_gift_num)
        val tvPrice = requireChild<TextView>(R.id.tv_price)
        // The layout root must be a FrameLayout, or this cast throws.
        val root = view as FrameLayout
        binding = LoveMemberBinding(
            root,
            etGiftNum,
            ivExchange,
            ivGetConch,
            llBottomBar,
            recyclerNorsatiaPack,
            tvConch,
            tvGiftNum,
            tvPrice,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and gets its rows only from the gifts observer below.
        packAdapter =
            MultiTypeItemAdapter(ArrayList(), 27).apply {
                // The click reads the gift from the adapter's current data at that position, so
                // the list must still hold the item that was tapped.
                setOnItemClickListener { _, position ->
                    showGift(position, packAdapter.getData()[position] as NorsatiaStoreGift)
                }
            }
        binding!!.recyclerNorsatiaPack.adapter = packAdapter
        // Action 0 opens the conch exchange and action 1 exchanges the selected gift. See
        // PackClickListener.
        binding!!.ivGetConch.setOnClickListener(PackClickListener(this , 0))
        binding!!.ivExchange.setOnClickListener(PackClickListener(this , 1))

        // Registered before loadGifts so the first result is observed. It is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.gifts.observe(viewLifecycleOwner) { list -> packAdapter.addAll(list) }
        viewModel.loadGifts()
    }

    /**
     * Prefills the quantity field with the full owned count and stores the position in lastPos,
     * which the exchange button uses.
     */
    fun showGift(selectedPosition: Int , itemData: NorsatiaStoreGift) {
        binding!!.tvPrice.text = getString(R.string.imi_fruit2_gift_price_desc , itemData.giftPrice.toString())
        binding!!.etGiftNum.setText(itemData.giftNum.toString())
        viewModel.lastPos = selectedPosition
        // 关联 norsatia 的背包里的索引 ， 还是操作同一个索引
        (host as NorsatiaActivity?)?.mPackItemPos = selectedPosition
    }
}
