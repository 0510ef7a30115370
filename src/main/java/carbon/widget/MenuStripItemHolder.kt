/*
 * Builds and binds one view of a menu strip, with type setting three things together: the layout
 * passed to the superclass, the holder that wraps its views, and how a() reads its data. Types 1
 * and 3 use the tools layouts, and types 2 and 3 bind MenuStripItem. Type 1 and any other type
 * bind checkable ViewState items. The type is fixed per construction, so a() must receive data of
 * the matching kind.
 */
package carbon.widget

import android.view.ViewGroup
import app.chat5.TaggedWrapper
import app.host.TraceLogger
import app.sensitive.DelegateWrapper
import app.shared.ui.PayloadHolder
import app.tint.ColorStateLists
import carbon.R
import qr.VideoStartListener
import text.input.TypedHolder
import z8.c

class MenuStripItemHolder(val parent: ViewGroup, val type: Int) :
    c(parent, when(type) {
        1 -> R.layout.carbon_menustrip_tools_item_checkable
        2 -> R.layout.carbon_menustrip_item
        3 -> R.layout.carbon_menustrip_tools_item
        else -> R.layout.carbon_menustrip_item_checkable
    }) {

    // Each branch wraps views from b() in a holder class that a() later casts back to, so the two
    // when blocks must stay in step; a mismatch throws ClassCastException.
    val binding: Any = when(type) {
        1 -> {
            val box = (b() ?: throw NullPointerException("rootView")) as CheckBox
            // The same CheckBox is passed for both view slots.
            TypedHolder(3, box, box)
        }
        2 -> {
            val view = b()
            val icon = view.findViewById<ImageView>(R.id.carbon_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.carbon_icon))
            val label = view.findViewById<Label>(R.id.carbon_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.carbon_text))
            PayloadHolder(view as LinearLayout, icon, label, 2)
        }
        3 -> {
            val image = (b() ?: throw NullPointerException("rootView")) as ImageView
            TaggedWrapper(2, image, image)
        }
        else -> {
            val box = (b() ?: throw NullPointerException("rootView")) as CheckBox
            VideoStartListener(2, box, box)
        }
    }

    override fun a(data: Any) {
        when(type) {
            1 -> {
                val item = data as ViewState
                val binding = binding as TypedHolder
                val root = binding.first as CheckBox
                val check = binding.second as CheckBox
                // Id and enabled flag are rewritten on every bind, so a recycled view never keeps
                // its previous item's values.
                root.id = item.id
                root.isEnabled = item.enabled
                // A failure to set the tooltip is swallowed, so the rest of the bind still runs.
                try {
                    root.tooltipText = item.title
                } catch (e: Exception) {
                }
                // The listener is replaced on every bind, before the checked state is set, so it holds
                // the item now shown and a recycled bind's listener never writes into its old item.
                check.setOnCheckedChangeListener(DelegateWrapper(item))
                check.isChecked = item.selected
                // Items without their own tint fall back to the theme's icon colours from the
                // parent's context.
                check.setTintList(item.tintList ?: ColorStateLists.getIconColors(parent.context))
            }
            2 -> {
                val item = data as MenuStripItem
                val binding = binding as PayloadHolder
                val root = binding.first as LinearLayout
                val icon = binding.second as ImageView
                val text = binding.third as Label
                root.id = item.id
                root.isEnabled = item.enabled
                icon.setImageDrawable(item.icon)
                icon.setTintList(item.tintList ?: ColorStateLists.getIconColors(parent.context))
                text.text = item.title
                // An item tint colours both icon and label; without one, the label takes the
                // default text colours.
                text.setTextColor(item.tintList ?: ColorStateLists.getTextColors(parent.context))
            }
            3 -> {
                val item = data as MenuStripItem
                val binding = binding as TaggedWrapper
                val root = binding.first as ImageView
                val icon = binding.second as ImageView
                root.id = item.id
                root.isEnabled = item.enabled
                try {
                    root.tooltipText = item.title
                } catch (e: Exception) {
                }
                icon.setImageDrawable(item.icon)
                icon.setTintList(item.tintList ?: ColorStateLists.getIconColors(parent.context))
            }
            else -> {
                val item = data as ViewState
                val binding = binding as VideoStartListener
                val root = binding.first as CheckBox
                val text = binding.second as CheckBox
                root.id = item.id
                root.isEnabled = item.enabled
                // This branch swaps its listener before setting isChecked, in the same order as
                // type 1.
                text.setOnCheckedChangeListener(TraceLogger(item))
                text.isChecked = item.selected
                text.setTintList(item.tintList ?: ColorStateLists.getIconColors(parent.context))
                text.text = item.title.toString()
                text.setTextColor(item.tintList ?: ColorStateLists.getTextColors(parent.context))
            }
        }
    }
}
