/*
 * A standalone screen that hosts the conversation list container. onCreate puts a container
 * fragment with the default list type into the layout's container, and launch opens the screen
 * from any Context.
 */
package com.welvidor.rongim.conversationlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.rongim.R
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.base.BaseActivity

@AndroidEntryPoint
class ConversationListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation_list
    }

    /**
     * Type 0 matches ConversationListType.OUT_ROOM.
     */
    private fun showListFragment(listType: Int = 0) {
        val fragment = ConversationListContainerFragment.newInstance(listType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.conversation_list_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on recreation too, and replace swaps any restored fragment for a fresh one, so the
        // container never holds two.
        showListFragment()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            Intent(context, ConversationListActivity::class.java)
                .let { intent -> context.startActivity(intent) }
        }
    }
}
