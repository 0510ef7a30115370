package profile

/**
 * The profile pager's tabs, with the titles the tab row shows.
 */
enum class ProfileTab(val title: String) {
    Data("资料"),
    Post("动态"),
    Gallery("作品集"),
}
