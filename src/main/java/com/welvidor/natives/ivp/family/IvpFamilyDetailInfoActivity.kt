/*
 * A Hilt activity that shows a family's details, with its members in a grid fed by
 * FamilyListAdapter. onCreate registers an observer on viewModel.detailState, reads the isVIP and
 * isMember extras, and then requests the detail. Those two flags and hasExited decide whether the
 * exit menu item appears and which title it shows. Choosing that item opens a small popup with one
 * text entry. onClick handles a click on the item_text view and builds a confirmation dialog with
 * OK and cancel buttons.
 */
package com.welvidor.natives.ivp.family

import android.app.Dialog
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFamilyDetailInfoBinding as ActivityFamilyDetailInfoBinding
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import app.car.LambdaDispatcher as DetailStateHandler
import app.chatroom.DispatchClickListener
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R.string
import com.welvidor.natives.ivp.sdk.R.style
import app.ui2.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.family.DismissDialogClickListener
import app.family.FamilyDetailViewModel
import app.family.FamilyListAdapter
import app.family.FamilyPopupWindow
import app.mainhost.ObserverAdapter
import app.ui.ItemClickHandler

@AndroidEntryPoint
class IvpFamilyDetailInfoActivity : Hilt_IvpFamilyDetailInfoActivity(), View.OnClickListener {

    lateinit var binding: ActivityFamilyDetailInfoBinding
    lateinit var adapter: FamilyListAdapter

    /**
     * vip and member stay false when the intent has no extras.
     */
    var vip = false
    var member = false
    var hasExited = false

    /**
     * The ViewModel is created lazily and scoped to this activity.
     */
    val viewModel: FamilyDetailViewModel by viewModels()

    /**
     * onCreate reads binding right after super.onCreate, so binding must be assigned by then.
     */
    override fun setContentViewByBinding() {
        binding = ActivityFamilyDetailInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Hilt_IvpFamilyDetailInfoActivity>.onCreate(savedInstanceState)
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.detailState.observe(this, ObserverAdapter(14, DetailStateHandler(14, this)::invoke))

        // Selecting the view lets a TextView that uses marquee ellipsizing scroll.
        binding.familyDescriptionTv.isSelected = true

        val gridView = findViewById<GridView>(R.id.members_gridView)
        // The empty view shows while the adapter has no items.
        gridView.setEmptyView(findViewById(R.id.grid_empty_view))
        adapter = FamilyListAdapter(0)
        gridView.setAdapter(adapter)
        gridView.setOnItemClickListener(ItemClickHandler(1, this))
        if (intent.extras != null) {
            // getBoolean returns false when the key is missing.
            vip = intent.extras!!.getBoolean("isVIP")
            member = intent.extras?.getBoolean("isMember") ?: false
        }

        // The request runs after the observer is registered, so the result reaches the handler.
        viewModel.getFamilyDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.family_detatil_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // && binds tighter than ||. The item is hidden after an exit, or when the user is neither
        // a member nor VIP.
        if (hasExited || !member && !vip) {
            menu.findItem(R.id.exit_family).isVisible = false
        }
        // A VIP who is not a member sees the VIP exit title, while a member keeps the default
        // title.
        if (!member && vip) {
            menu.findItem(R.id.exit_family).setTitle(string.imi_exit_family_vip)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.exit_family) {
            val anchorView = findViewById<View>(R.id.exit_family)
            val popupWindow = FamilyPopupWindow()
            popupWindow.view = anchorView
            popupWindow.activity = this
            popupWindow.isFocusable = true
            popupWindow.width = (100 * resources.displayMetrics.density).toInt()
            popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow.setBackgroundDrawable(anchorView.context.getDrawable(R.drawable.ivp_common_family_popup_bottom_dark))
            val textView =
                View.inflate(anchorView.context, R.layout.ivp_common_item_text_item, null) as TextView
            // Padding is given in raw pixels, not dp.
            textView.setPadding(30, 20, 30, 20)
            // These WRAP_CONTENT values replace the 100 dp width and the height set above, so the
            // popup sizes to the padded text.
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.setText(string.imi_exit_family)
            textView.setOnClickListener(popupWindow)
            popupWindow.setContentView(textView)
            val frame = Rect()
            // frame.top is the visible frame's top edge, used as the status bar height.
            window.decorView.getWindowVisibleDisplayFrame(frame)
            val statusBarHeight = frame.top
            // The double bang requires an action bar to be present.
            val toolBarHeight = supportActionBar!!.height
            // Shown at the top end, just below the status bar and the action bar
            popupWindow.showAtLocation(
                anchorView,
                Gravity.TOP or Gravity.END,
                10,
                statusBarHeight + toolBarHeight
            )
            // Returning true consumes the menu selection.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super<Hilt_IvpFamilyDetailInfoActivity>.onDestroy()
    }

    override fun onClick(v: View) {
        // Only the item_text view triggers the dialog, and other views are ignored.
        if (v.id == R.id.item_text) {
            popupWindow.dismiss()
            val confirmDialog = Dialog(this, style.imi_dialog)
            val confirmLayout =
                View.inflate(this, R.layout.ivp_common_dlg_exit_family_comfirm_dlg, null)
            val msgTv = confirmLayout.findViewById<TextView>(R.id.dialog_msg_tv)
            val dlgMsg = getString(string.imi_exit_family_dlg_msg)
            // The string resource is parsed as HTML so its markup is rendered.
            val dlgMsgHtml = CommonUtils.fromHtml(dlgMsg)
            msgTv.text = dlgMsgHtml
            confirmLayout.findViewById<View>(R.id.family_ok_btn)
                .setOnClickListener(DispatchClickListener(1, confirmDialog, this))
            // The cancel listener gets only the dialog, while the OK listener also gets this
            // activity.
            confirmLayout.findViewById<View>(R.id.family_cancel_btn)
                .setOnClickListener(DismissDialogClickListener(confirmDialog, 0))
            confirmDialog.setContentView(confirmLayout)
            confirmDialog.show()
        }
    }

    /**
     * This field is separate from the FamilyPopupWindow local in onOptionsItemSelected. onClick
     * dismisses this field.
     */
    private val popupWindow = PopupWindow()
}
