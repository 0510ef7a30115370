package com.welvidor.natives.ivp.mainpage.mall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.util.ToastUtil

class InvisibleCardViewModel : ViewModel() {

    /**
     * Starts enabled with the buy label. loadCardStatus sets the same values again.
     */
    val cardAvailable = MutableLiveData(true)
    val statusText = MutableLiveData("购买隐身卡")

    fun loadCardStatus() {
        cardAvailable.value = true
        statusText.value = "购买隐身卡"
    }

    fun buyInvisibleCard() {
        ToastUtil.showShortIfNotEmpty("待实现")
    }

}
