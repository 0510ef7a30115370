/*
 * Shows the comment list for one post inside the post detail screen and pages more comments in as
 * the enclosing list scrolls. The post and user ids come from the arguments set by newInstance.
 * The view model's comments LiveData feeds the adapter. While the fragment is started, EventBus
 * scroll events from the parent ask the view model for the next page. Reply taps on a comment are
 * passed to the host activity when it is a PostDetailActivity.
 */
package com.welvidor.natives.ivp.post.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.toReplyModel
import com.welvidor.natives.ivp.databinding.FragmentPostCommentBinding
import com.welvidor.natives.ivp.post.PostListScrollEvent
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import app.reward.PostLazyListState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PostCommentFragment : Hilt_PostCommentFragment() {

    private lateinit var binding: FragmentPostCommentBinding

    private var userId = 0
    private var postId = 0

    private lateinit var commentAdapter: PostCommentAdapter
    private val viewModel by viewModels<PostCommentViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing post_id falls back to 0, while requireArguments throws if the fragment has no
        // arguments bundle at all.
        postId = arguments?.getInt("post_id", 0) ?: 0
        userId = requireArguments().getInt("userId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeComments()
        setupRecyclerView()
        refreshComments()
    }

    private fun observeComments() {
        viewModel.comments.observe(viewLifecycleOwner) { comments -> updateCommentList(comments) }
    }

    private fun updateCommentList(comments: ArrayList<PostComment>) {
        // Submitting a fresh copy means ListAdapter never receives the same instance it already
        // holds, which it would skip without diffing.
        commentAdapter.submitList(ArrayList(comments))
    }

    private fun setupRecyclerView() {
        commentAdapter = PostCommentAdapter(viewModel.postType, false, { onCommentReply(it) })
        // With no item animator, list changes are applied without change or insert animations.
        binding.commentList.itemAnimator = null
        binding.commentList.adapter = commentAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParentScroll(event: PostListScrollEvent) {
        // The cast throws if the list was given another layout manager type.
        val layoutManager = binding.commentList.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Only asks for more when the last row is visible. For example, with 20 rows loaded, a
        // last visible position of 19 triggers loadNextPage. With an empty list, size - 1 is -1,
        // the same as RecyclerView.NO_POSITION.
        if (!viewModel.loading && !viewModel.lastPage && lastVisibleItemPosition == commentAdapter.currentList.size - 1) {
            viewModel.loadNextPage()
        }
    }

    fun refreshComments() {
        viewModel.refresh()
    }

    private fun onCommentReply(comment: NetworkPostComment) {
        postDetailActivity?.showReplyTo(comment.toReplyModel())
    }

    private val postDetailActivity: PostDetailActivity?
        get() = activity as? PostDetailActivity

    override fun onStart() {
        super.onStart()

        // Registering here and unregistering in onStop limits scroll events to the started period,
        // and ThreadMode.MAIN delivers them on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * These argument keys must match the ones read in onAttach.
         */
        fun newInstance(postId: Int, userId: Int, listType: PostLazyListState): PostCommentFragment =
            PostCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("post_id", postId)
                    putInt("userId", userId)
                    putSerializable("post_type", listType)
                }
            }
    }
}
