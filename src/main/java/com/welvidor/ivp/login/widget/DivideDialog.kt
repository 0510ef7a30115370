/*
 * Shows a two-choice dialog that highlights one of two zone buttons, starting from selectedZone,
 * and reports the tapped choice as 1 or 2 through the listener before closing. selectZone1 and
 * selectZone2 touch the lateinit buttons, so they only work after onCreate has assigned them.
 */
package com.welvidor.ivp.login.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.welvidor.ivp.login.R

class DivideDialog(
    context: Context,
    theme: Int = R.style.imi_DivideDialog,
    private val selectedZone: Int,
    private val listener: DivideListener?
) : Dialog(context, theme) {

    private lateinit var divide1ZoneButton: ImageButton
    private lateinit var divide2ZoneButton: ImageButton

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_divide)

        divide1ZoneButton = findViewById(R.id.divide_1zone_btn)
        divide2ZoneButton = findViewById(R.id.divide_2zone_btn)

        // Any selectedZone above 1 starts with the second button highlighted, so 3 highlights zone
        // 2. A value of 1, 0 or a negative number falls back to the first.
        if (selectedZone > 1) {
            selectZone2()
        } else {
            selectZone1()
        }

        // The click targets are the surrounding layouts, not the image buttons. The highlight is
        // updated first, then a listener, if set, receives the fixed value 1, then the dialog
        // closes.
        findViewById<RelativeLayout>(R.id.rl_1zone).setOnClickListener {
            selectZone1()
            listener?.onZoneSelected(1)
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.rl_2zone).setOnClickListener {
            selectZone2()
            listener?.onZoneSelected(2)
            dismiss()
        }
    }

    /**
     * Only one button carries the selected drawable at a time. selectZone2 swaps the two
     * drawables.
     */
    private fun selectZone1() {
        divide1ZoneButton.setBackgroundResource(R.drawable.ivp_common_divide_select_btn_selected)
        divide2ZoneButton.setBackgroundResource(R.drawable.ivp_common_divide_select_btn)
    }

    private fun selectZone2() {
        divide1ZoneButton.setBackgroundResource(R.drawable.ivp_common_divide_select_btn)
        divide2ZoneButton.setBackgroundResource(R.drawable.ivp_common_divide_select_btn_selected)
    }

    interface DivideListener {
        fun onZoneSelected(zone: Int)
    }
}
