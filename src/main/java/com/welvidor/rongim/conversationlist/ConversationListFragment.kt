package com.welvidor.rongim.conversationlist

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.rongim.message.RongMessageHandler
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.R
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.databinding.FragmentConversationListBinding
import com.welvidor.rongim.databinding.ItemConversationListBinding
import com.welvidor.rongim.follow.FollowMessageActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * One conversation list (out of room, greetings, in room): the follow-reminder row and the private
 * conversations; a tap opens the conversation. Reloads on resume, on pull, when the follow
 * messages' unread count changes, and one row when a message arrives.
 */
@Route(path = "/rong/fragment/conversation_list")
@AndroidEntryPoint
class ConversationListFragment : Hilt_ConversationListFragment() {

    @Inject
    lateinit var followMsgDao: FollowMsgDao

    @Inject
    lateinit var rongMessageHandler: RongMessageHandler

    var binding: FragmentConversationListBinding? = null

    @get:JvmName("viewModelValue")
    private val viewModel: ConversationListViewModel by viewModels()

    private val adapter = ConversationListAdapter { info -> openConversation(info) }

    fun getViewModel(): ConversationListViewModel = viewModel

    fun getConversationViewModel(): ConversationListViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConversationListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.conversationList.layoutManager = LinearLayoutManager(requireContext())
        binding.conversationList.adapter = adapter
        binding.conversationListEmpty.setText(R.string.conversation_list_empty_hint)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.conversations.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            binding.conversationList.isVisible = list.isNotEmpty()
            binding.conversationListEmpty.isVisible = list.isEmpty()
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                viewModel.toastLiveData.value = false
                Toast.makeText(requireContext(), R.string.conversation_list_empty_hint, Toast.LENGTH_SHORT).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { loading -> if (!loading) binding.refreshLayout.finishRefresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            followMsgDao.getUnreadCountFlow(UserDao.getUser().uid).distinctUntilChanged().collect { viewModel.refresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            rongMessageHandler.receiveMessageEvent.collect { event -> viewModel.refreshConversation(event.message.targetId) }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshConversation(event: RefreshConversationEvent) {
        viewModel.refreshConversation(event.targetId)
    }

    private fun openConversation(info: ConversationInfo) {
        val context = context ?: return
        if (isFollowUser(info.user.id)) {
            startActivity(android.content.Intent(context, FollowMessageActivity::class.java))
        } else {
            ConversationActivity.start(context, info.user)
        }
    }

    companion object {
        const val KEY_LIST_TYPE = "conversation_list_type"

        @JvmStatic
        fun newInstance(listType: Int = ConversationListType.OUT_ROOM.value): ConversationListFragment =
            ConversationListFragment().apply { arguments = bundleOf(KEY_LIST_TYPE to listType) }
    }
}

/** The rows of [ConversationListFragment]: nickname, last message, its time, and the unread count. */
class ConversationListAdapter(
    private val onClick: (ConversationInfo) -> Unit,
) : ListAdapter<ConversationInfo, ConversationListAdapter.Holder>(Diff) {

    class Holder(val binding: ItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemConversationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = getItem(position)
        val binding = holder.binding
        binding.tvItemConversationNick.text = info.user.nickname
        // formatMessageText's text starts with the six-character type prefix; MessageDialogActivity drops it too.
        binding.tvItemConversationDesc.text = info.messageText.drop(6)
        binding.tvItemConversationTime.text =
            if (info.sentTime > 0) DateUtils.getRelativeTimeSpanString(info.sentTime) else ""
        binding.tvItemConversationCount.isVisible = info.unreadCount > 0
        binding.tvItemConversationCount.text = if (info.unreadCount > 99) "99+" else info.unreadCount.toString()
        binding.ivItemConversationShield.isVisible = info.blocked
        binding.root.setOnClickListener { onClick(info) }
    }

    private object Diff : DiffUtil.ItemCallback<ConversationInfo>() {
        override fun areItemsTheSame(oldItem: ConversationInfo, newItem: ConversationInfo) =
            oldItem.user.id == newItem.user.id

        override fun areContentsTheSame(oldItem: ConversationInfo, newItem: ConversationInfo) = oldItem == newItem
    }
}
