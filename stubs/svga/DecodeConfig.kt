// Stand-in for SVGAPlayer's decode settings (not served): whether a decoded effect is kept in the memory cache.
package svga

class DecodeConfig(val cacheEnabled: Boolean = true)
