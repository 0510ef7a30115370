/*
 * Hosts a post's comment list. onViewCreated observes the view model's comments, builds a
 * CommentAdapter and fetches page 1. While started, the fragment is registered on EventBus, and
 * each PublishPostSuccessEvent asks for the next page if the last item is visible and no load is
 * running. The view model holds the page and loading state that these calls read and change.
 */
package app.postcomment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.love.BaseFragment
import app.binding.RecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.post.PublishPostSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PostCommentFragment : BaseFragment(20) {

    val viewModel by viewModels<PostCommentViewModel>()

    private lateinit var binding: RecyclerBinding

    lateinit var commentAdapter: CommentAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getInt("post_id", 0)
        requireArguments().getInt("userId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData only delivers once the view lifecycle reaches STARTED, so commentAdapter is
        // assigned below before the first submitList runs.
        viewModel.comments.observe(
            viewLifecycleOwner,
            Observer {
                commentAdapter.submitList(it)
            }
        )

        // A reply tap opens the reply input of the hosting PostDetailActivity.
        commentAdapter = CommentAdapter(viewModel.postType, PostCommentClickCallback(this, 0))
        // With no item animator, rows are swapped without animation when submitList changes them.
        binding.list.itemAnimator = null
        binding.list.adapter = commentAdapter

        viewModel.fetchComments()
    }

    /**
     * Delivered on the main thread, which is required here because the method reads the
     * RecyclerView's layout manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onParentScroll(event: PublishPostSuccessEvent) {
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        val isLoading = viewModel.loading
        if (isLoading) return
        // Continues only when the last visible position is the final index; for example, with 20
        // comments loaded only position 19 passes.
        if (lastPosition != commentAdapter.currentList.size - 1) return
        viewModel.fetchComments(viewModel.page + 1)
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart and removal in onStop mean events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
