/*
 * Binds one car decoration into a CarItemViewHolder by casting its model to CarModel and filling
 * in the icon, name, type tag, equipped marker and acquisition tag. The valid-days text is shown
 * only when the binder was built with showTag. Clicks pass the holder's current adapter position
 * to itemClickListener.
 */
package app.car

import android.view.View
import app.bindings.ChatUtils
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.CarModel
import app.decoration.ui.CarItemViewHolder
import app.decoration.ui.DecorationListAdapter
import com.welvidor.natives.ivp.user.car.bindCarTag
import app.ui2.LogHolder
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

internal class CarDecorationBinder(private val showTag: Boolean) : DecorationListAdapter() {

    override fun CarItemViewHolder.bindDecoration(position: Int, decoration: Decoration<*>) {
        val car = decoration.model as CarModel

        LogHolder.logger.debug("$car")

        ChatUtils.setBackgroundByIndex(position, topContent)

        itemView.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so it
            // still matches after items move. NO_POSITION, such as during a removal, is ignored.
            val clickedPosition = bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                itemClickListener(clickedPosition)
            }
        }

        // A failure here is printed and does not stop the rest of the binding.
        try {
            Glide.with(carIcon).load(car.icon).into(carIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        carName.text = car.name
        carType.bindCarTag(car.showType, false)

        // The marker is shown only for an owned car that is also in use. If either is false, the
        // marker is hidden.
        equipped.visibility =
            if (decoration.owned && car.isInUse) View.VISIBLE else View.GONE
        ChatUtils.styleTagView(
            acquisition,
            car.simplifiedAcquisitionDesc,
            car.acquisitionType,
        )

        if (showTag) {
            validDays.isVisible = true
            validDays.text = car.validDaysText
        }
    }
}
