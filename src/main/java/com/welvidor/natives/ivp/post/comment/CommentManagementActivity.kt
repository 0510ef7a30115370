package com.welvidor.natives.ivp.post.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityCommentManagementBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The comments on one post (extra "post_id"), page by page, each deletable after a confirmation
 * that the user may switch off.
 */
@AndroidEntryPoint
class CommentManagementActivity : ComponentBaseActivity(19) {

    private lateinit var binding: ActivityCommentManagementBinding
    val viewModel by viewModels<CommentManagementViewModel>()
    val commentAdapter = CommentManagementAdapter()

    override fun setContentViewByBinding() {
        binding = ActivityCommentManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this)
        binding.commentListView.layoutManager = layoutManager
        binding.commentListView.adapter = commentAdapter
        commentAdapter.deleteClickListener = { position ->
            val commentId = commentAdapter.getItem(position).id
            if (viewModel.deleteCommentAllowed) {
                deleteComment(commentId)
            } else {
                DeleteCommentConfirmDialog.newInstance().apply {
                    confirmCallback = { deleteComment(commentId) }
                    rememberConfirmCallback = { viewModel.allowDeleteComment() }
                }.show(supportFragmentManager, null)
            }
        }
        binding.commentListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !viewModel.loading && !viewModel.isLastPage &&
                    layoutManager.findLastVisibleItemPosition() == commentAdapter.itemCount - 1
                ) {
                    viewModel.loadNextPage()
                }
            }
        })
        // Each emission is one page, appended to what is shown.
        viewModel.comments.observe(this) { commentAdapter.addAll(it) }
        viewModel.fetchCommentList()
    }

    fun deleteComment(commentId: Int) {
        viewModel.deleteComment(commentId) {
            val index = commentAdapter.data.indexOfFirst { it.id == commentId }
            if (index >= 0) commentAdapter.remove(index)
        }
    }

    companion object {
        fun start(context: Context, postId: Int) {
            context.startActivity(
                Intent(context, CommentManagementActivity::class.java).putExtra("post_id", postId)
            )
        }
    }
}
