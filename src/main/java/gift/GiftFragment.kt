/*
 * Shows one page of gifts, chosen by the "pos" argument, from the activity-wide GiftViewModel, and
 * updates gift progress when free-gift events arrive. onCreate reads pos. onCreateView registers
 * with EventBus and inflates the binding. onViewCreated builds the adapter and starts observing
 * allGifts. onDestroyView unregisters and drops the binding. The adapter and binding are shared by
 * the observer callback, the event handler and updateEmptyState, so all three depend on running
 * between view creation and destruction.
 */
package gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.cyvenix.GiftAdapter
import app.cyvenix.GiftInfoDiffCallback
import app.ui.LambdaDispatcher
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import app.love.BaseFragment
import app.ui2.LogHolder
import app.ui2.unboxIntOrZero
import com.welvidor.natives.ivp.chatroom.entity.FreeGiftEvent
import com.welvidor.natives.ivp.sdk.databinding.FragmentGiftBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class GiftFragment : BaseFragment() {

    /**
     * activityViewModels gives every fragment in the host activity the same GiftViewModel, so each
     * page reads the same allGifts data.
     */
    val viewModels: GiftViewModel by activityViewModels()
    private lateinit var giftItemAdapter: GiftAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView; the submitList callback checks it before
     * touching views.
     */
    private var binding: FragmentGiftBinding? = null
    var pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key; when arguments is null, the null goes to
        // unboxIntOrZero.
        pos = arguments?.getInt("pos").unboxIntOrZero()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this)
        val viewBinding = FragmentGiftBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHolder.logger.log()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeGift(event: FreeGiftEvent) {
        // Only page 0 reacts. Progress is written into the existing item object, and that row is
        // redrawn with notifyItemChanged instead of submitting a new list.
        if (pos == 0) {
            val checked = giftItemAdapter.currentList
            for (i in checked.indices) {
                val giftInfo = giftItemAdapter.currentList[i] ?: continue
                if (giftInfo.giftId == event.giftId) {
                    giftInfo.progress = event.progress
                    if (::giftItemAdapter.isInitialized) {
                        giftItemAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogHolder.logger.log()
    }

    override fun onStop() {
        super.onStop()
        LogHolder.logger.log()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        giftItemAdapter = GiftAdapter(GiftInfoDiffCallback()).apply {
            selectListener = LambdaDispatcher(23, this@GiftFragment)
        }
        // With no item animator, the frequent notifyItemChanged calls redraw rows without change
        // animations.
        binding!!.giftList.itemAnimator = null
        binding!!.giftList.adapter = giftItemAdapter
        updateEmptyState()
        // Example: values [[a,b],[c]] flatten to [a,b,c], and pos 2 picks c. getOrNull yields null
        // past the last page, and submitList(null) clears the list.
        viewModels.allGifts.observe(
            viewLifecycleOwner,
            Observer { giftInfoList ->
                // The pages of every tab in one flat list; this fragment shows page pos.
                @Suppress("UNCHECKED_CAST")
                giftItemAdapter.submitList(giftInfoList?.values?.flatten()?.getOrNull(pos) as List<GiftInfo>?) {
                    // The callback runs after the list is committed, possibly after the view is
                    // gone, hence the binding check.
                    if (binding != null) updateEmptyState()
                }
            }
        )
    }

    /**
     * Reads the adapter's committed list, so it reflects the last finished submitList; right after
     * the adapter is created the list is empty and the tip shows.
     */
    fun updateEmptyState() {
        val isEmpty = giftItemAdapter.currentList.isEmpty()
        binding!!.giftList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding!!.noGiftTip.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

}
