package download

/** The download engine's single entry point; [with] hands it out. */
object DownloadCenter {
    @JvmStatic
    fun with(): DownloadCenter = this
}
