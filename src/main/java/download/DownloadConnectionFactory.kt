package download

import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection

/**
 * Opens OkDownload's connections over HttpURLConnection. [id] is the number the Application
 * passes when it builds the factory.
 */
class DownloadConnectionFactory(val id: Int) : DownloadConnection.Factory {
    private val urlConnections = DownloadUrlConnection.Factory()

    override fun create(url: String): DownloadConnection = urlConnections.create(url)
}
