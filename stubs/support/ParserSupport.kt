// Stand-in for SVGAPlayer's parser helper (not served), kept by the parser at creation; nothing reads it.
package support

class ParserSupport(val kind: Int)
