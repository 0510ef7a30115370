/*
 * Holds a WeChat webpage share; wxScene selects the WeChat scene it targets.
 */
package share

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText

data class WXWebpage(
    val webpageUrl: String,

    val title: UiText,
    val desc: UiText,
    val image: ImageSource,
    val wxScene: Int,
) : ShareBase()
