/*
 * Looks up one badge's icon by id through the DAO, giving an empty string when no badge matches.
 */
package app.fire

import com.welvidor.ivp.core.data.dao.BadgeDao

internal class BadgeIconLoader(
    private val badgeDao: BadgeDao,
    private val badgeId: Int,
) {

    suspend fun load(): String {
        return badgeDao.findByBadgeId(badgeId)?.icon.orEmpty()
    }
}
