package com.liulishuo.okdownload.core.file

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore

/**
 * This class represents the download cache outputStream provider for multiple-blocks downloading.
 *
 * @param task      task by user requested with params.
 * @param info      task related info.
 */
class FixedMultiPointOutputStream(
    task: DownloadTask,
    info: BreakpointInfo,
    store: DownloadStore,
    runnable: Runnable? = null
) : MultiPointOutputStream(task, info, store, runnable) {

    /**
     * Closing the output-stream of current `blockIndex` and dropping it, together with its
     * unsynced length, from the tracked maps.
     *
     * @param blockIndex current block
     * @throws IOException if some errors happen.
     */
    override fun close(blockIndex: Int) {
        // When no entry exists for blockIndex, nothing is closed or removed.
        val stream = outputStreamMap.get(blockIndex)
        if (stream != null) {
            stream.close()
            // Both entries leave under the noSyncLengthMap lock, so other holders of that lock
            // never see just one removed; if close throws, neither is removed.
            synchronized(noSyncLengthMap) {
                outputStreamMap.remove(blockIndex)
                noSyncLengthMap.remove(blockIndex)
            }
        }
    }
}
