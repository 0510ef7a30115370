/*
 * Builds the profile screen for a ProfileScreenActivity, or, as a second behavior, opens the
 * detail view of a post. With label 0 it acts as composable content. It reads the activity's view
 * models, player and flags, and turns the player state into a remembered state value. It then
 * creates or reuses one remembered callback per handler and passes them all to ProfileScreen. Any
 * other label takes a Post and a Boolean and starts PostDetailLauncher for the activity. The
 * label-0 path creates such an instance as its confirm callback, so that callback opens the post
 * detail view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.post.ui.PostDetailLauncher
import app.media3.PictureFileUtils
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity

class ProfileScreenContent(
    @JvmField
    val activity: ProfileScreenActivity,
    @JvmField
    val label: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // label decides the behavior for the whole lifetime of the instance and is read once per
        // call.
        val label = this.label
        when (label) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the value 2 in the low two bits allows skipping. For example, changed 2
                // gives shouldCompose false, and the content is skipped if the composer is
                // skipping; changed 0, 1 or 3 always composes.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    val activity = this.activity
                    // The player state goes through rememberStateOf, and its current value is read
                    // on every run and passed on as permissionGranted.
                    val remember = PictureFileUtils.rememberStateOf(activity.playerViewModel.state, composerImpl)
                    val vm = activity.profileViewModel
                    val focusing = activity.giftViewModel
                    val saving = activity.galleryViewModel
                    val walletLoading = activity.relationViewModel
                    val rewardViewModel2 = activity.rewardViewModel
                    val idleSaver = activity.videoPlayer
                    // isOwnProfile and fromConversation are read from the activity on every run
                    // and passed straight through. videoPlayer must be non-null here, since it is
                    // passed with !!.
                    val isOwnProfile = activity.isOwnProfile
                    val permissionGranted = remember.value
                    val fromConversation = activity.fromConversation

                    // Each callback lives in its own remembered slot, and the slots are read in
                    // call order. These blocks must therefore keep their order and count between
                    // compositions, because inserting or moving one shifts the stored value that
                    // every later block reads. A slot is rebuilt when the instance given to
                    // changedInstance differs from the last composition, or when the slot still
                    // holds Composer.Empty.
                    val dismiss2Changed = composerImpl.changedInstance(activity)
                    var dismiss2Slot = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (dismiss2Changed || dismiss2Slot === empty) {
                        dismiss2Slot = ProfileScreenAction(activity, 1)
                        composerImpl.updateRememberedValue(dismiss2Slot)
                    }
                    // ProfileScreenAction instances with codes 1, 2 and 3 fill the dismiss2,
                    // profileAction and back slots, and each is a separate instance tied to this
                    // activity.
                    val dismiss2 = dismiss2Slot as () -> Unit

                    val galleryChanged = composerImpl.changedInstance(activity)
                    var gallerySlot = composerImpl.rememberedValue()
                    if (galleryChanged || gallerySlot === empty) {
                        // The slot named gallery holds a bound reference to activity.onMenuClick.
                        val reference = activity::onMenuClick
                        composerImpl.updateRememberedValue(reference)
                        gallerySlot = reference
                    }
                    val gallery = gallerySlot as () -> Unit

                    val focusChanged = composerImpl.changedInstance(activity)
                    var focusSlot = composerImpl.rememberedValue()
                    if (focusChanged || focusSlot === empty) {
                        val reference = activity::onEnterRoom
                        composerImpl.updateRememberedValue(reference)
                        focusSlot = reference
                    }
                    val focus = focusSlot as (ProfileInfo) -> Unit

                    // The comments and sendMessage slots are keyed on profileViewModel rather than
                    // on the activity, so they are rebuilt only when that view model instance
                    // changes.
                    val focusViewModel = activity.profileViewModel
                    val commentsChanged = composerImpl.changedInstance(focusViewModel)
                    var commentsSlot = composerImpl.rememberedValue()
                    if (commentsChanged || commentsSlot === empty) {
                        commentsSlot = focusViewModel::focus
                        composerImpl.updateRememberedValue(commentsSlot)
                    }
                    val comments = commentsSlot as () -> Unit

                    val messageViewModel = activity.profileViewModel
                    val sendMessageChanged = composerImpl.changedInstance(messageViewModel)
                    var sendMessageSlot = composerImpl.rememberedValue()
                    if (sendMessageChanged || sendMessageSlot === empty) {
                        sendMessageSlot = messageViewModel::sendMessage
                        composerImpl.updateRememberedValue(sendMessageSlot)
                    }
                    val sendMessage = sendMessageSlot as () -> Unit

                    val menuChanged = composerImpl.changedInstance(activity)
                    var menuSlot = composerImpl.rememberedValue()
                    if (menuChanged || menuSlot === empty) {
                        // ActivityCallbackReference stores the target, class, method name and
                        // signature. This one binds onPublishPost, which takes a String, to match
                        // the (String) -> Unit cast below.
                        val reference = androidx.room.ActivityCallbackReference(1, activity, ProfileScreenActivity::class.java, "onPublishPost", "onPublishPost(Ljava/lang/String;)V", 0, 4)
                        composerImpl.updateRememberedValue(reference)
                        menuSlot = reference
                    }
                    val menu = menuSlot as (String) -> Unit

                    val profileActionChanged = composerImpl.changedInstance(activity)
                    var profileActionSlot = composerImpl.rememberedValue()
                    if (profileActionChanged || profileActionSlot === empty) {
                        profileActionSlot = ProfileScreenAction(activity, 2)
                        composerImpl.updateRememberedValue(profileActionSlot)
                    }
                    val profileAction = profileActionSlot as () -> Unit

                    val dismissChanged = composerImpl.changedInstance(activity)
                    var dismissSlot = composerImpl.rememberedValue()
                    if (dismissChanged || dismissSlot === empty) {
                        // The slots named dismiss and copy bind onFansClick and onFocusClick, and
                        // both take a ProfileInfo.
                        val reference = androidx.room.ActivityCallbackReference(1, activity, ProfileScreenActivity::class.java, "onFansClick", "onFansClick(Lcom/welvidor/natives/ivp/common/bean/ProfileInfo;)V", 0, 5)
                        composerImpl.updateRememberedValue(reference)
                        dismissSlot = reference
                    }
                    val dismiss = dismissSlot as (ProfileInfo) -> Unit

                    val copyChanged = composerImpl.changedInstance(activity)
                    var copySlot = composerImpl.rememberedValue()
                    if (copyChanged || copySlot === empty) {
                        val reference = androidx.room.ActivityCallbackReference(1, activity, ProfileScreenActivity::class.java, "onFocusClick", "onFocusClick(Lcom/welvidor/natives/ivp/common/bean/ProfileInfo;)V", 0, 6)
                        composerImpl.updateRememberedValue(reference)
                        copySlot = reference
                    }
                    val copy = copySlot as (ProfileInfo) -> Unit

                    val postInteractionChanged = composerImpl.changedInstance(activity)
                    var postInteractionSlot = composerImpl.rememberedValue()
                    if (postInteractionChanged || postInteractionSlot === empty) {
                        // postInteraction binds showPostMoreBottomSheet, which takes a Post.
                        val reference = androidx.room.ActivityCallbackReference(1, activity, ProfileScreenActivity::class.java, "showPostMoreBottomSheet", "showPostMoreBottomSheet(Lcom/welvidor/natives/ivp/post/Post;)V", 0, 1)
                        composerImpl.updateRememberedValue(reference)
                        postInteractionSlot = reference
                    }
                    val postInteraction = postInteractionSlot as (Post) -> Unit

                    val confirmChanged = composerImpl.changedInstance(activity)
                    var confirmSlot = composerImpl.rememberedValue()
                    if (confirmChanged || confirmSlot === empty) {
                        // A second instance with label 1 serves as the (Post, Boolean) callback.
                        // When called, it runs the else branch of invoke and starts post detail
                        // for the same activity.
                        confirmSlot = ProfileScreenContent(
                            activity,
                            1,
                        )
                        composerImpl.updateRememberedValue(confirmSlot)
                    }
                    val confirm = confirmSlot as (Post, Boolean) -> Unit

                    val setRenteTroChanged = composerImpl.changedInstance(activity)
                    var setRenteTroSlot = composerImpl.rememberedValue()
                    if (setRenteTroChanged || setRenteTroSlot === empty) {
                        // setRenteTro binds showRewardDialog and is later passed in the parameter
                        // typed (Any) -> Unit.
                        val reference = activity::showRewardDialog
                        composerImpl.updateRememberedValue(reference)
                        setRenteTroSlot = reference
                    }
                    val setRenteTro = setRenteTroSlot as (Post) -> Unit

                    val backChanged = composerImpl.changedInstance(activity)
                    var profileBackClicked = composerImpl.rememberedValue()
                    if (backChanged || profileBackClicked === empty) {
                        profileBackClicked = ProfileScreenAction(activity, 3)
                        composerImpl.updateRememberedValue(profileBackClicked)
                    }
                    // ProfileScreen receives all 24 values by position, so their order must match
                    // its parameter list exactly.
                    // Run in this composer at the point where the compiled content called it.
                    val screen: @Composable () -> Unit = { ProfileScreen(
                        Modifier,
                        vm,
                        focusing,
                        saving,
                        walletLoading,
                        rewardViewModel2,
                        idleSaver!!,
                        isOwnProfile,
                        permissionGranted as String?,
                        fromConversation,
                        true,
                        dismiss2,
                        gallery,
                        focus,
                        comments,
                        sendMessage,
                        menu,
                        profileAction,
                        dismiss,
                        copy,
                        postInteraction as (Any) -> Unit,
                        confirm as (Any, Any) -> Unit,
                        setRenteTro as (Any) -> Unit,
                        profileBackClicked as () -> Unit,
                    ) }
                    (screen as (Composer, Int) -> Unit).invoke(composerImpl, 0)
                } else {
                    // With skippable flags and a skipping composer, nothing is read from the
                    // activity and no slot is touched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // p1 must be a Post and p2 a Boolean, or the casts throw, and the launcher starts
                // from the activity captured at construction.
                val post = p1 as Post
                val boolValue = p2 as Boolean
                PostDetailLauncher.start(activity, post, boolValue)
                return Unit
            }
        }
    }
}
