package app.firstcharge

import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one VIP grade row (ivp_pay_grade_charge_item_layout), looked up once when the row is
 * inflated and kept in the row's tag.
 */
class GradeViewHolder {
    lateinit var titleText: TextView
    lateinit var button: TextView
    lateinit var icon1: ImageView
    lateinit var icon2: ImageView
    lateinit var icon3: ImageView
    lateinit var icon4: ImageView
    lateinit var icon5: ImageView
}
