package media

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.chat2.ChatScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the "arg_items" choices; a tap dismisses it and hands the chosen index to
 * [callback].
 */
class MediaSelectBottomSheet : BottomSheetDialogFragment() {

    var callback: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val items = arguments?.getStringArrayList("arg_items").orEmpty()
        items.forEachIndexed { index, item ->
            list.addView(TextView(requireContext()).apply {
                text = item
                gravity = Gravity.CENTER
                minHeight = (50 * resources.displayMetrics.density).toInt()
                setOnClickListener { ChatScreen(19, this@MediaSelectBottomSheet).invoke(index) }
            })
        }
        return list
    }
}
