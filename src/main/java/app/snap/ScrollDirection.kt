package app.snap

/** The way the list last moved, as [ScrollDirectionListener] reports it to [PendingSnapHelper]. */
enum class ScrollDirection {
    Forward,
    Backward,
    Layout,
}
