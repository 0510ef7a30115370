package app.reward

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.gift.Event
import app.gift.Success
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.post.Post
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rewarding a post with a gift from its reward panel (RewardFragment's view model): the gift is paid
 * from the balance and the panel gets the reward row; with too low a balance it offers a recharge.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class PostRewardTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aRewardIsPaidAndTooLowABalanceAsksForARecharge() {
        val me = AppTestKit.signIn(server)
        val author = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"hello\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val stored = server.state.posts.values.single()
        val gift = server.state.gifts.first { it.price > 5 }
        me.balance = gift.price + 5L
        val post = Post(0, "", 0, emptyList(), 0, false, "hello", stored.id.toInt(), false, false, 0, false, 0, 0,
            "", 0, emptyList(), null, 0, "", "", author.uid, 0, emptyList(), 0, false, false, false, false, null, false)
        val item = SocialGiftItem(gift.sn, gift.price, gift.name, 0, 0, gift.category, 0, 0, "", 0, 0, 0, 0, limitCircleLevel = 0)
        val model = AppTestKit.viewModel(AccountDialog::class.java, "post" to post)
        val rewards = mutableListOf<Event>()
        val prompts = mutableListOf<Boolean>()
        val collectors = listOf(
            GlobalScope.launch(Dispatchers.Unconfined) { model.rewardEvent.collect { rewards += it } },
            GlobalScope.launch(Dispatchers.Unconfined) { model.promptEvent.collect { prompts += it } },
        )

        model.deliverGift(item)
        waitFor { rewards.isNotEmpty() }
        val row = (rewards.single() as Success).reward
        assertEquals(me.uid to gift.sn, row.userId to row.giftSn)
        assertEquals(5L, me.balance)
        assertEquals(gift.price.toLong(), stored.rewards)

        model.deliverGift(item)
        waitFor { prompts.isNotEmpty() }
        assertEquals(listOf(true), prompts)
        assertEquals(5L, me.balance)
        assertEquals(1, rewards.size)
        collectors.forEach { it.cancel() }
    }
}
