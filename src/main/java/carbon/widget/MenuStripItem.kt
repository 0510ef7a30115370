/*
 * Snapshots a MenuItem's id, icon, title, tint, group and flags as a serializable value whose
 * equality rests on id, title and group alone.
 */
package carbon.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MenuItem
import app.util.BundleUtils
import java.io.Serializable

/**
 * An item shown in a [MenuStrip].
 */
open class MenuStripItem(item: MenuItem) : Serializable {
    val id: Int
    val icon: Drawable?
    var enabled: Boolean = true
    var visible: Boolean = true
    val title: CharSequence?
    val tintList: ColorStateList?
    val groupId: Int

    init {
        id = item.itemId
        // A throwing icon getter is swallowed and leaves the item without an icon.
        icon = try {
            item.icon
        } catch (e: Exception) { null }
        title = item.title
        tintList = BundleUtils.getIconTintList(item)
        groupId = item.groupId
        enabled = item.isEnabled
        visible = item.isVisible
    }

    /**
     * Icon, tint and the enabled and visible flags are left out, so changing them keeps two items
     * equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuStripItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (groupId != other.groupId) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = id
        // For id 5, no title and group 0: 5, then 31*5+0=155, then 31*155+0=4805.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + groupId
        return result
    }
}
