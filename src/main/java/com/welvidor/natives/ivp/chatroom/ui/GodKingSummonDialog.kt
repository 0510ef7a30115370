/*
 * Shows a summon notice for the GodUserInfo passed under "god_user". onAttach reads that user,
 * onCreateView binds the layout's views into binding, and onViewCreated uses the user's richLevel
 * to pick a GodDescentStyle for the icon and message and wires two GodDescentClickListener
 * instances. binding lives only between onCreateView and onDestroyView, and godUser must be set by
 * onAttach before the view or a click uses it.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import com.google.android.material.button.MaterialButton
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.natives.ivp.sdk.R
import app.chatroom.util2.ChatUtils
import app.chatroom2.GodDescentStyle
import app.chatroom2.LevelTable
import app.ixnonor.ui.IxnoNorBinding

@StabilityInferred(parameters = 0)
public class GodKingSummonDialog : BaseFragment() {
  public var binding: IxnoNorBinding? = null

  /**
   * Reading this before onAttach has succeeded throws UninitializedPropertyAccessException.
   */
  public lateinit var godUser: GodUserInfo

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    val arguments = this.requireArguments()
    val parcelable = BundleCompat.getParcelable(arguments, "god_user", GodUserInfo::class.java)
    if(parcelable != null) {
      this.godUser = parcelable
      return
    }
    // A bundle without a "god_user" parcelable fails here, so the dialog never reaches view
    // creation; requireArguments already throws if there is no bundle at all.
    throw IllegalArgumentException("Required value was null.")
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Each required view is found recursively under the inflated root, and a missing one throws
    // with its resource name.
    val view = inflater.inflate(R.layout.dialog_god_king_summon, container, false)
    val answerSummon = ChatUtils.findViewByIdRecursive(R.id.answer_summon, view) as MaterialButton?
    if(answerSummon == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.answer_summon))
    }
    val close = ChatUtils.findViewByIdRecursive(R.id.close, view) as ImageView?
    if(close == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.close))
    }
    val summonBg = ChatUtils.findViewByIdRecursive(R.id.summon_bg, view) as ImageView?
    if(summonBg == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.summon_bg))
    }
    val summonContent = ChatUtils.findViewByIdRecursive(R.id.summon_content, view) as TextView?
    if(summonContent == null) {
      throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.summon_content))
    }
    val root = view as ConstraintLayout
    this.binding = IxnoNorBinding(root, answerSummon, close, summonBg, summonContent)
    return root
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the destroyed views from being held; the !! uses in onViewCreated
    // rely on it being set between onCreateView and this call.
    this.binding = null
    return
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.binding!!.y as ImageView).setOnClickListener(GodDescentClickListener(this, 0))
    val levelMap = LevelTable.levelMap
    val style = levelMap.get(this.godUser.richLevel) as GodDescentStyle?
    if(style == null) {
      return
    }
    val iconRes = style.iconRes
    if(iconRes != null) {
      val iconResId = iconRes.toInt()
      (this.binding!!.z as ImageView).setImageResource(iconResId)
    }
    val builder = SpannableStringBuilder()
    val span = ForegroundColorSpan(-16711681)
    // start is 0 here, since nothing has been appended to the builder yet.
    val start = builder.length
    CommonUtils.appendSpan(builder, this.godUser.nickname, span, start, 17)
    builder.append("\u4f7f\u7528" + style.itemName
        + "\u53ec\u5524\n\u53ec\u5524\u5404\u8def\u82f1\u96c4\u964d\u4e34\u76f4\u64ad\u95f4")
    val content = SpannedString(builder)
    (this.binding!!.rootView as TextView).setText(content)
    (this.binding!!.x as MaterialButton).setOnClickListener(GodDescentClickListener(this, 1))
    return
  }
}
