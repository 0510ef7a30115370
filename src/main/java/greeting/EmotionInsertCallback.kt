/*
 * A two-argument callback for the greeting settings screen, whose branch is fixed by the type
 * given at construction. Type 0 takes an emotion category and an index and writes that emotion's
 * text into the input editor; every other type shows the input view and sets its emotion icon.
 */
package greeting

import android.view.View
import com.welvidor.ivp.core.widget.DoneLabelEditText
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.resource.R
import com.welvidor.rongim.greeting.GreetingSettingActivity
import app.emotion.EmotionUtils

class EmotionInsertCallback(
    private val activity: GreetingSettingActivity,
    private val type: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                // Both arguments are cast without checks, so a first value that is not an
                // EmotionCategory or a second that is not an Int throws ClassCastException.
                val category: EmotionCategory = first as EmotionCategory
                val position: Int = second as Int
                val emotion = category.emotions[position]

                // Emotions from a VIP category are dropped here and nothing is inserted.
                if (with(EmotionUtils) { category.isVipCategory() }) return

                // 输入基本的表情到输入框
                val emotionString = EmotionUtils.buildEmotionText(activity.resources, emotion)
                activity.binding.inputView.run {
                    (getEdit() as DoneLabelEditText).let { editText ->
                        val start = editText.selectionStart
                        // Text goes in at selectionStart, so with a selected range the emotion
                        // lands before it and does not replace it.
                        editText.text?.insert(start, emotionString)
                    }
                }
            }

            else -> {
                activity.binding.inputView.run {
                    visibility = View.VISIBLE
                    emotionIconView.setImageResource(R.drawable.input_emoji_light)
                }
            }
        }
    }
}
