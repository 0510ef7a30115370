/*
 * Carries a QQ share: page link, title, description, image URL and target.
 */
package share

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText

data class QQ(
    val webpageUrl: String,
    val title: UiText,
    val desc: UiText,
    val image: ImageSource.Url,
    val type: ShareTarget,
) : ShareEvent()
