/*
 * Dialog fragment that shows an uncollected coupon prop identified by propSn. onAttach reads
 * propSn from the arguments, onCreate sets the dialog style, onCreateView binds the layout,
 * onStart makes the window transparent and full-size, and onViewCreated observes the room view
 * model's rankSource and launches a CouponPropDetailTask for this propSn. binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.welvidor.natives.ivp.sdk.databinding.DialogUncollectedCouponPropBinding
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CommonUtils
import app.chatroom.util2.ChatUtils
import app.chatroom3.CouponPropDetailTask
import app.chatroom3.LiveRoomViewModel
import app.coroutine.flow.CoroutineLauncher
import app.ui.ActionDispatcher
import carbon.widget.ImageView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.sdk.R
import unnamed.ClickActionListener

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
public class UncollectedCouponPropDialog : HiltBaseChatFragment() {
  public var binding: DialogUncollectedCouponPropBinding? = null

  /**
   * Stays 0 when there are no arguments or no "prop_sn" entry, and 0 is then what the detail task
   * receives.
   */
  public var propSn: Int = 0

  /**
   * Read once when the fragment is constructed; it is not refreshed if the current uid changes
   * later.
   */
  public val requestId: Int = CommonUtils.getCurrentUid()

  // The room activity's LiveRoomViewModel, shared with the room screen that asks for the detail.
  public val viewModel: Lazy<LiveRoomViewModel> = activityViewModels()

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    this.propSn = this.arguments?.getInt("prop_sn") ?: 0
    return
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.setStyle(1, R.style.NoBackgroundDimDialog)
    return
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.dialog_uncollected_coupon_prop, container, false)
    val propBg = ChatUtils.findViewByIdRecursive(R.id.prop_bg, view) as ImageView?
    if(propBg == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_bg))
    }
    val propHint = ChatUtils.findViewByIdRecursive(R.id.prop_hint, view) as TextView?
    if(propHint == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_hint))
    }
    val propIcon = ChatUtils.findViewByIdRecursive(R.id.prop_icon, view) as android.widget.ImageView?
    if(propIcon == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_icon))
    }
    val propList = ChatUtils.findViewByIdRecursive(R.id.prop_list, view) as RecyclerView?
    if(propList == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_list))
    }
    val propStar = ChatUtils.findViewByIdRecursive(R.id.prop_star, view) as AppCompatRatingBar?
    if(propStar == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_star))
    }
    val propTitle = ChatUtils.findViewByIdRecursive(R.id.prop_title, view) as TextView?
    if(propTitle == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.prop_title))
    }
    val root = view as ConstraintLayout
    this.binding = DialogUncollectedCouponPropBinding(root, propBg, propHint, propIcon, propList, propStar, propTitle)
    return root
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    this.binding = null
    return
  }

  public override fun onStart() {
    super.onStart()
    // getDialog() is null when there is no dialog, and then the window is left untouched.
    val window = this.getDialog()?.getWindow()
    if(window != null) {
      // ColorDrawable(0) is fully transparent, and -1 is MATCH_PARENT, so the window fills the
      // screen in both directions.
      window.setBackgroundDrawable(ColorDrawable(0))
      window.setLayout(-1, -1)
    }
    return
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.binding!!.root.setOnClickListener(ClickActionListener(22, this))
    // A null listener still makes the view clickable, so taps on it are consumed and do not reach
    // the root's listener.
    this.binding!!.background.setOnClickListener(null)
    val rankSource = (this.viewModel.value as LiveRoomViewModel).rankSource
    val lifecycleOwner = this.getViewLifecycleOwner()
    val dispatcher = ActionDispatcher(24, this)
    // Observing with the view lifecycle owner stops delivery after onDestroyView; each emitted
    // value is passed to the dispatcher.
    rankSource.observe(lifecycleOwner) { dispatcher(it) }
    val roomViewModel = this.viewModel.value as LiveRoomViewModel
    // The task runs in viewModelScope, so it is not cancelled when this dialog goes away, only
    // when the view model is cleared; whatever execute returns is ignored here.
    val scope = roomViewModel.viewModelScope
    val task = CouponPropDetailTask(roomViewModel, this.requestId, this.propSn)
    // This runs on every onViewCreated, so a recreated view sends the request again.
    scope.launch { task.execute() }
    return
  }
}
