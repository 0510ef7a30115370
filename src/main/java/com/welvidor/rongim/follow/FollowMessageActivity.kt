/*
 * Lists the current user's follow messages from the DAO's LiveData and lets the user greet them
 * with a saved greeting text. Two fields act as shared state: greetingEnabled decides whether the
 * menu gets the greeting setting item, and runWithGreetingCheck gates actions on both
 * greetingEnabled and lastContent. A single result launcher opens GreetingSettingActivity from the
 * menu, from the greeting group and from the empty-greeting dialog. The "last_content" it returns
 * replaces lastContent. Message taps and greeting updates both pass through FollowMessageHandler.
 */
package com.welvidor.rongim.follow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.ActivityFollowMessageBinding
import com.welvidor.rongim.greeting.GreetingSettingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import com.welvidor.rongim.greeting.FollowMessageViewModel as GreetingViewModel
import follow.message.FollowMessageHandler
import javax.inject.Inject
import user.UserUtils

@AndroidEntryPoint
class FollowMessageActivity : ComponentBaseActivity(16) {

    lateinit var binding: ActivityFollowMessageBinding
    val viewModel: GreetingViewModel by viewModels()
    /**
     * The JVM getter is renamed to userIdValue. The uid is read once, when the activity is
     * constructed.
     */
    @get:JvmName("userIdValue")
    val userId: Int = UserUtils.getCurrentUid()
    /**
     * Starts false. While it stays false, no greeting menu item is inflated and
     * runWithGreetingCheck does nothing.
     */
    var greetingEnabled: Boolean = false

    @Inject
    lateinit var followMsgDao: FollowMsgDao
    private lateinit var messageAdapter: FollowMessageAdapter
    /**
     * Holds the latest list from the DAO observer and stays null until the first emission.
     */
    var messages: List<FollowMsg>? = null
    var lastContent: String = ""

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    val greetingSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without the extra keeps the previous text instead of clearing it.
            lastContent = result.data?.getStringExtra("last_content") ?: lastContent
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityFollowMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be assigned by setContentViewByBinding at this point; reading it
        // earlier throws UninitializedPropertyAccessException.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // A tapped message is greeted through sendGreeting, behind runWithGreetingCheck.
        messageAdapter = FollowMessageAdapter { FollowMessageHandler(this, 0).invoke(it) }
        binding.followMessageList.adapter = messageAdapter
        binding.groupGreeting.setOnClickListener {
            runWithGreetingCheck {
                greetingSettingLauncher.launch(Intent(this, GreetingSettingActivity::class.java))
            }
        }

        followMsgDao.getAllLiveData(userId).observe(this) {
            messages = it
            // Each emission passes the whole list to the adapter, then scrolls to size - 1 so the
            // last entry shows. For example, 10 messages scroll to position 9.
            messageAdapter.addAll(it)
            binding.followMessageList.scrollToPosition(it.size - 1)
        }

        // The saved greeting text turns greeting on, refreshes the menu and reloads the messages.
        viewModel.greeting.observe(this) { FollowMessageHandler(this, 2).invoke(it) }
    }

    fun sendGreeting(message: FollowMsg) {
        viewModel.sendGreeting(message)
    }

    fun appendMessages(items: List<FollowMsg>) {
        messageAdapter.addAll(items)
        // Uses the adapter's count after the add, so the list lands on the last item no matter how
        // many items were passed in.
        binding.followMessageList.scrollToPosition(messageAdapter.itemCount - 1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (greetingEnabled) {
            menuInflater.inflate(R.menu.greeting_setting, menu)
        }
        // With greeting off, the menu gets no greeting item, and whatever the base class adds is
        // kept.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.greeting_setting -> {
                val intent = Intent(context, GreetingSettingActivity::class.java)
                intent.putExtra("last_content", lastContent)
                greetingSettingLauncher.launch(intent)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // true marks the greeting item as handled; every other item goes to super.
        return true
    }

    // Runs the action only when greeting is enabled and a greeting text has been set
    fun runWithGreetingCheck(action: () -> Unit) {
        if (!greetingEnabled) {
            return
        }

        // An empty text leaves nothing to send, so the user is offered the settings screen instead
        // of having the action run.
        if (lastContent.isEmpty()) {
            showGreetingIsEmptyDialog()
            return
        }

        action()
    }

    private fun showGreetingIsEmptyDialog() {
        AlertDialogBuilder(context)
            .setMessage("暂无快捷招呼，是否前往设置？")
            .setPositiveButton(SdkR.string.imi_common_button_ok) { _, _ ->
                greetingSettingLauncher.launch(Intent(this, GreetingSettingActivity::class.java).apply {
                    // This dialog is only reached after the empty-text check, so the extra sent
                    // here is empty and the settings screen opens blank.
                    putExtra("last_content", lastContent)
                })
            }
            .setNegativeButton(SdkR.string.imi_common_button_cancel, null)
            .create()
            .show()
    }
}
