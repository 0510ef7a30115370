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
import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity
import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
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
import app.post.ui.FavoritesPostScreenEntryPoint
import app.post.ui.OfficialRewardEntryPoint
import app.post.ui.PostDetailEntryPoint as PostDetailScreenEntryPoint
import app.post.ui.PostScreenEntryPoint
import app.codegen.post.PostChooseFriendEntryPoint
import dalvotec.DalvoTecEntryPoint
import app.skill.SkillListActivityEntryPoint
import app.skill.SkillUpgradeEntryPoint

/**
 * Another version's indices 22 to 24 of ActivityInjector (the Compose favourites, official-reward
 * and post-detail screens), moved out of it: nothing in the app constructs them, and the three
 * screens exist nowhere.
 */
internal class ActivityInjectorUnused(private val target: BaseActivity, private val index: Int) :
    OnContextAvailableListener {
    /**
     * Called once the activity has a context. The index picks the concrete activity type, and
     * target must be that type or the cast throws ClassCastException.
     */
    override fun onContextAvailable(context: Context) {
        // Cases are keyed by position, so renumbering a case changes which activity each caller's
        // index selects. Indices 0 to 28 are explicit; any other value, negatives included, is
        // treated as PostChooseFriendActivity.
        when (index) {
            // Each branch casts target first, so a mismatched index fails before the injected flag
            // is read or changed.
            22 -> (target as FavoritesPostScreenActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // This is FavoritesPostScreenEntryPoint, a different type from the
                    // FavoritesPostEntryPoint used at index 16.
                    activity.generatedComponent() as FavoritesPostScreenEntryPoint
                }
            }

            23 -> (target as OfficialRewardPostScreenActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // This is OfficialRewardEntryPoint, a different type from the
                    // OfficialRewardPostEntryPoint used at index 17.
                    activity.generatedComponent() as OfficialRewardEntryPoint
                }
            }

            24 -> (target as PostDetailScreenActivity).also { activity ->
                if (!activity.injected) {
                    activity.injected = true
                    // PostDetailScreenEntryPoint here is a different type from the
                    // PostDetailEntryPoint used at index 28.
                    activity.generatedComponent() as PostDetailScreenEntryPoint
                }
            }

        }
    }
}
