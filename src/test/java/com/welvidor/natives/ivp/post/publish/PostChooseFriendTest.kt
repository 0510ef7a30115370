package com.welvidor.natives.ivp.post.publish

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Choosing who sees a post (the publish screen's visibility settings, PostVisibilityActivity): "only
 * the chosen friends" opens the chooser (PostChooseFriendActivity) with the mutual friends from the
 * server, and the friend ticked there is named under that choice once done.
 */
@RunWith(RobolectricTestRunner::class)
class PostChooseFriendTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun theTickedFriendIsNamedUnderTheChosenFriendsChoice() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        val followed = server.state.newUser()
        me.following += friend.uid
        friend.following += me.uid
        me.following += followed.uid

        // The publish screen's visibility row opens the settings with no extras.
        val settings = Robolectric.buildActivity(PostVisibilityActivity::class.java).setup()
        settings.get().findViewById<View>(R.id.visible_layout).performClick()
        val opened = shadowOf(settings.get()).nextStartedActivity
        assertEquals(PostChooseFriendActivity::class.java.name, opened.component!!.className)

        val chooser = Robolectric.buildActivity(PostChooseFriendActivity::class.java, opened).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.friend_list)
        fun rows(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 2000)
            return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.nickname)).text.toString() }
        }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf(friend.nickname), rows())
        var row = list.findText(friend.nickname)!!
        while (row.parent !== list) row = row.parent as View
        row.findViewById<CheckBox>(R.id.checkBox).performClick()
        chooser.findViewById<View>(R.id.done).performClick()

        settings.pause().resume()
        assertEquals(friend.nickname, settings.get().findViewById<TextView>(R.id.visible_desc).text.toString())
    }
}
