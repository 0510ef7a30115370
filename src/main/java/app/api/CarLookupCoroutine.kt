/*
 * Returns version info on first init, or else the stored car for carId.
 */
package app.api

suspend fun BadgeSyncManager.CarCoroutine(isFirstInit: Boolean, carId: Int): Any? =
    if (isFirstInit) {
        requestVersionInfo()
    } else {
        car1Dao.findByCarId(carId)
    }
