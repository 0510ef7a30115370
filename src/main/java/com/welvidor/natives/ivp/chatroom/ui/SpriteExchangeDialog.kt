/*
 * A dialog that lists prop exchange offers. It builds one row for each entry of the reward-gold
 * array, filling the image, the gold text and the sprite reward from parallel resource arrays at
 * the same index. Each row's button passes that index's prop id to the shared gift view model. The
 * bottom padding follows the system bars.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels

import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomSpritePropExchangeBinding

import dagger.hilt.android.AndroidEntryPoint

import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel

@AndroidEntryPoint
class SpriteExchangeDialog : HiltBaseDialogFragment() {
    /**
     * Scoped to the activity, so every fragment of that activity gets the same RoomGiftViewModel
     * instance.
     */
    private val viewModel: RoomGiftViewModel by activityViewModels()
    private var _binding: IvpCommonChatroomSpritePropExchangeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = IvpCommonChatroomSpritePropExchangeBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the content by the bottom system-bar inset so rows clear the navigation bar. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.contentRoot.updatePadding(bottom = systemBars.bottom)
            insets
        }

        setDialogBackground(binding.contentRoot)

        val propTypedArray = resources.obtainTypedArray(R.array.imi_sprite_prop_exchange_prop)
        val rewardSpriteTypeTypeArray =
            resources.obtainTypedArray(R.array.imi_sprite_prop_exchange_reward_sprite_type)
        val awardGold = resources.getStringArray(R.array.imi_sprite_prop_exchange_reward_gold)
        val awardSpriteNum =
            resources.getStringArray(R.array.imi_sprite_prop_exchange_reward_sprite_num)
        val props = resources.getIntArray(R.array.imi_sprite_prop_exchange_id)

        // The reward-gold array sets the row count; every other array must have at least as many
        // entries or indexing throws.
        for (i in awardGold.indices) {
            val item =
                LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange_item, null)
            item.findViewById<ImageView>(R.id.iv_prop)
                .setImageDrawable(propTypedArray.getDrawable(i))
            item.findViewById<TextView>(R.id.tv_award_gold).text = awardGold[i]
            val tvAwardSprite = item.findViewById<TextView>(R.id.tv_award_sprite)
            tvAwardSprite.text = awardSpriteNum[i]
            tvAwardSprite.background = rewardSpriteTypeTypeArray.getDrawable(i)

            item.findViewById<View>(R.id.btn_exchange).setOnClickListener {
                // Captures this iteration's i, so row 2 always exchanges props[2].
                viewModel.exchangeSpriteProp(props[i])
            }

            binding.llContent.addView(item)
        }

        // Recycled only after the loop, because getDrawable needs the typed arrays still open.
        propTypedArray.recycle()
        rewardSpriteTypeTypeArray.recycle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
