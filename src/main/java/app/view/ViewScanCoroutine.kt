/*
 * Suspending view-tree helpers: collectTree feeds a ViewCollector, and scanEvents keeps a
 * ScanState in step with RoomHolder events until no active item remains.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import app.border.awaitEvent
import app.border.awaitFirstChange
import app.functions.ViewCollector
import app.functions.ViewSequence
import app.liveroom.EventData
import app.liveroom.ItemInfo
import app.liveroom.RoomHolder
import app.liveroom.ScanMatcher
import scan.ScanState

/**
 * 先交出 [view] 本身；若它是 ViewGroup，再交出由其子视图迭代器包装成的 [ViewSequence] 中的元素。
 */
internal suspend fun ViewCollector.collectTree(view: View) {
    collect(view)
    if (view is ViewGroup) {
        // Kind 0 makes the iterator read the group's children by index.
        val seq = ViewSequence(ChildIterator(0, view))
        yieldAll(seq)
    }
}

/**
 * 等到首个元素后把其标识与位置写入 [state]，之后反复等待新事件：
 * 优先跟随标识相同的活动元素，否则改用第一个活动元素；
 * 事件中没有活动元素时把标识置为 -1 并结束。
 */
internal suspend fun RoomHolder.scanEvents(state: ScanState) {
    // Waits for the first change and assumes it carries an ItemInfo.
    var info = awaitFirstChange(2) as ItemInfo
    state.currentId = info.id
    state.currentPoint = info.point
    do {
        val page: EventData = awaitEvent()
        val events = page.items.filter(ItemInfo::active)
        val target = events.firstOrNull {
            ScanMatcher.idEquals(it.id, state.currentId)
        }
        // If no item is active, the loop breaks before updating the state, and currentId becomes
        // -1.
        info = target ?: events.firstOrNull() ?: break
        state.currentId = info.id
        state.currentPoint = info.point
    } while (events.isNotEmpty())
    state.currentId = -1L
}
