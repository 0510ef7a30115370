/*
 * Converts an id-list string into one page of Badges, skipping ids that badgeDao cannot find.
 */
package badge

import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.util.AccountUtils

suspend fun BadgeListViewModel.loadBadgeIds(idList: String, start: Int, size: Int): ArrayList<Badge> {
    val ids = AccountUtils.toIntListOrEmpty(idList)
    // For example, ids 1..10 with start 4 and size 3 give 5, 6 and 7.
    val pagedIds = ids.drop(start).take(size)
    val result = ArrayList<Badge>()
    for (id in pagedIds) {
        val badge = badgeDao.findByBadgeId(id)
        if (badge != null) {
            result.add(badge)
        }
    }
    return result
}
