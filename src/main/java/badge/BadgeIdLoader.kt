package badge

import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.util.buildPayTypeList
import com.welvidor.natives.ivp.common.util.parseIntList

/**
 * Only the start/size page of the parsed ids is looked up. Ids with no stored badge are skipped,
 * so fewer than size badges may come back.
 */
suspend fun BadgeListViewModel.loadBadgeIds(idList: String, start: Int, size: Int): ArrayList<Badge> {
    val ids = idList.parseIntList()
    val pagedIds = buildPayTypeList(ids, start, size = size)
    val result = ArrayList<Badge>()
    for (id in pagedIds) {
        val badge = badgeDao.findByBadgeId(id)
        if (badge != null) {
            result.add(badge)
        }
    }
    return result
}
