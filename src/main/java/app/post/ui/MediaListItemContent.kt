/*
 * Draws one item of a lazy list, either a media grid cell or an account row, depending on which
 * constructor built the instance. Each constructor records kind and stores its three extra
 * arguments in the same three untyped fields. invoke casts them back according to kind, so those
 * casts must follow the order in which the constructor assigned them.
 */
package app.post.ui

import accountui.LoginAccountItem
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media

class MediaListItemContent : Function4<Any, Int, Composer, Int, Unit> {

    var kind: Int = 0
    var items: List<Any?> = emptyList()
    /**
     * For kind 0 this holds the media list and for kind 1 the item click callback. context holds
     * the Context or the click callback, and itemWidth holds the Density or the remove callback,
     * in the same way.
     */
    lateinit var callback: Any
    lateinit var context: Any
    lateinit var itemWidth: Any

    // media grid item
    constructor(
        items: ArrayList<*>,
        context: Context,
        mediaList: ArrayList<*>,
        density: Density,
    ) {
        kind = 0
        this.items = items
        this.context = context
        this.callback = mediaList
        this.itemWidth = density
    }

    // account list item
    constructor(
        items: List<Any?>,
        onItemClick: Function1<Any, Unit>,
        onClick: Function1<Any, Unit>,
        onRemove: Function1<Any, Unit>,
    ) {
        kind = 1
        this.items = items
        this.callback = onItemClick
        this.context = onClick
        this.itemWidth = onRemove
    }

    /**
     * p2 is the item's index into items. An index outside the list, or an element of the wrong
     * type for kind, throws.
     */
    override fun invoke(p1: Any, p2: Int, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                val media = items[p2] as Media
                val context = context as Context
                val mediaList = callback as ArrayList<*>
                val density = itemWidth as Density
                val cornerRadius = 10.dp
                // A full-width square clipped to 10 dp corners. A tap runs MediaClickAction with
                // the Context, this index and the media list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.0F)
                        .clip(RoundedCornerShape(cornerRadius))
                        .clickable(onClick = MediaClickAction(context, p2, mediaList, 0)),
                ) {
                    // The same 10 dp radius in whole pixels for the image row. For example, 10 dp
                    // at density 2.5 is 25 px, and toInt drops any fraction.
                    val cornerRadiusPx = with(density) { cornerRadius.toPx() }.toInt()
                    MediaItemRow(media.url, Modifier.fillMaxSize(), cornerRadiusPx, composer = p3)
                }
            }
            else -> {
                val item = items[p2] as AccountInfo
                val onRemove = itemWidth as Function1<Any, Unit>
                val onClick = context as Function1<Any, Unit>
                val onItemClick = callback as Function1<Any, Unit>
                // Both wrappers handed to LoginAccountItem are built with this row's AccountInfo.
                // The first also takes onItemClick and onClick, and the second takes onRemove.
                val onMoreClick = androidx.compose.runtime.e_2(onItemClick, onClick, item, 1)
                val onItemRemove = androidx.compose.runtime.AccountCallback(2, onRemove, item)
                LoginAccountItem(item, onMoreClick, onItemRemove, composer = p3)
            }
        }
    }
}
