/*
 * Binds one grid row of a decoration list and picks the model type from the adapter's fixed id: 0
 * is an avatar, 1 a horn, 2 a message border, and any other id a DalvoTecModel. Every branch works
 * on the CarItemViewHolder in the same steps: row background, icon through Glide, name,
 * acquisition tag, VIP badge, equipped marker, and a click listener with a code of its own. The
 * submitted list must hold only the model type that matches id, since each branch casts
 * decoration.model.
 */
package welnovo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.bindings.ChatUtils.setBackgroundByIndex
import app.bindings.ChatUtils.styleTagView
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import app.decoration.ui.CarItemViewHolder
import app.decoration.ui.DecorationListAdapter
import app.chatroom.DispatchClickListener
import app.media2.AppCommonUtils
import app.media2.AppCommonUtils.Companion.bindVipBadge
import app.callback.CallbackHub
import unnamed.ClickRouter

/**
 * WelnoVoFragment creates this with id 0, so its list must contain only WelnoVoModel decorations.
 */
internal class DecorationViewBinder(private val id: Int) : DecorationListAdapter() {
    override fun CarItemViewHolder.bindDecoration(
        i2: Int, decoration: Decoration<*>,
    ) {
        when (id) {
            0 -> {
                val anim = decoration.model as WelnoVoModel
                // i2 is handed on as the index for the row background, and every branch opens with
                // this same call.
                setBackgroundByIndex(i2, topContent)
                val animView = carIcon
                val img = anim.previewImg
                // Glide.with throws when the view's host activity is already destroyed. The
                // exception is only printed, so the name, tags and click listener below are still
                // bound.
                try {
                    Glide.with(animView).load(img).into(animView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val decoName = carName
                decoName.text = anim.name
                val acqu = acquisition
                // Branches 0 and 1 pass a fixed acquisition type of 1, while the border and else
                // branches pass the model's own acquisitionType.
                styleTagView(acqu, anim.simplifiedAcquisitionDesc, 1)
                val carType = carType
                carType.bindVipBadge(anim.tagType)

                val usedView = equipped
                // For avatars, inUse comes from the owned record that loadMyAvatars copies in,
                // while unowned rows keep the catalog's value.
                usedView.visibility = if (anim.inUse) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val itemView = itemView
                // Only this branch uses ClickRouter. The others use DispatchClickListener, and
                // each passes its own code together with this adapter and holder.
                itemView.setOnClickListener(ClickRouter(10, this@DecorationViewBinder, this))
            }

            1 -> {
                // This branch logs the whole decoration, while the border and else branches log
                // only the model.
                CallbackHub.logInfo("decoration: $decoration")
                val horn = decoration.model as HornModel
                setBackgroundByIndex(i2, topContent)
                val hornView = carIcon
                val icon = horn.icon
                try {
                    Glide.with(hornView)
                        .load(icon)
                        .into(hornView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val decoName = carName
                decoName.text = horn.name
                val acqu = acquisition
                styleTagView(acqu, horn.simplifiedAcquisitionDesc, 1)
                val carType = carType
                carType.bindVipBadge(horn.tagType)

                val equipped = equipped
                equipped.visibility = if (horn.inUse) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val itemView = itemView
                itemView.setOnClickListener(
                    DispatchClickListener(5, this@DecorationViewBinder, this)
                )
            }

            2 -> {
                val carImg: ImageView = carIcon
                val border = decoration.model as MessageBorderModel
                CallbackHub.logInfo("$border")
                setBackgroundByIndex(i2, topContent)
                val itemView = itemView
                itemView.setOnClickListener(
                    DispatchClickListener(17, this@DecorationViewBinder, this)
                )
                // A border with id 0 gets a plain ColorDrawable built from a fixed color string
                // instead of an image load.
                if (border.id == 0) {
                    val parseColor = Color.parseColor("#4D0D1123")
                    val colorDrawable = ColorDrawable(parseColor)
                    carImg.setImageDrawable(colorDrawable)
                } else {
                    val icon = border.icon
                    try {
                        Glide.with(carImg)
                            .load(icon)
                            .into(carImg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                val decoName = carName
                decoName.text = border.name
                val carType = carType
                carType.bindVipBadge(border.tagType)
                val equipped = equipped
                equipped.visibility = if (border.inUse) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                styleTagView(acquisition, border.simplifiedAcquisitionDesc, border.acquisitionType)
            }

            else -> {
                val rbg = decoration.model as DalvoTecModel
                CallbackHub.logInfo("$rbg")
                setBackgroundByIndex(i2, topContent)
                val itemView = itemView
                itemView.setOnClickListener(
                    DispatchClickListener(24, this@DecorationViewBinder, this)
                )
                val iconCarView = carIcon
                val icon = rbg.icon
                try {
                    Glide.with(iconCarView)
                        .load(icon)
                        .into(iconCarView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val decoName = carName
                decoName.text = rbg.name
                val carType = carType
                carType.bindVipBadge(rbg.tagType)
                // Here the marker needs both decoration.owned and inUse, while the other branches
                // check inUse alone. Example: owned false with inUse true gives GONE.
                val visibility = if (!decoration.owned || !rbg.inUse) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                equipped.visibility = visibility

                styleTagView(acquisition, rbg.simplifiedAcquisitionDesc, rbg.acquisitionType)
            }
        }
    }


}
