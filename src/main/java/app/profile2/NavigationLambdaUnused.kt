package app.profile2

import android.content.Context
import navigation.ProfileNavigator

// Another version's kind 0 of NavigationLambda (ProfileNavigator.openRegistered, which exists
// nowhere), moved out of it: nothing in the app constructs it.
class NavigationLambdaUnused(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> ProfileNavigator.openRegistered(context, null)
        }
        return Unit
    }
}
