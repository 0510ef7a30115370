/*
 * MultiItemAdapter backs three unrelated list views with one BaseAdapter, and the constructor used
 * fixes kind and data for good. Kind 0 shows seal images from an IntArray, kind 1 shows emcee
 * cards from an ArrayList assigned to data after construction, and kind 2 shows text rows from a
 * bottom-sheet builder. Every method switches on kind and casts data to that kind's type, so data
 * must never hold a different type. getView reuses convertView by keeping a holder in the view's
 * tag.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.family.FamilyInviteViews
import app.love.IndexedClickListener
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.NetFamilyEmcee
import com.welvidor.natives.ivp.sdk.R
import dialog.TextViewHolder

class MultiItemAdapter : BaseAdapter {
    // Do not confuse with ListAdapter, it is only a custom BaseAdapter
    @JvmField
    val kind: Int

    /**
     * For kind 1 this starts as null and must be set to an ArrayList<NetFamilyEmcee>. Until then,
     * getCount reports 0 rows.
     */
    @JvmField
    var data: Any? = null

    /**
     * The no-argument constructor selects kind 1, the emcee grid.
     */
    constructor() : super() {
        kind = 1
    }

    constructor(data: IntArray) : super() {
        kind = 0
        this.data = data
    }

    constructor(binding: SimpleBottomSheet.BottomListSheetBuilder) : super() {
        kind = 2
        data = binding
    }

    /**
     * This returns null while data is null, and throws IndexOutOfBoundsException for a position
     * past the list's end. It is only valid for kind 1, because other kinds' data fails the cast.
     */
    fun getEmcee(position: Int): NetFamilyEmcee? {
        return (data as ArrayList<NetFamilyEmcee>?)?.get(position)
    }

    override fun getCount(): Int = when (kind) {
        0 -> (data as IntArray).size
        1 -> (data as ArrayList<NetFamilyEmcee>?)?.size ?: 0
        else -> (data as SimpleBottomSheet.BottomListSheetBuilder).items.size
    }

    override fun getItem(position: Int): Any? {
        return when (kind) {
            0 -> (data as IntArray)[position]
            1 -> getEmcee(position)
            else -> (data as SimpleBottomSheet.BottomListSheetBuilder).items[position]
        }
    }

    /**
     * Kind 2 rows all share id 0, while kinds 0 and 1 use the position as the id.
     */
    override fun getItemId(position: Int): Long {
        return when (kind) {
            0 -> position.toLong()
            1 -> position.toLong()
            else -> 0L
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> {
                var view = convertView
                val holder: ImageViewHolder

                // The first time a row is built, the layout is inflated and its holder is cached
                // in the tag. Recycled rows skip the findViewById lookups.
                if (view == null) {
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.ivp_common_room_seal_gridview_item, parent, false)

                    holder = ImageViewHolder()
                    holder.imageView = view.findViewById(R.id.iv_sealItem)
                    view.tag = holder
                } else {
                    holder = view.tag as ImageViewHolder
                }

                val seal = (data as IntArray)[position]
                holder.imageView?.let { it.loadSealImage(seal) }
                return view
            }
            1 -> {
                var view = convertView
                val holder: FamilyInviteViews

                if (view == null) {
                    holder = FamilyInviteViews()
                    // Unlike kinds 0 and 2, this layout is inflated without a parent, so the
                    // root's layout_ attributes are not applied.
                    view = View.inflate(
                        parent.context,
                        com.welvidor.natives.emotion.R.layout.ivp_common_item_family_zhubo_grid_item,
                        null
                    )

                    holder.apply {
                        avatar = view.findViewById(com.welvidor.natives.emotion.R.id.emcees_avatar)
                        name = view.findViewById(com.welvidor.natives.emotion.R.id.emcees_name)
                        detail = view.findViewById(com.welvidor.natives.emotion.R.id.emcees_roomPeople)
                    }

                    view.tag = holder
                } else {
                    holder = view.tag as FamilyInviteViews
                }

                val imageView = holder.avatar!!
                // The !! throws when data is null, and get throws when the position is out of
                // range.
                val imgUrl = getEmcee(position = position)!!.imgUrl

                // A Glide call that throws is only printed, and the name and count are still
                // filled in below.
                try {
                    Glide.with(imageView).load(imgUrl).into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                holder.name!!.text = getEmcee(position = position)!!.nickName
                holder.detail!!.text = getEmcee(position = position)!!.roomPeople.toString()

                holder.name!!.isSelected = true
                holder.detail!!.isSelected = true

                return view
            }
            else -> {
                val bindingTyped = data as SimpleBottomSheet.BottomListSheetBuilder
                // This local data shadows the field and holds only the bottom-sheet item for this
                // position.
                val data = bindingTyped.items[position]
                var view = convertView

                val holder = if (view == null) {
                    val viewHolder = TextViewHolder()

                    // The row is inflated with the builder's context rather than the parent's
                    // context.
                    view = LayoutInflater.from(bindingTyped.context)
                        .inflate(com.welvidor.ivp.core.R.layout.item_bottom_sheet_list, parent, false)
                    viewHolder.textView = view.findViewById(com.welvidor.ivp.core.R.id.bottom_dialog_list_item_title)

                    view.tag = viewHolder
                    viewHolder
                } else {
                    view.tag as TextViewHolder
                }

                holder.textView.text = data.text
                // The text and row are re-enabled on every bind, so a recycled row never keeps an
                // earlier disabled state.
                holder.textView.isEnabled = true
                view.isEnabled = true
                // A fresh listener is attached on every bind, carrying this adapter, the position
                // and the item, so recycled rows never report a stale position.
                view.setOnClickListener(IndexedClickListener(this, position, data))
                return view
            }
        }
    }
}
