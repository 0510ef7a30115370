/*
 * Acts as the context-available listener for one activity: when a context arrives, the index given
 * at construction picks the concrete activity class that target is cast to and the injection step
 * to run. Most branches check the activity's injected flag, set it, and cast the generated
 * component to an entry-point type. Two branches hand the work to the activity's own inject(), and
 * one reads the database from the singleton component to fill followMsgDao. The index and the
 * target's real class must match, or the cast throws ClassCastException.
 */
package syvorio

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import circle.CircleInfoEntryPoint
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity
import com.welvidor.natives.ivp.mainpage.horn.HornActivity
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.post.FavoritesPostActivity
import com.welvidor.natives.ivp.post.OfficialRewardPostActivity
import com.welvidor.natives.ivp.post.UserPostActivity
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.follow.FollowMessageActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import app.postcomment.PostCommentEntryPoint as CommentManagementEntryPoint
import app.contact.ContactActivityEntryPoint
import com.welvidor.rongim.conversation.ConversationActivity_GeneratedInjector as ConversationEntryPoint
import dagger.internal.Preconditions
import app.di.ActivityComponentImpl
import greeting.GreetingEntryPoint as GreetingSettingEntryPoint
import guardian.GuardianEntryPoint
import horn.HornActivityEntryPoint
import app.profile.impression.ImpressionActivityEntryPoint
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity_GeneratedInjector as ProfileLoveDetailEntryPoint
import app.border3.BorderEntryPoint as MessageBorderEntryPoint
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity_GeneratedInjector as FoundGiftEntryPoint
import app.ivp.noble.NobleEntryPoint
import app.photo.PhotoEntryPoint as PhotoManagementEntryPoint
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity_GeneratedInjector as PhotoEditEntryPoint
import app.post.FavoritesPostEntryPoint
import app.post.OfficialRewardPostEntryPoint
import app.post.UserPostEntryPoint
import app.post.detail.PostDetailEntryPoint as PostDetailActivityEntryPoint
import app.post.ui.PostScreenEntryPoint
import app.codegen.post.PostChooseFriendEntryPoint
import dalvotec.DalvoTecEntryPoint
import app.skill.SkillListActivityEntryPoint
import app.skill.SkillUpgradeEntryPoint

/**
 * Injects the activity selected by [index] once, as soon as its context is available. Indices 22
 * to 24, which nothing constructs, stand in ActivityInjectorUnused.
 */
