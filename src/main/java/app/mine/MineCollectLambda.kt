/*
 * Collects the flow with a `MineFlowCollector` built for `index`.
 */
package app.mine

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collectX(index: Int,fragment: MineFragment) {
    collect(MineFlowCollector(fragment,index))
}
