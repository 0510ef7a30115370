package gift

private suspend fun GiftViewModel.collectFlows(mode: Int) {
    // Mode 0 collects selection events, and any other mode collects car events.
    if (mode == 0) {
        this.selectionEvents.n(SelectionCollector())
        return
    }
    this.carEvents.n(CarViewModel)
}
