// Stand-in for the QQ open SDK's share constants: the folder its image copies go to.
package share

object ShareConstants {
    @JvmField
    var imageDir: String = "tencent/QQ_Images"
}
