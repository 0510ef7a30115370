/*
 * Supplies a value from target, picked by kind, for use as a ViewModel store owner. Most kinds
 * invoke target, which is another provider lambda, and cast its result to ViewModelStoreOwner.
 * Kinds 9, 13, 17, 22, 24 and 28 return target itself cast to a fragment or dialog type, and kind
 * 27 returns the activity's ViewModelStore. Target is invoked anew on every call, and a wrong type
 * for target or for its result throws ClassCastException at call time.
 */
package app.live

import androidx.lifecycle.ViewModelStoreOwner
import app.chat4.OwnerProvider
import app.game.GameDialogFragment
import app.invisible.InvisibleCardFragment
import app.ivp.dispatch.DispatchLambda
import app.livehome.FragmentStoreProvider
import app.mainhost.HiltLiveSelectFragment
import app.mainhost.OwnerStoreProvider
import app.roller.RollerFragment
import com.welvidor.rongim.conversationlist.ConversationListFragment
import festival.FestivalMissionDialog
import festival.LiveActivityFragment
import androidx.compose.ui.geometry.Rect as BoundsRect

class FocusViewModelLambda(val kind: Int, val target: Any): Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Succeeds only when that lambda's kind falls to its else branch and returns the fragment.
        // Its kinds 0, 1 and 2 return a store, extras or a factory, none of which is a
        // ViewModelStoreOwner.
        0 -> {
            (target as FocusViewModelStoreLambda).invoke() as ViewModelStoreOwner
        }

        1 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        // Kinds 2 and 26 take any owner-producing lambda.
        2 -> {
            (target as () -> Any?).invoke() as ViewModelStoreOwner
        }

        3 -> {
            (target as OwnerProvider).invoke() as ViewModelStoreOwner
        }

        4 -> {
            (target as OwnerProvider).invoke() as ViewModelStoreOwner
        }

        5 -> {
            (target as OwnerProvider).invoke() as ViewModelStoreOwner
        }

        6 -> {
            (target as OwnerProvider).invoke() as ViewModelStoreOwner
        }

        7 -> {
            target as BoundsRect
        }

        8 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        9 -> {
            target as RollerFragment
        }

        // Kinds 10, 14, 18, 23, 25 and the else case delegate to a nested FocusViewModelLambda,
        // which applies its own kind.
        10 -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }

        11 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        12 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        13 -> {
            target as HiltLiveSelectFragment
        }

        14 -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }

        15 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        16 -> {
            (target as OwnerStoreProvider<*>).invoke() as ViewModelStoreOwner
        }

        17 -> {
            target as ConversationListFragment
        }

        18 -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }

        // There is no kind 19 branch, so 19 and any other unlisted kind reach the else case.
        20 -> {
            (target as FragmentStoreProvider).invoke() as ViewModelStoreOwner
        }

        21 -> {
            (target as DispatchLambda).invoke() as ViewModelStoreOwner
        }

        22 -> {
            target as FestivalMissionDialog
        }

        23 -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }

        24 -> {
            target as LiveActivityFragment
        }

        25 -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }

        26 -> {
            (target as () -> Any?).invoke() as ViewModelStoreOwner
        }

        // requireActivity throws IllegalStateException when the fragment is not attached.
        27 -> {
            ((target as GameDialogFragment).requireActivity().viewModelStore)
        }

        28 -> {
            target as InvisibleCardFragment
        }

        else -> {
            (target as FocusViewModelLambda).invoke() as ViewModelStoreOwner
        }
    }
}
