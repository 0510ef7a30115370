/*
 * Four ViewPager2 adapters that build page fragments: one page per emotion category, one per mall
 * item from its fragment class, a fixed pair of conversation pages, and one page per gift page
 * taken from a sorted map. Each adapter creates a new fragment when ViewPager2 asks for a
 * position.
 */
package app.emotion

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.EmotionFragment
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import gift.GiftFragment
import com.welvidor.natives.ivp.mainpage.mall.MallItem as InvisibleItem
import com.alibaba.android.arouter.launcher.ARouter

/**
 * One page per emotion category, each backed by its own EmotionFragment.
 */
class MultiPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val emotionList: List<EmotionCategory>,
    private val emotionClickCallback: (category: EmotionCategory, position: Int) -> Unit
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
     * position, so this lookup depends on getItemId not being overridden.
     */
    init {
        // Pages restored from saved state skip createFragment, so they get their page's callback here.
        emotionList.forEachIndexed { position, category ->
            (fm.findFragmentByTag("f$position") as? EmotionFragment)?.onEmotionSelected = { pos -> emotionClickCallback(category, pos) }
        }
    }

    override fun getItemCount(): Int = emotionList.size

    override fun createFragment(position: Int): Fragment {
        val category = emotionList[position]
        return EmotionFragment().apply {
            // bundleOf only accepts the category if it is a type a Bundle can hold; otherwise it
            // throws.
            arguments = bundleOf("emotion_category" to category)
            // The category is captured here, so the fragment only has to report the clicked
            // position.
            onEmotionSelected = { pos -> emotionClickCallback(category, pos) }
        }
    }
}

class MultiPageAdapterActivip(
    fa: MallActivity,
    currentInvisible: FragmentManager,
    private val classLoader: ClassLoader,
    private val list: ArrayList<InvisibleItem>
) : FragmentStateAdapter(fa) {
    /**
     * Pages are built with this manager's fragment factory, not with the factory of the activity
     * that hosts the adapter.
     */
    private val fragments: FragmentManager = currentInvisible

    override fun getItemCount() = list.size

    /**
     * With the default factory, the named class needs a public no-argument constructor.
     */
    override fun createFragment(position: Int): Fragment {
        // Builds the page fragment from the item's fragment class name
        return fragments.fragmentFactory.instantiate(classLoader, list[position].clazz.name)
    }
}

class MultiPageAdapterDeposit(
    fa: Fragment,
    private val roomId: String,
    private val user: RIMUser?
) : FragmentStateAdapter(fa) {

    /**
     * Always two pages: the conversation list first, then a single conversation.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // The casts throw if the route returns nothing or something other than a Fragment.
        val f = if (position == 0) {
            ARouter.getInstance().build("/rong/fragment/conversation_list")
                .withInt("conversation_list_type", 1)
                .navigation() as Fragment
        } else {
            // Without a user the conversation targets the official announcement account
            val targetUser = if (user == null) {
                // The same id, 100, is used as both the numeric and the string identifier.
                IMUser("100".toLong(), "100", nickname = "\u5b98\u65b9\u516c\u544a")
            } else {
                // Copies the room user's fields in constructor order, with userId given both as a
                // number and as a string.
                IMUser(
                    user.userId.toLong(),
                    user.userId.toString(),
                    user.level,
                    user.nickname,
                    user.avatar,
                    user.avatarFrameId,
                    user.vip,
                    user.goodnum,
                    user.richLevel,
                    user.authentication
                )
            }
            ARouter.getInstance().build("/rong/fragment/conversation")
                .withParcelable("target_user", targetUser)
                .withString("roomId", roomId)
                .navigation() as Fragment
        }
        return f
    }
}

class MultiPageAdapterGift(fa: Fragment, giftDataMap: HashMap<Int, List<List<*>>>) : FragmentStateAdapter(fa) {

    /** The map the pages were built from, and the pages (the panel's observer replaces them). */
    val payload = giftDataMap
    /**
     * Built once, when the adapter is constructed; later changes to the map do not reach these
     * pages.
     */
    val items = buildGiftList(giftDataMap)

    companion object {
        // Turns every inner list into one page tagged with its map key. Example: {1: [a, b], 2:
        // [c]} gives [(1, a), (1, b), (2, c)]. Page order follows HashMap iteration, not key
        // order.
        fun buildGiftList(giftDataMap: HashMap<Int, List<List<*>>>): ArrayList<Pair<Int, List<*>>> {
            val giftList = ArrayList<Pair<Int, List<*>>>()
            giftDataMap.entries.forEach { (sort, list) ->
                val pagesWithSort = list.map { page ->
                    Pair(sort, page)
                }
                giftList.addAll(pagesWithSort)
            }
            return giftList
        }
    }

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return GiftFragment().apply {
            // Only the index goes into the arguments; the page's contents are not passed.
            arguments = bundleOf("pos" to position)
        }
    }
}
