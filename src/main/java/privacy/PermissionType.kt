package privacy

import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

/**
 * A device permission listed on the privacy settings screen: [label] names it in the item and its
 * rules link, and [url] is the page that the link opens.
 */
enum class PermissionType(val label: String) {
    CAMERA("相机"),
    AUDIO("麦克风"),
    STORAGE("存储");

    /** The usage rules of every permission stand on the privacy protection page. */
    val url: String
        get() = UrlHelper.privacyPageUrl()
}
