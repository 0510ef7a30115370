/*
 * Shows a bottom-anchored dialog with a transparent background announcing a finished achievement.
 * onAttach copies the icon URL and title from the arguments, and bindViews then loads the icon,
 * sets the title, composes the description and starts a three-second timer. The timer is shared
 * with AchievementDialogClickListener: whichever of the close click or onDestroyView runs first
 * cancels it and clears the field.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.config.BaseDialogFragment
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import app.image2.ImageLoader
import app.ui.ActionTimerTask
import colors.ColorResolver
import java.util.Timer

/**
 * Bottom dialog announcing a completed personal achievement.
 */
class AchievementDialog : BaseDialogFragment() {

    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var descView: TextView

    var iconUrl: String? = null
    var title: String? = null
    var actUrl: String = ""
    var dismissTimer: Timer? = null
    var paused = false

    override fun bindViews(view: View) {
        iconView = view.findViewById(R.id.iv_achieve_dialog_icon)
        titleView = view.findViewById(R.id.tv_achieve_dialog_title)
        descView = view.findViewById(R.id.tv_achieve_dialog_desc)
        dismissTimer = Timer()
        // java.util.Timer runs the task once on its own background thread, 3000 ms after the views
        // are bound.
        dismissTimer?.schedule(ActionTimerTask(3, this), 3000L)
        ImageLoader.loadImage(mContext, iconView, iconUrl)
        titleView.text = title

        // Each segment is followed by a color assignment: white, then achieve_yellow after the
        // title, then white. A null title gives an empty middle segment, and the finished text is
        // read from the class-level buffer after flush.
        SpannableTextBuilder().apply {
            setText("恭喜你完成个人成就")
            foregroundColor = Color.WHITE
            setText(title.orEmpty())
            foregroundColor = ColorResolver.getColor(R.color.achieve_yellow, mContext)
            setText("，可喜可贺！")
            foregroundColor = Color.WHITE
            flush()
            descView.text = SpannableTextBuilder.buffer
        }

        // Mode 0 on the close icon dismisses the dialog; mode 1 on the whole container opens the
        // achievement web page.
        view.findViewById<View>(R.id.iv_achieve_dialog_close)
            .setOnClickListener(AchievementDialogClickListener(this, 0))
        view.findViewById<View>(R.id.cl_achieve_dialog)
            .setOnClickListener(AchievementDialogClickListener(this, 1))
    }

    override val gravity: Int
        get() = Gravity.BOTTOM

    override val layoutId: Int
        get() = R.layout.dialog_achievement

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments both fields stay null, so the icon load gets a null URL and the title
        // shows empty.
        arguments?.run {
            iconUrl = getString("achieve_icon")
            title = getString("achieve_title")
        }
    }

    override val style: Int
        get() = R.style.NoBackgroundDimDialog

    override fun setUpWindow() {
        super.setUpWindow()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissTimer?.let {
            it.cancel()
            dismissTimer = null
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }
}
