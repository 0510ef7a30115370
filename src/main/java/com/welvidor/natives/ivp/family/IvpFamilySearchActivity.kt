/*
 * Searches families by name and lists the matches. Pressing Enter in the search field hides the
 * keyboard and runs search, which empties the adapter and launches searchFamily in the view
 * model's scope. Results come back through observableData to updateUI, which fills
 * FamilyListAdapter. Tapping a row opens IvpFamilyHomeActivity with that family's familyId, and
 * the cancel text closes the screen.
 */
package com.welvidor.natives.ivp.family

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.widget.ClearEditText
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.widget.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFamilySearchBinding as ActivityFamilySearchBinding
import app.family.FamilyListAdapter
import app.family.FamilySearchViewModel
import app.family.searchFamily
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetFamilyBasic
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IvpFamilySearchActivity : Hilt_IvpFamilySearchActivity() {

    private val viewModel: FamilySearchViewModel by viewModels()

    private lateinit var binding: ActivityFamilySearchBinding

    lateinit var mAdapter: FamilyListAdapter

    lateinit var mEmptyView: EmptyView

    private lateinit var mEtSearch: ClearEditText

    private val list = arrayListOf<Any?>()

    /**
     * Lets onResume force the keyboard open only the first time the screen appears.
     */
    private var firstResume = true

    override fun setContentViewByBinding() {
        binding = ActivityFamilySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked cast does not check the elements, so the data must hold NetFamilyBasic
        // items.
        viewModel.observableData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            updateUI(it as List<NetFamilyBasic>?)
        }

        val listView = findViewById<ListView>(R.id.search_result_listView)
        mEmptyView = findViewById<View>(R.id.empty) as EmptyView
        mEtSearch = binding.searchContent.apply {
            hint = getString(SdkR.string.imi_family_search_hint)
        }

        // The ListView shows mEmptyView in place of the rows whenever the adapter is empty.
        listView.emptyView = mEmptyView

        // Starts with no items, so the empty view shows before any search.
        mAdapter = FamilyListAdapter(2).also {
            it.updateItems(emptyList<NetFamilyBasic>())
        }
        listView.adapter = mAdapter
        // Rows are expected to be NetFamilyBasic. Their familyId is passed on as the "familyId"
        // extra.
        listView.setOnItemClickListener { parent, _, position, _ ->
            val familyEntity = parent.getItemAtPosition(position) as NetFamilyBasic
            startActivity(
                Intent(this, IvpFamilyHomeActivity::class.java)
                    .putExtra("familyId", familyEntity.familyId),
            )
        }

        binding.cancelSearchText.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            // The first time, focus and a forced keyboard are posted 200 ms later on the main
            // thread, after the resume finishes. Later resumes only take focus back, without
            // opening the keyboard.
            Handler(Looper.getMainLooper()).postDelayed({
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                mEtSearch.requestFocus()
                imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED)
            }, 200)
        } else {
            mEtSearch.requestFocusFromTouch()
        }
    }

    /**
     * Enter acts on any action other than ACTION_UP and is consumed. A normal press gives DOWN
     * then UP, so DOWN searches and UP goes to super. currentFocus must be non-null here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (action != KeyEvent.ACTION_UP) {
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus!!
                        .applicationWindowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS,
                )
                // Trimmed first, so a query of only spaces becomes empty and search does nothing.
                search(mEtSearch.text.toString().trim())
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Clearing the adapter before the request makes the empty view show until results arrive. The
     * coroutine belongs to the view model's scope, so it is cancelled when the view model is
     * cleared.
     */
    private fun search(text: String) {
        if (!TextUtils.isEmpty(text)) {
            mAdapter.updateItems(emptyList<NetFamilyBasic>())
            mAdapter.notifyDataSetChanged()
            viewModel.viewModelScope.launch { searchFamily(text, viewModel) }
        }
    }

    private fun updateUI(entity: List<NetFamilyBasic>?) {
        // A null or empty result keeps the current items; search clears them first, so a search
        // with no matches shows the empty view.
        if (!entity.isNullOrEmpty()) {
            mAdapter.updateItems(entity)
        }
    }
}
