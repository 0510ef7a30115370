package app.rank

/**
 * Tab titles of the host's rank screen, in the order of its pages (TabPagerAdapter's default set:
 * fans, love club, guardians).
 */
object RankTabs {
    val titles = arrayOf("粉丝", "真爱团", "守护")
}
