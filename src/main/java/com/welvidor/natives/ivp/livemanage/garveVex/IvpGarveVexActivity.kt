/*
 * Shows a paged list from the view model's giftsFlow in a RecyclerView, and lets the user pick a
 * day from the toolbar menu to reload it. The menu item opens a lazily built DatePickerDialog. Its
 * callback retitles the screen and passes the chosen day to loadData. Two lifecycle-bound
 * coroutines then push each new PagingData into the adapter and toggle the empty label from the
 * adapter's load states. binding must be set by setContentViewByBinding before onCreate reads it.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.DatePickerDialog
import app.love.ComponentBaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityGarveVexBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import garvevex.GarveVexDiffCallback
import garvevex.GarveVexViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class IvpGarveVexActivity : ComponentBaseActivity(24) {
    val viewModel by viewModels<GarveVexViewModel>()
    /**
     * Built on the first menu tap rather than at construction, so the dialog gets an activity that
     * has already been created as its context.
     */
    private val calendarDialog by lazy {
        DatePickerDialog(this).apply {
            setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // The picker's month is zero-based, like Calendar.set, so index 2 shows as "03" in
                // the title. Only the date fields are set, so the hour and minute stay at the
                // current time.
                calendar.set(year, monthOfYear, dayOfMonth)
                val date = calendar.time
                this@IvpGarveVexActivity.setTitle(SimpleDateFormat("yyyy-MM-dd").format(date))
                viewModel.loadData(date)
            }
        }
    }
    /**
     * Only setContentViewByBinding assigns this; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGarveVexBinding
    lateinit var pagingAdapter: GarveVexAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)
        pagingAdapter = GarveVexAdapter(GarveVexDiffCallback)
      binding.giftList.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

      binding.giftList.adapter = pagingAdapter
        lifecycleScope.launch {
            // The empty label shows only after appending has reached the end with zero items.
            // While more pages may still come it stays hidden, so a list that is still loading
            // never shows it.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.tvEmpty.isVisible = if (loadStates.append.endOfPaginationReached) {
                    pagingAdapter.itemCount == 0
                } else {
                    false
                }
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when new PagingData arrives, so only the
            // latest date's query keeps loading.
            viewModel.giftsFlow.collectLatest { value ->
                pagingAdapter.submitData(value)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_manager_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.live_manager_calendar -> {
                calendarDialog.show()
            }
        }
        // The calendar item is not reported as handled here; super's result is returned for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    override fun setContentViewByBinding() {
        binding = ActivityGarveVexBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
