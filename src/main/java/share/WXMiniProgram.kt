/*
 * Holds a WeChat mini-program share; its title and description are dynamic strings.
 */
package share

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText

data class WXMiniProgram(
    val webpageUrl: String,
    val title: UiText.DynamicString,
    val desc: UiText.DynamicString,
    val image: ImageSource.Url,
    val path: String,
) : ShareBase()
