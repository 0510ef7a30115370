/*
 * View model extensions that forward version-info and badge-list requests to syncManager.
 */
package badge

suspend fun BadgeListViewModel.requestBadgeVersions() = syncManager.requestVersionInfo()

suspend fun BadgeListViewModel.requestBadgeData() = syncManager.requestBadgeList()
