/*
 * Collects the flow with a GiftFlowCollector that dispatches each value by caseId.
 */
package app.gift

import kotlinx.coroutines.flow.Flow

suspend fun collectFlow(flow: Flow<Any?>, fragment: BaseGiftDialog, caseId: Int) {
    flow.collect(GiftFlowCollector(fragment, caseId))
}
