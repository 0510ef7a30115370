/*
 * Shows a message list above a child post screen and reloads the list from the view model when the
 * view is built or when the child asks for a refresh. onViewCreated ties the message view to the
 * view lifecycle, starts observing the view model's LiveData, attaches the child, and then
 * fetches. The child's publish event is passed on to the callback set from outside. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.mainpage.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.databinding.FragmentHomePostBinding
import com.welvidor.natives.ivp.post.PostFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomePostFragment : Hilt_HomePostFragment() {

    private val viewModel by viewModels<HomePostViewModel>()
    /**
     * Set by the host and invoked on the child's publish event. While it is null, the event is
     * ignored.
     */
    var callback: (() -> Unit)? = null

    private var _binding: FragmentHomePostBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    val binding: FragmentHomePostBinding
        get() = _binding!!

    companion object {
        fun newInstance() = HomePostFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.k("onCreateView: $this")
        _binding = FragmentHomePostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts before the fetch, so the first result is never missed.
        initView()
        observeMessages()
        addPostFragment()
        fetchMessages()
    }

    private fun initView() {
        // The message view receives the view's lifecycle events, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.renteTroMessageView)
    }

    private fun observeMessages() {
        viewModel.messages.observe(viewLifecycleOwner) {
            // A null value is skipped. An empty list is still shown.
            it ?: return@observe
            binding.renteTroMessageView.showMessages(it)
        }
    }

    fun addPostFragment() {
        val tag = PostFragment::class.java.canonicalName
        // After recreation the child manager brings back the child fragment, so the fragment is
        // looked up by its tag to avoid adding a second copy. Lambdas are not restored, so both
        // callbacks are set again.
        val restored = childFragmentManager.findFragmentByTag(tag)
        if (restored != null) {
            Timber.k("skip add post fragment")
            (restored as? PostFragment)?.apply {
                refreshCallback = { fetchMessages() }
                publishCallback = { callback?.invoke() }
            }
            return
        }
        val postFragment = PostFragment.newInstance().apply {
            refreshCallback = { fetchMessages() }
            publishCallback = { callback?.invoke() }
        }
        with(childFragmentManager.beginTransaction()) {
            add(R.id.fragment_container, postFragment, tag)
        }.commit()
    }

    fun fetchMessages() {
        viewModel.fetchRewardMessageList()
    }
}
