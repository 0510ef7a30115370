package app.chat6

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * The seal dialog's views (ivp_common_userinfo_seal_dialog), looked up once by
 * SealDialogFragment.onCreateView: the page dots, close button, price texts and seal pager.
 */
class SealDialogBinding(
    val root: RelativeLayout,
    val dot1: ImageView,
    val dot2: ImageView,
    val close: ImageView,
    val bean: TextView,
    val common: TextView,
    val great: TextView,
    val to: TextView,
    val pager: ViewPager,
)
