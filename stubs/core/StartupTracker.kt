// Stand-in for the start-up tracker that records when the first frame was drawn.
package core

import java.util.concurrent.atomic.AtomicBoolean

class StartupTracker private constructor() {
    @JvmField val firstDrawDone = AtomicBoolean(false)

    companion object {
        private val instance = StartupTracker()

        @JvmStatic
        fun getInstance(): StartupTracker = instance
    }
}
