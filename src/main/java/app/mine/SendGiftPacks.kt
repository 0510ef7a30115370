package app.mine

import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * Collects the packs [list] (ACID 2475, type 1), for CyveNixViewModel.sendPackages. State 1 at an
 * index of the answer's allList means the pack at that index of [list] was collected.
 */
internal suspend fun CyveNixViewModel.sendGiftPacks(list: List<Int>) {
    val map = hashMapOf<String, Any?>("userId" to user.uid, "ids" to list.joinToString(","), "type" to 1)
    val result = requestResult { NetManager.mobileService.collectAllMyGiftPack(map = NetManager.createStampedRequestBody(map)) }
    // Loading is cleared before dispatch, whether the request succeeded or failed.
    loading.setValue(false)
    result.ifSuccessElseHandle { success ->
        val collected = list.filterIndexed { index, _ -> success.data.allList.getOrNull(index) == 1 }
        packages.value = packages.value?.filter { it.id !in collected }
        CyveNixViewModel.updateHasGifts(this)
        val items = success.data.allDetailList.orEmpty().flatMap { it.detail }
            .map { PackItemModel(it.stuffName, it.stuffNums, it.stuffType) }
        if (items.isNotEmpty()) mutableStatus.value = CyveNixViewModel.buildSuccessMessage(this, ArrayList(items))
    }
}
