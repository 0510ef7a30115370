/*
 * Shows the march screen: a value view for each side and a list of troops backed by
 * PetPKTroopAdapter. A tap on a troop hides the info panel and reports that troop, and a long
 * press fills and shows the info panel. setMarchInfo fills the screen first. updateFreeTroop and
 * updateMarchResult then change single rows, found by sn, and the value views in place.
 */
package com.welvidor.natives.ivp.chatroom.petpk

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.core.api.model.NetworkPetPKMarchResult
import databinding.PetPKMarchBinding
import app.image2.ImageLoader
import petpk.FreeTroopInfo
import petpk.PetPKMarchInfo
import petpk.PetPKMarchListener
import petpk.PetPKTroop
import petpk.PetPKTroopAdapter
import util.click

class PetPKMarchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = PetPKMarchBinding.inflate(LayoutInflater.from(context), this, true)

    private val troopsAdapter = PetPKTroopAdapter()

    init {
        troopsAdapter.setOnItemClickListener { view, position ->
            view.click {
                hideMarch()
                // The troop is read from the adapter data at the tapped position when the click
                // helper runs its block.
                listener?.onTroopSelected(troopsAdapter.data[position])
            }
        }
        troopsAdapter.setOnItemLongClickListener { _, position ->
            val troop = troopsAdapter.data[position]
            showTroopInfo(troop)
            // Returning true reports the long press as handled.
            true
        }
        binding.root.setOnClickListener {
            hideMarch()
        }
        binding.troopList.let {
            // With no item animator, notifyItemChanged redraws a row without a change animation.
            it.itemAnimator = null
            it.adapter = troopsAdapter
        }
        binding.marchButton.setOnClickListener {
            it.click {
                listener?.onMarchClick()
            }
        }
    }

    /**
     * Hides only the troop info panel; the list and the buttons stay as they are.
     */
    private fun hideMarch() {
        binding.troopInfoLayout.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showTroopInfo(troop: PetPKTroop) {
        binding.run {
            troopInfoLayout.visibility = View.VISIBLE
            // The icon path is the prefix plus the level, e.g. prefix "icon_" and level 3 give
            // "icon_3.png", so a level change shows a different image.
            ImageLoader.load(troopIcon.context, troopIcon, troop.iconPrefix + troop.level + ".png")
            troopName.text = troop.name
            troopPower.text = "战力：${troop.power}"
            troopCount.text = troop.count.toString()
            troopLevel.text = "等级 ${troop.level}"
            troopDescription.text = troop.description
            troopExtra.text = troop.extra
        }
    }

    fun setMarchInfo(info: PetPKMarchInfo) {
        binding.leftValueView.setPKValue(info.leftValue)
        binding.rightValueView.setPKValue(info.rightValue)
        troopsAdapter.addAll(info.troops)
    }

    var listener: PetPKMarchListener? = null

    /**
     * Only the first troop with the same sn is changed, and an unknown sn is ignored. The data
     * object is changed in place, so only that row is refreshed.
     */
    fun updateFreeTroop(freeTroop: FreeTroopInfo) {
        val index = troopsAdapter.data.indexOfFirst { it.sn == freeTroop.sn }
        if (index != -1) {
            troopsAdapter.data[index].run {
                power = freeTroop.power
                count = freeTroop.count
            }
            troopsAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Each side keeps its current color and type and takes a new value. A side with no value yet,
     * such as before setMarchInfo, is left unchanged.
     */
    fun updateMarchResult(info: NetworkPetPKMarchResult) {
        binding.leftValueView.pkValue?.copy(
            value = info.fightTotal,
        )?.also {
            binding.leftValueView.setPKValue(it)
        }
        binding.rightValueView.pkValue?.copy(
            value = info.giftTotal,
        )?.also {
            binding.rightValueView.setPKValue(it)
        }
        // The troop whose sn equals giftSn gets the new level, which also changes the icon the
        // next time its info is shown.
        val index = troopsAdapter.data.indexOfFirst { it.sn == info.giftSn }
        if (index != -1) {
            troopsAdapter.data[index].run {
                level = info.level
            }
            troopsAdapter.notifyItemChanged(index)
        }
    }
}
