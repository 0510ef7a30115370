/*
 * Lists recharge records page by page and reloads them for a day picked from the toolbar calendar.
 * The date dialog's callback sets the title to the day and calls loadData. The view model's
 * uiState flow carries PagingData into ChargeRecordAdapter, whose load states decide whether the
 * empty label appears. binding is filled by setContentViewByBinding and must exist before onCreate
 * wires the toolbar and list.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.DatePickerDialog
import chargerecord.ChargeRecordAdapter
import chargerecord.ChargeRecordDiffCallback
import chargerecord.ChargeRecordViewModel
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityUserRechargeRecordBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

class IvpChargeRecordActivity : BaseActivity() {
    val viewModel by viewModels<ChargeRecordViewModel>()
    /**
     * Created lazily, so no dialog exists until the calendar item is first tapped, and later taps
     * reuse it.
     */
    private val calendarDialog by lazy {
        DatePickerDialog(this).apply {
            setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // Calendar.set takes the picker's zero-based month as is, so month index 11 is
                // titled "12". The time of day is kept from the moment of picking.
                calendar.set(year, monthOfYear, dayOfMonth)
                val date = calendar.time
                this@IvpChargeRecordActivity.setTitle(SimpleDateFormat("yyyy-MM-dd").format(date))
                viewModel.loadData(date)
            }
        }
    }
    /**
     * Holds the inflated layout; accessing it before setContentViewByBinding runs throws.
     */
    lateinit var binding: ActivityUserRechargeRecordBinding
    lateinit var pagingAdapter: ChargeRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)
        pagingAdapter = ChargeRecordAdapter(ChargeRecordDiffCallback)
      binding.rechargeList.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

      binding.rechargeList.adapter = pagingAdapter
        lifecycleScope.launch {
            // endOfPaginationReached with itemCount zero means the query found nothing, so the
            // label shows. Any other state, including a load in progress, hides it.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.tvEmpty.isVisible = if (loadStates.append.endOfPaginationReached) {
                    pagingAdapter.itemCount == 0
                } else {
                    false
                }
            }
        }
        lifecycleScope.launch {
            // Each new PagingData replaces the previous one; collectLatest drops an unfinished
            // submitData so old results don't keep loading.
            viewModel.uiState.collectLatest { value ->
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
        // The result is always super's, even after the dialog is shown.
        return super.onOptionsItemSelected(item)
    }

    override fun setContentViewByBinding() {
        binding = ActivityUserRechargeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
