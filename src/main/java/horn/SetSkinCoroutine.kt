/*
 * Sends the skin id and the user's uid through the repository; only success updates selected,
 * which closes an open DecorationDialog.
 */
package horn

import app.network.error.ifSuccessElseReport

suspend fun MyHornViewModel.setSkinCoroutine(
    skinId: Int,
) {
    val result = userRepository.runWithMap<Any?>(
        2492,
        hashMapOf(
            "cmd" to 2,
            "skinId" to skinId,
            "userId" to user.getUid(),
        ),
    )

    result.ifSuccessElseReport {
        mutableSelected.value = skinId
    }
}
