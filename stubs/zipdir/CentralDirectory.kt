// Stands in for androidx.multidex's package-private ZipUtil.CentralDirectory: where a zip's central directory starts and how long it is.
package zipdir

class CentralDirectory {
    @JvmField var offset: Long = 0L
    @JvmField var size: Long = 0L
}
