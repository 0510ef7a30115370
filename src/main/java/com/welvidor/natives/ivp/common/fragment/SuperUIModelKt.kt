package com.welvidor.natives.ivp.common.fragment

import com.welvidor.ivp.core.api.model.NetFirstChargeInfo

/**
 * The VIP packages (the reply names each by its package id), in VIP-level order as the list shows
 * them, and their buy states for levels 1..11 at indices 0..10.
 */
fun NetFirstChargeInfo.toSuperUIModel(): SuperUIModel {
    val packs = with(vipCanBuyPkg) {
        listOf(
            86 to `86`, 87 to `87`, 88 to `88`, 89 to `89`, 90 to `90`, 91 to `91`,
            92 to `92`, 93 to `93`, 94 to `94`, 95 to `95`, 102 to `102`,
        )
    }.map { (id, pack) ->
        SuperPack(id, pack.buyLimit, pack.imgResource.toMutableList(), pack.version, pack.vipLevel)
    }.sortedBy { it.vipLevel }
    val states = with(vipCanBuyPkgInfo) {
        arrayListOf(get1, get2, get3, get4, get5, get6, get7, get8, get9, get10, get11)
    }
    return SuperUIModel(packs.toMutableList(), states, nextVip, saveVipGold)
}
