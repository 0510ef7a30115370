/*
 * Routes several unrelated callback interfaces through one object. `kind` picks the branch to run,
 * and `target` is cast to the host that branch acts on. Only `onItemClick` and
 * `onApplyWindowInsets` read `kind`. The other callbacks each cast `target` to one fixed type, so
 * an instance must be built with a `target` that matches the callback it is registered for, or the
 * cast throws `ClassCastException`.
 */
package app.chat6

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.guard.GuardPayDialog
import app.guard.GuardRenewDialog
import app.hilt.base.LiveMoreDialog
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.specialeffect.MP4View
import dialog.BottomSheetDialog
import dialog.DialogActionListener
import dalsavo.DalsaVoFragment
import com.meldedex.lib.MeldeDexView.OnVideoEndedListener as VideoCompletionListener
import datepicker.OnDateSelectedListener
import java.util.Date

class DispatchListener(val kind: Int, val target: Any) : ItemClickListener, WindowInsetsListener,
  ActivityResultCallback<Any>, VideoCompletionListener,
  DialogActionListener, OnDateSelectedListener {
  override fun onItemClick(view: View, position: Int) {
    // Kinds 2 and 8 go to the input bar and the more dialog. Any other value falls through to the
    // `DalsaVoFragment` branch, which shifts the position by three, so a click at position 0 shows
    // the user in `mList[3]`.
    when (kind) {
      2 -> LiveInputBar.onChatUserSelected(target as LiveInputBar, position)

      8 -> (target as LiveMoreDialog).apply {
        IvpCommonUtils.onThrottledClick(view) {
          onMoreItemClick(position)
        }
      }

      else -> (target as DalsaVoFragment).apply {
        // the first three entries are shown separately from the list
        val rankBean: NetworkDalsaVoBean = mList[position + 3]
        showUserDialog(rankBean.userId)
      }
    }
  }

  override fun onApplyWindowInsets(
      root: View,
      windowInsets: WindowInsetsInfo
  ): WindowInsetsInfo = when (kind) {
    // Kind 3 pads only the pay dialog's content layout at the bottom. Any other kind resizes the
    // renew dialog and pads `root` instead.
    3 -> {
      val insets = windowInsets.getInsets(647)
      with(target as GuardPayDialog) {
        val contentLayout = binding!!.guardContentLayout
        contentLayout.setPaddingRelative(
          contentLayout.paddingStart, contentLayout.paddingTop,
          contentLayout.paddingEnd, insets.bottom
        )
      }
      WindowInsetsInfo.CONSUMED
    }

    else -> {
      val insets = windowInsets.getInsets(647)
      with(target as GuardRenewDialog) {
        val contentView = binding!!.root
        // The width is rounded by adding 0.5 before truncating. With 1080 px, 1080 / 1.07 is about
        // 1009.35; adding 0.5 gives about 1009.85, which becomes 1009.
        DimensionUtil.setWidth(
          (resources.displayMetrics.widthPixels / 1.07 + 0.5f).toInt(),
          contentView
        )
      }
      root.setPaddingRelative(
        root.paddingStart, root.paddingTop,
        root.paddingEnd, insets.bottom
      )
      WindowInsetsInfo.CONSUMED
    }
  }

  /**
   * Only `RESULT_OK` finishes the bind-mobile activity; any other result code leaves it open.
   */
  override fun onActivityResult(result: Any) {
    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
      (target as IvpBindMobileActivity).finish()
    }
  }

  override fun onAction(dialog: BottomSheetDialog, which: Int) {
    (target as ProfileActivity).run {
      // Only action 0 opens photo management, but the dialog is dismissed for every action.
      if (which == 0) startActivity(Intent(this, PhotoManagementActivity::class.java))
    }
    dialog.dismiss()
  }

  override fun onVideoEnded() {
    val mp4View = target as MP4View
    LogHolder.logger.log()
    mp4View.playNextPending()
  }

  override fun onDateSelected(date: Date?) {
    (target as IvpChargeRecordActivity).apply {
      viewModel.apply {
        // The same formatted day becomes both start and end, so the range spans one date. A null
        // date throws at `!!`. Both fields are set before `refresh`, so the reload uses the new
        // range.
        val format = dateFormat.format(date!!)
        startDate = format
        endDate = format
      }
      pagingAdapter.refresh()
    }
  }
}
