package threads

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the worker threads of kind [kind]: 1 is the active-resource tracker's, at background priority. */
class WorkerThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val name = if (kind == 1) "glide-active-resources" else "worker-$kind"
        return Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            r.run()
        }, name)
    }
}
