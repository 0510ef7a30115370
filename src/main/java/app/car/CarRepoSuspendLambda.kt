package app.car

/**
 * Requests badge version information.
 *
 * @return The result of the network request wrapped in a HttpResult object.
 */
internal suspend fun CarListViewModel.requestBadgeVersion() = badgeAndCarRepository.fetchBadgeAndCar()
/**
 * Requests the cars owned by the current user.
 *
 * @return An HttpResult object containing the outcome of the request.
 */
internal suspend fun CarListViewModel.requestApiResult() = badgeAndCarRepository.fetchOwnedCars()
/**
 * Requests badge version information again.
 *
 * @return The result of the network call to `badgeAndCarRepository.fetchBadgeAndCar()`.
 */
internal suspend fun CarListViewModel.requestBadgeVersionAgain() = badgeAndCarRepository.fetchBadgeAndCar()
/**
 * Requests the user information, which includes the user's cars.
 *
 * @return The result of the request, as a `HttpResult` object.
 */
internal suspend fun CarListViewModel.requestCarInfoResult() = carUserService.parsedUserInfo(user.uid, userId)
