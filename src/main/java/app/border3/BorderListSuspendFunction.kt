package app.border3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 0 and 3 request the list from the server, 1 reads the local table, 2 reads it on the IO dispatcher
suspend fun BorderViewModel.borderListSuspendFunction(kind: Int): Any? {
    // Any kind other than 0, 1 or 3 takes the IO read path, as 2 does.
    when (kind) {
        1 -> return messageBorderDao.getAll()
        3 -> return requestBorderList(1, null)
        else -> {
            if (kind == 0) {
                return requestBorderList(1, null)
            }
            return withContext(Dispatchers.IO) {
                messageBorderDao.getAll()
            }
        }
    }
}
