/*
 * Holds the two images a main tab shows, one unselected and one selected.
 */
package com.welvidor.natives.ivp.mainpage.tab

import com.welvidor.ivp.core.ImageSource

data class MainTab(
    val offIcon: ImageSource,
    val onIcon: ImageSource,
)
