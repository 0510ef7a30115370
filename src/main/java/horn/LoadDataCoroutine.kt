package horn

suspend fun MyHornViewModel.loadDataCoroutine(
    mode: Int,
) = if (mode == 0) {
    hornUseCase.fetchHornList()
} else {
    hornUseCase.fetchMyHornList()
}
