/*
 * Shows the friend-picking list for a post's visibility rule and seeds it from the selection
 * already saved for the current mode. Updates from viewModel.data go through ActionHandler.
 * Checkbox changes in the list go through ComposeLambda, and the done button goes through
 * PostChooseFriendClickListener. When the repository has no friend list, the friends are fetched
 * first. Otherwise, the saved specified or excluded selection is pushed into the view model.
 * binding is assigned in setContentViewByBinding and read right after super.onCreate, so that hook
 * must have run by then or the lateinit access throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvidor.natives.ivp.post.publish

import app.contact.MultiItemAdapter
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityPostChooseFriendBinding
import com.welvidor.natives.ivp.resource.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dialog.setTintWithDisabled
import app.codegen.post.FetchUserInfoAction
import app.codegen.post.PostChooseFriendClickListener
import app.codegen.post.PostVisibilityViewModel
import app.post.ui.ActionHandler
import app.post.ui.ComposeLambda
import app.codegen.post.SelectionMode

@AndroidEntryPoint
class PostChooseFriendActivity : ComponentBaseActivity(20) {

    val viewModel by viewModels<PostVisibilityViewModel>()

    lateinit var binding: ActivityPostChooseFriendBinding

    /**
     * Stays null until onCreate builds the adapter and attaches it to friendList.
     */
    var friendAdapter: MultiItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel.data) {
            observe(this@PostChooseFriendActivity) { ActionHandler(8, this@PostChooseFriendActivity)(it) }
        }
        with(binding.toolbar) { setNavigationOnClickListener { finish() } }
        with(binding.done) {
            val color = Color.parseColor("#B329DE")
            setTintWithDisabled(this, color)
            // Saves the edited selection for the current mode, then closes.
            setOnClickListener(PostChooseFriendClickListener(this@PostChooseFriendActivity, 1))
        }
        with(binding.friendList) {
            friendAdapter = MultiItemAdapter(3).apply {
                onCheckedChange = { checked, friend -> ComposeLambda(5, this@PostChooseFriendActivity)(checked, friend) }
            }
            adapter = friendAdapter
        }
        with(binding.emptyLayout.emptyIcon) { setImageResource(R.drawable.empty_heart_ic) }
        with(binding.emptyLayout.emptyDesc) { text = "你还没有与主播建立互关好友关系" }
        // A null friend list triggers a fetch in viewModelScope, which outlives configuration
        // changes. A non-null list is reused without a new request.
        if (viewModel.repository.friends == null) {
            viewModel.viewModelScope.launch(block = FetchUserInfoAction(viewModel))
        } else {
            // The mode picks which saved selection seeds the list. For example, EXCLUDED_FRIENDS
            // passes excludedSelection to updateLists.
            when (viewModel.repository.mode) {
                SelectionMode.SPECIFIED_FRIENDS -> {
                    val list = viewModel.repository.specifiedSelection
                    viewModel.updateLists(list)
                }

                SelectionMode.EXCLUDED_FRIENDS -> {
                    val list = viewModel.repository.excludedSelection
                    viewModel.updateLists(list)
                }

                // modes without a friend selection start from an empty list
                else -> viewModel.updateLists(ArrayList())
            }

        }
    }

    /**
     * This is the only place binding is assigned, and onCreate depends on it.
     */
    override fun setContentViewByBinding() {
        binding = ActivityPostChooseFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
