/*
 * A settings-style row view that inflates a shared item layout into itself. The init block reads
 * the XML attributes once to fill an optional left icon, a name, an introduction line, a
 * description line, a trailing arrow and an optional check box. The introduction, the description
 * and the icon start hidden when their attribute is empty or absent. After construction the public
 * setters overwrite text and visibility one view at a time, and each setter touches only its own
 * view.
 */
package com.welvidor.natives.ivp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ItemCommonBinding
import app.image2.ImageLoader

class CommonItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Binding for the inflated child layout. Every view access goes through it, and the init block
     * assigns it before any setter can run.
     */
    private val views: ItemCommonBinding

    val checkBox: CheckBox
        get() = views.cbCommonItem

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding receives the
        // child's root view rather than this FrameLayout.
        val itemLayout =
            LayoutInflater.from(context).inflate(R.layout.item_common, this, false)
        addView(itemLayout)
        views = ItemCommonBinding.bind(itemLayout)
        val arrow = views.ivCommonItemArrow

        // No default style attribute or style is used. The TypedArray is recycled only after the
        // last read, at the end of this block.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItem, 0, 0)
        val drawableLeft = ta.getResourceId(R.styleable.CommonItem_drawable_left, 0)
        val name = ta.getString(R.styleable.CommonItem_name) ?: ""
        val introduction = ta.getString(R.styleable.CommonItem_introduction) ?: ""
        val desc = ta.getString(R.styleable.CommonItem_desc) ?: ""
        val arrowVisible = ta.getBoolean(R.styleable.CommonItem_arrow_visible, true)
        val showCheckBox = ta.getBoolean(R.styleable.CommonItem_check_box_visible, false)

        // A resource id of 0 means no drawable_left was given, so the icon is removed from the
        // layout instead of showing as an empty space.
        if (drawableLeft == 0) {
            views.ivCommonItemIcon.visibility = View.GONE
        } else {
            views.ivCommonItemIcon.setImageResource(drawableLeft)
        }
        views.tvCommonItemName.text = name
        if (introduction.isNotEmpty()) {
            views.tvCommonItemIntroduction.visibility = View.VISIBLE
        } else {
            views.tvCommonItemIntroduction.visibility = View.GONE
        }
        views.tvCommonItemIntroduction.text = introduction
        if (desc.isNotEmpty()) {
            views.tvCommonItemDesc.visibility = View.VISIBLE
        } else {
            views.tvCommonItemDesc.visibility = View.GONE
        }
        views.tvCommonItemDesc.text = desc
        if (arrowVisible) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
        // The check box overrides the arrow: when both attributes are true, the arrow ends up
        // GONE.
        if (showCheckBox) {
            this.checkBox.visibility = View.VISIBLE
            arrow.visibility = View.GONE
        }

        ta.recycle()
    }

    /**
     * Always shows the description, even for null or empty text, unlike the init block, which
     * hides it when empty.
     */
    fun setDescText(text: CharSequence?) {
        views.tvCommonItemDesc.visibility = View.VISIBLE
        views.tvCommonItemDesc.text = text
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        views.ivCommonItemIcon.visibility = View.VISIBLE
        views.ivCommonItemIcon.setImageResource(drawableRes)
    }

    /**
     * A null or empty URL returns early and leaves the icon's current visibility and image
     * untouched.
     */
    fun setIcon(url: String?) {
        if (url.isNullOrEmpty()) return
        views.ivCommonItemIcon.visibility = View.VISIBLE
        ImageLoader.loadImage(views.ivCommonItemIcon, url)
    }

    fun setIntroduction(introduction: CharSequence) {
        if (introduction.isNotEmpty()) {
            views.tvCommonItemIntroduction.visibility = View.VISIBLE
        } else {
            views.tvCommonItemIntroduction.visibility = View.GONE
        }
        views.tvCommonItemIntroduction.text = introduction
    }

    /**
     * Resolves the string resource through the view's context each time it is called.
     */
    fun setName(@StringRes name: Int) {
        views.tvCommonItemName.text = context.getString(name)
    }

    fun setName(name: String?) {
        views.tvCommonItemName.text = name
    }

    fun setDescText(@StringRes res: Int) {
        views.tvCommonItemDesc.visibility = View.VISIBLE
        views.tvCommonItemDesc.setText(res)
    }
}
