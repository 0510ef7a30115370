package app.car

/**
 * Requests badge version information.
 *
 * @return The result of the network request wrapped in a HttpResult object.
 */
internal suspend fun CarListViewModel.requestBadgeVersion() = carRepository.requestVersionInfo()
/**
 * Requests the cars owned by the current user.
 *
 * @return An HttpResult object containing the outcome of the request.
 */
internal suspend fun CarListViewModel.requestApiResult() = carRepository.requestOwnedCars()
/**
 * Requests badge version information again.
 *
 * @return The result of the network call to `carRepository.requestVersionInfo()`.
 */
internal suspend fun CarListViewModel.requestBadgeVersionAgain() = carRepository.requestVersionInfo()
/**
 * Requests the user information, which includes the user's cars.
 *
 * @return The result of the request, as a `HttpResult` object.
 */
internal suspend fun CarListViewModel.requestCarInfoResult() = carUserService.requestUserInfo(user.uid, userId)
