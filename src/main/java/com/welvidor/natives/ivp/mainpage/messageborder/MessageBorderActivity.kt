/*
 * Hosts the chat-border page: the launch helpers may put a border list into the intent, and
 * onCreate reads it back and hands it to a MessageBorderFragment in the fragment container, with
 * the all-border flag set to false. The toolbar gets its title and a back action that finishes the
 * activity.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import borderbinding.ActivityMessageBorderBinding
import app.border3.MessageBorderFragment
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.myLabel
import app.chatroom.util2.ChatUtils
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/activity/border")
class MessageBorderActivity : Hilt_MessageBorderActivity() {

    /**
     * Assigned in setContentViewByBinding. Reading a lateinit before it is set throws
     * UninitializedPropertyAccessException, so that method must have run before onCreate reads the
     * toolbar.
     */
    private lateinit var binding: ActivityMessageBorderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setTitle(DecorationType.CHAT_BORDER.myLabel)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Typed read of the parcelable list extra
        val borderList =
            IntentCompat.getParcelableArrayListExtra(intent, KEY_BORDER_LIST, DecorationUIModel.Decoration::class.java)

        val newFragment = MessageBorderFragment().apply {
            arguments = Bundle().apply {
                // Always false on this page. The list, when present, is the only other argument.
                putBoolean(KEY_ALL_BORDER, false)
                if (borderList != null) {
                    putParcelableArrayList(KEY_BORDER_LIST, borderList)
                }
            }
        }
        // A fragment object is built on every create, but it is added only when there is no saved
        // state. A restored fragment manager already holds the earlier fragment, and adding again
        // would stack a second copy. allowStateLoss lets the commit proceed even after state was
        // saved.
        if (savedInstanceState == null) supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fragment_container, newFragment)
        }
    }

    override fun setContentViewByBinding() {
        super.setContentViewByBinding()
        binding = ActivityMessageBorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        private const val KEY_BORDER_LIST = "border_list"
        private const val KEY_ALL_BORDER = "all_border"

        /** A null list sends no border list extra, and the fragment then loads the owned borders itself. */
        @JvmStatic
        fun launch(context: Context, borders: List<Parcelable>?) {
            val intent = Intent(context, MessageBorderActivity::class.java)
            if (borders != null) {
                // The extra needs an ArrayList, so the given List is copied into a new one.
                intent.putParcelableArrayListExtra(KEY_BORDER_LIST, ArrayList(borders))
            }
            context.startActivity(intent)
        }

        /** Opens the page with no border list; the fragment loads the owned borders itself. */
        @JvmStatic
        fun start(context: Context) = launch(context, null)
    }
}
