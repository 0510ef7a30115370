/*
 * A live-page state that carries a list of banners of any element type.
 */
package app.live

data class LiveBanner(var banners: List<*>) : LiveStateBase()
