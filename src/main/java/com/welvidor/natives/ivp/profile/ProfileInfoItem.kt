/*
 * Labelled profile row built from XML: it inflates its own layout into itself, takes label text
 * and a divider toggle from ProfileInfoItem attributes, and hides itself when setDetail gets no
 * text.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvidor.natives.ivp.R
import zf.ViewProfileInfoItemBinding

class ProfileInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewProfileInfoItemBinding =
        ViewProfileInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoItem)
        // Styleable indices: 1 is the label text, 0 toggles the bottom divider line
        val label = ta.getString(1)
        // Defaults to true, so the divider shows unless the attribute turns it off.
        val showDividerLine =
            ta.getBoolean(0, true)

        binding.infoBottomLine.visibility = if (!showDividerLine) GONE else VISIBLE
        binding.infoTitle.text = label

        ta.recycle()
    }

    fun setDetail(detail: String?) {
        binding.infoDetail.run {
            if (detail.isNullOrEmpty()) {
                // Null or empty hides the whole row, not just the detail text; a later non-empty
                // value shows it again.
                this@ProfileInfoItem.visibility = GONE
            } else {
                this@ProfileInfoItem.visibility = VISIBLE
                text = detail
            }
        }
    }
}