internal class ActivityInjector(private val target: BaseActivity, private val index: Int) :
    OnContextAvailableListener {
    /**
     * Every branch except 7 and 11 tests injected before doing anything, so a repeated call does
     * no work twice for the same activity.
     */
    override fun onContextAvailable(context: Context) {
        // Each branch first casts target to the class tied to its index, so a mismatch, say index
        // 3 with a HornActivity target, throws ClassCastException before any flag is read or set.
        when (index) {
            0 -> (target as GuestActivity).also { activity ->
                if (!activity.injected) {
                    // The flag is set before the component cast. If that cast throws, injected is
                    // already true, and later calls skip this branch instead of retrying.
                    activity.injected = true
                    // The cast's result is not kept. It only checks that the generated component
                    // implements GuestEntryPoint, and it throws ClassCastException if the
                    // component does not.
                    activity.generatedComponent() as GuestEntryPoint
                }
            }

            1 -> (target as ProfileGuardianDetailActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as GuardianEntryPoint
                }
            }

            2 -> (target as HornActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as HornActivityEntryPoint
                }
            }

            3 -> (target as ImpressionActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as ImpressionActivityEntryPoint
                }
            }

            4 -> (target as ContactActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as ContactActivityEntryPoint
                }
            }

            5 -> (target as ProfileLoveDetailActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // ProfileLoveDetailEntryPoint is an import alias of
                    // ProfileLoveDetailActivity_GeneratedInjector, so this checks the component
                    // against that interface.
                    activity.generatedComponent() as ProfileLoveDetailEntryPoint
                }
            }

            6 -> (target as ConversationActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // ConversationEntryPoint is an import alias of
                    // ConversationActivity_GeneratedInjector.
                    activity.generatedComponent() as ConversationEntryPoint
                }
            }

            // This branch has no injected check of its own and leaves the whole step to
            // ZegoLiveRoomActivity.inject().
            7 -> (target as ZegoLiveRoomActivity).inject()

            8 -> (target as PhotoEditActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // PhotoEditEntryPoint is an import alias of
                    // PhotoEditActivity_GeneratedInjector.
                    activity.generatedComponent() as PhotoEditEntryPoint
                }
            }

            9 -> (target as FollowMessageActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // Unlike the other branches, this one fills a field. The database is read from
                    // the singleton component's appDatabase provider, which requires the generated
                    // component to be an ActivityComponentImpl.
                    val database = (activity.generatedComponent() as ActivityComponentImpl)
                        .singletonC.appDatabase.get() as AppDatabase
                    // The DAO comes from the database on each run of this branch, and the injected
                    // flag above limits that to once per activity.
                    val dao = database.followMsgDao()
                    // Dagger's check throws NullPointerException when the DAO is null, so a null
                    // value never reaches the field.
                    Preconditions.checkNotNullFromProvides(dao)
                    // The field is assigned last. A failure in any earlier step leaves
                    // followMsgDao unset while injected is already true.
                    activity.followMsgDao = dao
                }
            }

            10 -> (target as IvpNewNobleActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as NobleEntryPoint
                }
            }

            // Like index 7, this branch calls the activity's own inject() and does not touch
            // injected here.
            11 -> (target as NorsatiaActivity).inject()

            12 -> (target as MessageBorderActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // MessageBorderEntryPoint is an import alias of app.border3.BorderEntryPoint.
                    activity.generatedComponent() as MessageBorderEntryPoint
                }
            }

            13 -> (target as PhotoManagementActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // PhotoManagementEntryPoint is an import alias of app.photo.PhotoEntryPoint.
                    activity.generatedComponent() as PhotoManagementEntryPoint
                }
            }

            14 -> (target as GreetingSettingActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // GreetingSettingEntryPoint is an import alias of greeting.GreetingEntryPoint.
                    activity.generatedComponent() as GreetingSettingEntryPoint
                }
            }

            15 -> (target as FoundGiftActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // FoundGiftEntryPoint is an import alias of
                    // FoundGiftActivity_GeneratedInjector.
                    activity.generatedComponent() as FoundGiftEntryPoint
                }
            }

            16 -> (target as FavoritesPostActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as FavoritesPostEntryPoint
                }
            }

            17 -> (target as OfficialRewardPostActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as OfficialRewardPostEntryPoint
                }
            }

            18 -> (target as UserPostActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as UserPostEntryPoint
                }
            }

            19 -> (target as CircleInfoActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as CircleInfoEntryPoint
                }
            }

            20 -> (target as CommentManagementActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // CommentManagementEntryPoint is an import alias of
                    // app.postcomment.PostCommentEntryPoint.
                    activity.generatedComponent() as CommentManagementEntryPoint
                }
            }

            21 -> (target as DalvoTecActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as DalvoTecEntryPoint
                }
            }

            // The numbering jumps from 21 to 25. Values 22 to 24 match no branch and fall through
            // to else.
            25 -> (target as PostScreenActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as PostScreenEntryPoint
                }
            }

            26 -> (target as SkillListActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as SkillListActivityEntryPoint
                }
            }

            27 -> (target as SkillUpgradeActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    activity.generatedComponent() as SkillUpgradeEntryPoint
                }
            }

            28 -> (target as PostDetailActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // PostDetailActivityEntryPoint is an import alias of
                    // app.post.detail.PostDetailEntryPoint.
                    activity.generatedComponent() as PostDetailActivityEntryPoint
                }
            }

            else -> (target as PostChooseFriendActivity).also { activity ->
                if (!activity.injected) {
                    // This branch is reached by every index not listed above, including negatives
                    // and anything over 28, so any such index must come with a
                    // PostChooseFriendActivity target.
                    activity.injected = true
                    activity.generatedComponent() as PostChooseFriendEntryPoint
                }
            }
        }
    }
}
