/*
 * Acts as a two-argument function whose role is chosen by kind. With kind 0 it is a composable
 * body that takes a Composer and an int change mask. Unless it is told to skip, it remembers five
 * callbacks tied to the activity and passes them, with the activity's viewModel and postViewState,
 * to PostActionBar. With any other kind it takes a Post and a Boolean and forwards them to
 * PostDetailLauncher.start, and the kind 0 path creates exactly such an instance as its detail
 * callback. Both paths return Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.post.ui

import androidx.compose.runtime.Composer
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity

import favorites.BottomActionBarKt

/**
 * kind 0 selects the composable body; every other value selects the detail launch.
 */
class FavoritesPostContentLambda(val activity: FavoritesPostScreenActivity, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, obj2: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the kind 0 instance is called with
                // anything other than a Composer and an Int.
                val composer = a as Composer
                val intValue = obj2 as Int
                // Only the low two bits are compared with 2, and bit 0 goes along to shouldExecute; when it
                // returns false, nothing below is built and the group is skipped.
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(changed, flags)) {
                    val host = activity
                    val viewModel = host.viewModel
                    val viewState = host.postViewState
                    val changed1 = composerImpl.changedInstance(host)
                    // Remembered slots are read in sequence, so the five read-and-update pairs
                    // must stay in this order on every pass; otherwise each would pick up another
                    // callback's stored value.
                    var onBack = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Each of the five callbacks is rebuilt only when changedInstance(host) returns true or the
                    // slot still holds Composer.Empty. Otherwise the stored instance is reused, so
                    // PostActionBar gets the same callback objects on every pass.
                    if (changed1 || onBack === empty) {
                        onBack = FavoritesPostCallback(host, 1)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    val changed2 = composerImpl.changedInstance(host)
                    var onMore = composerImpl.rememberedValue()
                    if (changed2 || onMore === empty) {
                        // The showMoreBottomSheet reference is built through androidx.room.sUnused
                        // from the activity, its class, the method name and its JVM signature. It
                        // is stored as is and later cast to Function1<Post, Unit>.
                        val reference = androidx.room.sUnused(
                            1, host, FavoritesPostScreenActivity::class.java,
                            "showMoreBottomSheet",
                            "showMoreBottomSheet(Lcom/welvidor/natives/ivp/post/Post;)V", 0, 16
                        )
                        composerImpl.updateRememberedValue(reference)
                        onMore = reference
                    }
                    val changed3 = composerImpl.changedInstance(host)
                    var onOpenDetail = composerImpl.rememberedValue()
                    if (changed3 || onOpenDetail === empty) {
                        // A kind 1 instance of this class, so PostActionBar's calls with a Post
                        // and a Boolean reach the else branch below.
                        onOpenDetail = FavoritesPostContentLambda(host, 1)
                        composerImpl.updateRememberedValue(onOpenDetail)
                    }
                    val changed4 = composerImpl.changedInstance(host)
                    var onReward = composerImpl.rememberedValue()
                    if (changed4 || onReward === empty) {
                        val reference = androidx.room.sUnused(
                            1, host, FavoritesPostScreenActivity::class.java,
                            "showRewardDialog", "showRewardDialog(Lcom/welvidor/natives/ivp/post/Post;)V", 0,
                            17
                        )
                        composerImpl.updateRememberedValue(reference)
                        onReward = reference
                    }
                    val changed5 = composerImpl.changedInstance(host)
                    var onRefresh = composerImpl.rememberedValue()
                    if (changed5 || onRefresh === empty) {
                        onRefresh = FavoritesPostCallback(host, 2)
                        composerImpl.updateRememberedValue(onRefresh)
                    }
                    // At runtime these casts check only the raw function interface; the generic
                    // parameter types are not checked here.
                    BottomActionBarKt.PostActionBar(
                        viewModel, viewState, null,
                        onBack as Function0<Unit>,
                        onMore as Function1<Post, Unit>,
                        onOpenDetail as Function2<Post, Boolean, Unit>,
                        onReward as Function1<Post, Unit>,
                        onRefresh as Function0<Unit>,
                        composerImpl, 72
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return result
            }
            else -> {
                // a and obj2 are forwarded unchanged; a non-Post or non-Boolean argument throws
                // ClassCastException here.
                val post = a as Post
                val booleanValue = obj2 as Boolean
                PostDetailLauncher.start(activity, post, booleanValue)
                return result
            }
        }
    }
}
