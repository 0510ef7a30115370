/*
 * Makes the download engine use FixedMultiPointOutputStream by overriding createProcessStream;
 * that stream's close also drops the block's unsynced length from its map.
 */
package com.liulishuo.okdownload.core.file

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore

/**
 * The strategy of processing the download cache output-stream operation.
 */
class FixedProcessFileStrategy : ProcessFileStrategy() {

    public override fun createProcessStream(task: DownloadTask, info: BreakpointInfo, store: DownloadStore): MultiPointOutputStream {
        return FixedMultiPointOutputStream(task, info, store)
    }
}
