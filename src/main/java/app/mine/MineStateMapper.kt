/*
 * Builds the mine page's ordered entry list from the logged-in user's prefs. A role block chosen
 * by auth comes first, then optional share, guest and member-day entries are appended in that
 * fixed order. A new list is built on every call.
 */
package app.mine

import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.SystemUtils
import entry.CommonEntries
import app.grade.EntryItem

class MineStateMapper(viewModel: MineViewModel) : (LoggedInUserPrefs) -> List<EntryItem> {

    override fun invoke(prefs: LoggedInUserPrefs): List<EntryItem> {
        val auth = prefs.basicInfo.auth
        val bigCustomerState = prefs.loggedInInfo.bigCustomerState
        val memberDayOpen = prefs.loggedInInfo.memberDayOpen
        val list = ArrayList<EntryItem>()
        // Authenticated users get entries 12 and 13 ahead of the shared entries. Others get 7,
        // then fourthEntry, then 8. The remaining common entries keep the same order in both
        // blocks.
        val roleEntries = if (auth) {
            mutableListOf(
                EntryItem(12, R.drawable.ivp_mine_profile_live_manager, "直播管理"),
                EntryItem(13, R.drawable.ivp_mine_profile_hostlevel, "主播等级"),
                CommonEntries.fourthEntry,
                CommonEntries.sixthEntry,
                CommonEntries.fifthEntry,
                CommonEntries.firstEntry,
                CommonEntries.secondEntry,
                CommonEntries.thirdEntry,
            )
        } else {
            mutableListOf(
                EntryItem(7, R.drawable.ivp_mine_profile_achievement, "个人成就"),
                CommonEntries.fourthEntry,
                EntryItem(8, R.drawable.ivp_mine_profile_vip, "VIP等级"),
                CommonEntries.sixthEntry,
                CommonEntries.fifthEntry,
                CommonEntries.firstEntry,
                CommonEntries.secondEntry,
                CommonEntries.thirdEntry,
            )
        }
        list.addAll(roleEntries)
        // Entry 16 is left out on special builds.
        if (!SystemUtils.isSpecialBuild()) {
            list.add(EntryItem(16, R.drawable.found_share_icon, "分享"))
        }
        // Any positive state shows entry 17, and its extra flag is true only for state 1. For
        // example, state 2 shows the entry with the flag false, while 0 or a negative state hides
        // it.
        if (bigCustomerState > 0) {
            list.add(EntryItem(17, R.drawable.found_guest_icon, "贵宾认证", bigCustomerState == 1))
        }
        if (memberDayOpen) {
            list.add(EntryItem(18, R.drawable.found_member_icon, "会员日"))
        }
        return list
    }
}
