package com.welvidor.natives.ivp.love

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.love.RankAdapter
import com.welvidor.rongim.greeting.GreetingSettingActivity
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The love club's rank list (RankAdapter): the first three places as medals, the others as text, and each member's club level. */
@RunWith(RobolectricTestRunner::class)
class LoveRankTest {
    @After
    fun resetApp() = AppTestKit.reset()

    // The rows' avatar views are Hilt views: the list sits on one of the app's Hilt screens.
    private val parent by lazy {
        RecyclerView(Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get())
            .apply { layoutManager = LinearLayoutManager(context) }
    }

    private fun RankAdapter.row(position: Int): View =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }.itemView

    @Test
    fun placesAndClubLevelsShowAsTheirRanksSay() {
        val adapter = RankAdapter(false)
        adapter.addAll(listOf(
            NetworkLoveBean(rank = "1", loveLv = 3, loveName = "星河"),
            NetworkLoveBean(rank = "5", loveLv = 0, loveName = "星河"),
            NetworkLoveBean(rank = "0", loveLv = 2),
        ))

        val first = adapter.row(0)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_item_love_rank_place).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_item_love_rank_place).visibility)
        assertEquals("星河 Lv.3", first.findViewById<TextView>(R.id.tv_item_love_member_level).text.toString())

        val fifth = adapter.row(1)
        assertEquals(View.GONE, fifth.findViewById<View>(R.id.iv_item_love_rank_place).visibility)
        assertEquals("5", fifth.findViewById<TextView>(R.id.tv_item_love_rank_place).text.toString())
        assertEquals(View.GONE, fifth.findViewById<View>(R.id.tv_item_love_member_level).visibility)

        val unranked = adapter.row(2)
        assertEquals("-", unranked.findViewById<TextView>(R.id.tv_item_love_rank_place).text.toString())
        assertEquals("Lv.2", unranked.findViewById<TextView>(R.id.tv_item_love_member_level).text.toString())
    }
}
