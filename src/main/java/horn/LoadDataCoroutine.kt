/*
 * Mode 0 loads the horn catalog; any other mode loads the user's own horns.
 */
package horn

suspend fun MyHornViewModel.loadDataCoroutine(
    mode: Int,
) = if (mode == 0) {
    hornUseCase.loadHorns()
} else {
    hornUseCase.loadMyHorns()
}
