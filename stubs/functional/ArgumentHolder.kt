// Stand-in for the QQ open SDK's holder of a login call's arguments (its listener, agent and page url).
package functional

class ArgumentHolder(
    @JvmField val listener: Any?,
    @JvmField val agent: Any?,
    @JvmField val text: Any?,
)
