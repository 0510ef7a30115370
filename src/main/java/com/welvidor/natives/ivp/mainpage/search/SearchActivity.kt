/*
 * A search screen: a text box above a two-column grid of history, result and recommendation rows.
 * onCreate wires the input, the adapter and two observers, then requests with an empty keyword.
 * Pressing Enter or tapping the label trims the input and calls search, which records the keyword
 * before asking SearchViewModel for rows. When rows arrive, the observer rebuilds the adapter. It
 * shows the history row only for an empty keyword and otherwise saves the keyword to history.
 * Focus is requested again on each resume, and the keyboard hides on pause and on list touches.
 */
package com.welvidor.natives.ivp.mainpage.search

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivitySearchBinding
import dagger.hilt.android.AndroidEntryPoint
import app.search.GridSpacingDecoration
import app.search.HistoryItem
import app.search.RecommendItem
import app.search.SearchListItem
import app.search.SearchAdapter
import app.search.SearchInitializer
import app.search.SearchInputWatcher
import app.search.SearchObserver
import app.search.SearchSpanSizeLookup
import app.search.SearchViewModel
import app.ui2.DimensionUtil

@AndroidEntryPoint
class SearchActivity : ComponentBaseActivity(2) {

    /**
     * Assigned in setContentViewByBinding, and onCreate reads it right after super.onCreate, so it
     * must be set by then or access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySearchBinding
    internal lateinit var searchAdapter: SearchAdapter
    val viewModel by viewModels<SearchViewModel>()
    /**
     * True until the first onResume, which delays the focus request; later resumes request focus
     * at once.
     */
    private var mFirstResume = true
    /**
     * Runs the delayed focus request on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /** The search history; the history row shows this list. */
    internal val keywords = ArrayList<String>()
    /** The rows that clearing the input box puts back. */
    internal val items = ArrayList<SearchListItem>()
    /** The last response's recommended hosts. */
    internal val results = ArrayList<SearchListItem>()
    /**
     * The searchResults observer reads this to choose between showing history and saving the
     * keyword, so it must be set before the request is sent.
     */
    var keyword: String = ""

    fun hideKeyboard() {
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun submitSearch() {
        // Strips spaces and control characters at both ends, so "  cat\n" becomes "cat" and a
        // blank box becomes "", which returns without searching.
        val keyword = binding.searchInput.text.toString().trim { it <= ' ' }
        if (keyword.isEmpty()) {
            return
        }
        hideKeyboard()
        search(keyword)
    }

    fun search(keyword: String) {
        this.keyword = keyword
        viewModel.searchRequest(keyword)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_ENTER -> {
                // Only the key release submits, so one press runs one search; both down and up
                // events are consumed and skip default handling.
                if (event.action == KeyEvent.ACTION_UP) submitSearch()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.searchInput.addTextChangedListener(SearchInputWatcher(0, this))
        binding.searchLabel.setOnClickListener { submitSearch() }
        binding.searchInput.apply {
            requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
        }
        searchAdapter = SearchAdapter(ArrayList()).apply {
            // A tapped history keyword is searched, the clear button empties the history, and a
            // tap on the history panel or the empty row hides the keyboard.
            recommendListener = SearchObserver(this@SearchActivity, 0)
            searchListener = SearchInitializer(this@SearchActivity, 0)
            historyListener = SearchInitializer(this@SearchActivity, 1)
        }

        // Two columns; SearchSpanSizeLookup tells the grid how many columns each row spans.
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
        val itemDecoration = GridSpacingDecoration(DimensionUtil.dpToPx(8))
        with(binding.searchList) {
            adapter = searchAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
            setOnTouchListener { _, _ ->
                hideKeyboard()
                // Returning false lets the list keep scrolling and handling clicks after the
                // keyboard hides.
                false
            }
        }

        viewModel.history.observe(this) { history ->
            keywords.clear()
            keywords.addAll(history)
            searchAdapter.notifyDataSetChanged()
        }
        viewModel.searchResults.observe(this) { rows ->
            // An empty keyword shows the history above the rows; a searched keyword is saved to
            // the history.
            searchAdapter.clear()
            if (keyword.isEmpty()) searchAdapter.add(HistoryItem(keywords)) else viewModel.saveHistory(keyword)
            searchAdapter.append(rows)
            // Keeps only the RecommendItem rows of this response and drops those of earlier
            // responses.
            results.clear()
            results.addAll(rows.filterIsInstance<RecommendItem>())
        }
        // The first request uses an empty keyword, so the first response puts the history row on
        // top.
        search("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed focus request so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        if (mFirstResume) {
            mFirstResume = false
            // The first focus request waits 200 ms after resuming, although onCreate already
            // requested focus and showed the keyboard.
            mHandler.postDelayed({ binding.searchInput.requestFocusFromTouch() }, 200)
        } else {
            binding.searchInput.requestFocusFromTouch()
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
