/*
 * Shows the signed-in user's love host rows in a list backed by EmceeViewModel, and handles the
 * wear and renew actions for each row. onCreate binds the views, attaches an initially empty
 * adapter and hooks LoveHostHandler instances 0, 1 and 2 to the view model's loveHostList, toast
 * and loading streams. Only after that does it start loading and fetching. The two row callbacks
 * look up the clicked row by adapter position. Wear starts a SetEmceeCoroutine on the view model's
 * scope, and renew opens a LoveHostDialog whose result comes back through LoveHostCallback.
 */
package com.welvidor.natives.ivp.love

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.databinding.ActivityLoveHostBinding as ProgressBarBinding
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint
import app.love.EmceeViewModel
import app.love.LoveHostAdapter
import app.love.LoveHostCallback
import app.love.LoveHostDialog
import app.love.LoveHostHandler
import app.love.LoveHostListener
import app.love.SetEmceeCoroutine
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoveHostActivity : ComponentBaseActivity(0), LoveHostListener {

    lateinit var binding: ProgressBarBinding
    lateinit var contentLayout: ConstraintLayout
    private lateinit var mRecycler: RecyclerView
    lateinit var emptyRoot: ConstraintLayout
    lateinit var emptyDesc: TextView

    lateinit var adapter: LoveHostAdapter
    private val viewModel: EmceeViewModel by viewModels()

    override fun setContentViewByBinding() {
        binding = ProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentLayout = findViewById(R.id.cl_love_host_content)
        mRecycler = findViewById(R.id.recycler_love_host)
        emptyRoot = findViewById(R.id.root_empty)
        emptyDesc = findViewById(R.id.tv_empty_desc)

        // The adapter starts with an empty list, and both row callbacks index into adapter.data,
        // so a position must point at an existing entry.
        adapter = LoveHostAdapter(mutableListOf<Any?>())
        mRecycler.adapter = adapter

        with(viewModel) {
            // The three handlers share this activity and differ only in their index: 0 for the
            // list, 1 for toasts and 2 for loading.
            loveHostList.observe(
                this@LoveHostActivity,
                FunctionObserver(1, LoveHostHandler(this@LoveHostActivity, 0))
            )
            toast.observe(
                this@LoveHostActivity,
                FunctionObserver(1, LoveHostHandler(this@LoveHostActivity, 1))
            )
            loading.observe(
                this@LoveHostActivity,
                FunctionObserver(1, LoveHostHandler(this@LoveHostActivity, 2))
            )
            showLoading()
            fetchLoveHostList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.love_host, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onWearClicked(position: Int, wear: Int) {
        // The cast throws if the row at this position is not a ListBean, and an out-of-range
        // position throws before it.
        val host = adapter.data[position] as LoveHostResponse.ListBean
        viewModel.showLoading()
        // Running on viewModelScope ties the request to the view model rather than to this
        // activity. The trailing () calls SetEmceeCoroutine's invoke operator with the wear value
        // and the host's emceeId.
        viewModel.viewModelScope.launch { SetEmceeCoroutine(wear, host.emceeId, viewModel)() }
    }

    /** Opens the renew dialog for the row's club; a paid renewal writes the new end time into the row. */
    override fun onRenewClicked(position: Int) {
        val host = adapter.data[position] as LoveHostResponse.ListBean
        val dialog = LoveHostDialog()
        // These argument keys and types must match the ones LoveHostDialog reads. Renew is true,
        // and the current endTime goes in as expireTime.
        dialog.arguments = Bundle().apply {
            putInt("hostId", host.emceeId)
            putString("avatarUrl", host.avatar)
            putString("nickname", host.nickname)
            putString("group_name", host.loveName)
            putBoolean("renew", true)
            putString("expireTime", host.endTime)
        }
        // The callback keeps the position and row object from click time, along with this
        // activity.
        dialog.listener = LoveHostCallback(position, host, this)
        dialog.show(supportFragmentManager, "love_renew")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.love_host_help) {
            // The help item opens the guard web view with argument 0. Super is still returned, so
            // this handler does not report the item as consumed.
            IvpCommonUtils.openGuardWebView(0)
        }
        return super.onOptionsItemSelected(item)
    }
}
