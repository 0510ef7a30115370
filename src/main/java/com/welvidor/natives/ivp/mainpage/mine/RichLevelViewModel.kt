/*
 * Turns the level and coin arguments, read from SavedStateHandle under the keys newInstance
 * writes, into the texts and progress the dialog shows; a required coin of 0 or less marks the top
 * level.
 */
package com.welvidor.natives.ivp.mainpage.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welvidor.ivp.core.util.CombinedLiveData
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RichLevelViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val level = savedStateHandle.getLiveData<Int>("rich_level")

    private val currentCoin: LiveData<Long> = savedStateHandle.getLiveData("rich_current")

    private val requiredCoin: LiveData<Long> = savedStateHandle.getLiveData("rich_next")

    val hasNextLevel = requiredCoin.map { requiredCoin ->
        requiredCoin > 0
    }

    val nextLevelName: LiveData<String> = level.map { level ->
        "下一级[${UserLevelUtils.getRichLevelName(level + 1)}]"
    }

    /**
     * Coins still needed, with a missing current value counted as 0: above 1,000,000 they are
     * shown in 万 by integer division, so 2,345,678 gives 234万.
     */
    val requiredCoin2 = CombinedLiveData(currentCoin, requiredCoin) { currentCoin, requiredCoin ->
        val needed = if (requiredCoin != null) requiredCoin - (currentCoin ?: 0L) else 0L
        if (needed > 1_000_000) {
            "${needed.div(10000)}万"
        } else {
            "$needed"
        }
    }

    val progress = CombinedLiveData(currentCoin, requiredCoin) { currentCoin, requiredCoin ->
        if (currentCoin != null && requiredCoin != null) {
            if (requiredCoin > 0) {
                // The percent is computed in integers before conversion, so 250 of 1000 gives 25f.
                currentCoin.times(100).div(requiredCoin).toFloat()
            } else {
                // The top level shows a full bar.
                100f
            }
        } else {
            // If either value is missing, the bar is empty.
            0f
        }
    }

    val upgradeHint: LiveData<String> = requiredCoin.map { requiredCoin ->
        if (requiredCoin > 0) "升级还需金豆" else "已经升到顶级"
    }

}
