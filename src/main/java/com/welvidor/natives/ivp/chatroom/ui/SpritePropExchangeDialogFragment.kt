/*
 * Builds a dialog that lists sprite prop exchange offers from parallel resource arrays, with one
 * inflated row per offer. Each row's exchange button sends that row's exchange id to the
 * activity-scoped RoomGiftViewModel. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated fills the rows once per view creation. newInstance puts the
 * room id into the arguments bundle.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomSpritePropExchangeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpritePropExchangeDialogFragment : Hilt_SpritePropExchangeDialogFragment() {

    companion object {

        /**
         * The room id goes into the arguments Bundle under the key "roomId", so the framework
         * restores it when it re-creates the fragment.
         */
        fun newInstance(roomId: String): SpritePropExchangeDialogFragment {
            return SpritePropExchangeDialogFragment().apply {
                arguments = bundleOf("roomId" to roomId)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the Binding getter throws
     * IllegalStateException if used outside that window.
     */
    private var binding: IvpCommonChatroomSpritePropExchangeBinding? = null
    /**
     * Scoped to the host activity, so exchange requests reach the same ViewModel instance that the
     * activity and its other fragments share.
     */
    private val roomGiftViewModel: RoomGiftViewModel by activityViewModels()

    private val Binding get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            IvpCommonChatroomSpritePropExchangeBinding.inflate(inflater, container, false).also {
                binding = it
            }.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to avoid holding a
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDialogBackground(Binding.contentRoot)
        populateExchangeItems()
    }

    @SuppressLint("InflateParams")
    private fun populateExchangeItems() {
        val propDrawableArray =
            resources.obtainTypedArray(R.array.imi_sprite_prop_exchange_prop)
        val rewardSpriteBgArray =
            resources.obtainTypedArray(R.array.imi_sprite_prop_exchange_reward_sprite_type)
        val rewardGoldArray =
            resources.getStringArray(R.array.imi_sprite_prop_exchange_reward_gold)
        val rewardSpriteNumArray =
            resources.getStringArray(R.array.imi_sprite_prop_exchange_reward_sprite_num)
        val exchangeIdArray = resources.getIntArray(R.array.imi_sprite_prop_exchange_id)
        // The row count comes from the gold array, and every other array is read at the same
        // index, so all arrays must have at least that many entries in matching order. For
        // example, row 2 uses the third drawable, gold text, sprite count and id.
        repeat(rewardGoldArray.size) { index ->
            val exchangeItem = LayoutInflater.from(context)
                .inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange_item, null)
            exchangeItem.findViewById<ImageView>(R.id.iv_prop)
                .setImageDrawable(propDrawableArray.getDrawable(index))
            exchangeItem.findViewById<TextView>(R.id.tv_award_gold).text = rewardGoldArray[index]
            exchangeItem.findViewById<TextView>(R.id.tv_award_sprite).apply {
                text = rewardSpriteNumArray[index]
                background = rewardSpriteBgArray.getDrawable(index)
            }
            exchangeItem.findViewById<View>(R.id.btn_exchange).setOnClickListener {
                // The lambda captures this row's index, so each button sends only its own exchange
                // id.
                roomGiftViewModel.exchangeSpriteProp(exchangeIdArray[index])
            }
            Binding.llContent.addView(exchangeItem)
        }
        // Recycled only after the loop because getDrawable is called on both TypedArrays inside
        // it; the string and int arrays are plain arrays and need no recycling.
        propDrawableArray.recycle()
        rewardSpriteBgArray.recycle()
    }
}
