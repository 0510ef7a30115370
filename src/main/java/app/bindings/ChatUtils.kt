package app.bindings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import carbon.widget.TextView
import com.welvidor.natives.ivp.profile.gift.ProfileGiftDetailActivity
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground

/**
 * Small helpers shared by the chat, post and decoration screens: the local follow record, the
 * gift detail page, decoration item styling, highlighted numbers and packed Compose text sizes.
 */
object ChatUtils {
    /** Records [uid] as followed in the local follow list (after the server accepted the follow). */
    @JvmStatic
    fun addFocus(uid: String) = FocusIdDao.addFocusId(uid)

    /** Drops [uid] from the local follow list (after the server accepted the unfollow). */
    @JvmStatic
    fun deleteFocus(uid: String) = FocusIdDao.removeFocusId(uid)

    /** Opens the gift detail page on [gifts] (the page reads them from the "gifts" extra). */
    @JvmStatic
    fun startGiftDetail(context: Context, gifts: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val list = gifts as ArrayList<out Parcelable>
        val intent = Intent(context, ProfileGiftDetailActivity::class.java).putParcelableArrayListExtra("gifts", list)
        // A non-activity context needs a new task to start an activity.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Gives an item's [view] the background colour of its row [position] (the colours repeat). */
    @JvmStatic
    fun setBackgroundByIndex(position: Int, view: View) = view.applyRandomBackground(position)

    /** Shows how a decoration is obtained ([text]) as a tag coloured by [type]; hidden when empty. */
    @JvmStatic
    fun styleTagView(view: TextView, text: String?, type: Int) = view.applyDecorationText(text.orEmpty(), type)

    /** Appends [number] to [builder] in the highlight colour, e.g. the beans won in a red packet. */
    @JvmStatic
    fun appendNumber(builder: SpannableStringBuilder, number: String) {
        val start = builder.length
        builder.append(number)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFB700")), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Asks the user to follow; [onConfirm] runs when the user agrees. */
    @JvmStatic
    fun showFollowDialog(context: Context, onConfirm: () -> Any?) {
        android.app.AlertDialog.Builder(context)
            .setMessage(com.welvidor.natives.emotion.R.string.to_follow)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** [value] sp as a packed Compose TextUnit. */
    @JvmStatic
    fun packInt(value: Int): Long = packFloatBits(SP_UNIT, value.toFloat())

    /** A packed Compose TextUnit: the unit type in the high 32 bits, [value]'s float bits in the low. */
    @JvmStatic
    fun packFloatBits(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The unit-type bits of an sp TextUnit. */
    private const val SP_UNIT = 0x100000000L
}
