package com.welvidor.rongim.follow

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.emotion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A row of the new-follower reminders (FollowMessageAdapter): the follower's level badges and the greet button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowReminderRowTest {
    private val parent = RecyclerView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        .apply { layoutManager = LinearLayoutManager(context) }

    private fun FollowMessageAdapter.row(position: Int): RecyclerViewHolder =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }

    private fun RecyclerViewHolder.badge(id: Int): Int = shadowOf(itemView.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun badgesFollowTheLevelsAndOnlyAnUngreetedFollowerCanBeGreeted() {
        val fresh = FollowMsg(id = 1, userId = 7, nickname = "新朋友", vip = 3, richLevel = 40, selfUserId = 1)
        val greeted = FollowMsg(id = 2, userId = 8, vip = 0, richLevel = 2, hasGreet = true, selfUserId = 1)
        val greets = mutableListOf<FollowMsg>()
        val adapter = FollowMessageAdapter(listOf(fresh, greeted)) { greets += it }

        val first = adapter.row(0)
        assertEquals(R.drawable.ivp_common_vip3, first.badge(com.welvidor.rongim.R.id.vip_level))
        // Rich levels above the last drawn badge show the last one.
        assertEquals(R.drawable.ivp_grade_icon_rich_34, first.badge(com.welvidor.rongim.R.id.rich_level))
        val greet = first.itemView.findViewById<Button>(com.welvidor.rongim.R.id.greet)
        assertTrue(greet.isEnabled)
        greet.performClick()
        assertEquals(listOf(fresh), greets)

        val second = adapter.row(1)
        assertEquals(R.drawable.ivp_common_vip0, second.badge(com.welvidor.rongim.R.id.vip_level))
        assertEquals(R.drawable.ivp_grade_icon_rich_2, second.badge(com.welvidor.rongim.R.id.rich_level))
        assertFalse(second.itemView.findViewById<Button>(com.welvidor.rongim.R.id.greet).isEnabled)
    }
}
