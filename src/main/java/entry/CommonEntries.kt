package entry

import app.grade.EntryItem
import com.welvidor.natives.emotion.R

/**
 * The mine page's entries that every user gets, whatever the role. Ids are the ones that
 * MineEntryClickListener opens: 9 family, 10 love, 11 customer service, 14 package, 15 mall,
 * 19 circle.
 */
object CommonEntries {
    val firstEntry get() = EntryItem(9, R.drawable.mine_family_icon, "家族")
    val secondEntry get() = EntryItem(10, R.drawable.ivp_mine_profile_love, "真爱")
    val thirdEntry get() = EntryItem(11, R.drawable.mine_customer_service_icon, "在线客服")
    val fourthEntry get() = EntryItem(14, R.drawable.found_package_icon, "背包")
    val fifthEntry get() = EntryItem(15, R.drawable.found_mall_icon, "商城")
    val sixthEntry get() = EntryItem(19, R.drawable.ic_circle, "圈子")
}
