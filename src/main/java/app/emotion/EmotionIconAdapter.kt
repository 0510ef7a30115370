/*
 * Shows a list of drawable resource ids as square icons, iconSize pixels on each side, in the
 * item_emotion layout.
 */
package app.emotion

import android.content.res.Resources
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import app.ui2.DimensionUtil
import app.ui2.LogHolder

class EmotionIconAdapter(
    private val iconSize: Int,
    private val icons: ArrayList<Int>
) : BaseListAdapter<Int>(icons) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_emotion

    /**
     * Reads the resource from icons by position rather than from data; if the id is missing, the
     * error is logged and the view's background is left unchanged.
     */
    override fun bindData(holder: SparseViewHolder, position: Int, data: Int) {
        holder.getView<ImageView>(R.id.emotion_icon)!!.apply {
            DimensionUtil.setSize(this, iconSize, iconSize)
            try {
                setBackgroundResource(icons[position])
            } catch (e: Resources.NotFoundException) {
                LogHolder.logger.e()
            }
        }
    }
}
