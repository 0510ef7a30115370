/*
 * Hosts one conversation screen. The activity reads the target IMUser from the "target_user"
 * extra, builds a ConversationFragment with that user and an empty "roomId", and puts it into the
 * conversation container. The fragment is built only on a fresh start; after recreation, the
 * fragment manager brings back the existing one. start packs the extra in the form onCreate
 * expects.
 */
package com.welvidor.rongim.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import app.chat4.ConversationFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.LogHolder

@AndroidEntryPoint
@Route(path = "/rong/activity/conversation")
class ConversationActivity : Hilt_ConversationActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }

    // The insets are passed through without padding the content view
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment manager has already restored the fragment, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            val targetUser: IMUser =
                IntentCompat.getParcelableExtra(intent, "target_user", IMUser::class.java)
                    ?: run {
                        LogHolder.e()
                        finish()
                        return
                    }
            val conversationFragment = ConversationFragment()
            conversationFragment.arguments = bundleOf(
                "target_user" to targetUser,
                "roomId" to "",
            )
            val supportFragmentManager = supportFragmentManager
            // allowStateLoss lets the commit run even after state has been saved. The cost is that
            // this transaction can be lost if the activity is later restored.
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(
                    R.id.conversation_container,
                    conversationFragment,
                    ConversationFragment::class.java.canonicalName
                )
            }
        }
    }

    companion object {
        /** Opens the conversation with [user], handed over as the "target_user" extra. */
        fun start(context: Context, user: IMUser) {
            context.startActivity(Intent(context, ConversationActivity::class.java).putExtra("target_user", user))
        }
    }
}
