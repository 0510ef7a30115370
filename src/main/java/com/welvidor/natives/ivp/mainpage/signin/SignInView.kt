/*
 * The sign-in panel, built from a SignInButton, a week reward list and a guide link. setData sends
 * a model's status to the button and its week entries to the list. setSignInDay marks a day
 * locally without needing a new model. Button taps pass through onSignIn unchanged.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.databinding.ViewSignInBinding
import app.ui.MultiTypeItemAdapter
import com.welvidor.ivp.core.widget.EvenSpacingItemDecoration as SpaceItemDecoration
import app.ui2.DimensionUtil.dip
import unnamed.ClickActionListener
import app.signin.SignInPeriod
import com.welvidor.ivp.core.api.model.NetworkSignInInfo

internal class SignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as children of this ConstraintLayout.
     */
    private val binding = ViewSignInBinding.inflate(LayoutInflater.from(context), this, true)

    var onSignIn: ((Boolean) -> Unit)? = null

    private val adapter =
        MultiTypeItemAdapter(mutableListOf<SignInWeekModel>(), 4)

    init {
        binding.signInList.addItemDecoration(SpaceItemDecoration(dip(24)))
        binding.signInList.adapter = adapter

        // The lambda reads onSignIn at tap time, so the activity can assign it after this view is
        // built.
        binding.signIn.onSignIn = {
            onSignIn?.invoke(it)
        }

        // The sign-in rules (ClickActionListener 10).
        binding.guide.setOnClickListener(ClickActionListener(10, this))
    }

    fun setData(model: SignInModel) {
        binding.signIn.setStatus(model.status)
        adapter.addAll(model.weekInfo)
    }

    /**
     * Converts the network info with toSignInModel, then goes through the model overload.
     */
    fun setData(info: NetworkSignInInfo) = setData(info.toSignInModel())

    /** Shows [day] of the week (1 Monday .. 7 Sunday) as signed, and today's button as done. */
    fun setSignInDay(day: Int) {
        // day is counted from 1, so day 3 marks index 2. A day outside the list gives null, and
        // then only the button changes.
        binding.signIn.setStatus(SignInPeriod.SIGNED)
        (adapter.getData().getOrNull(day - 1) as? SignInWeekModel)?.signedIn = true
        // Changing signedIn in place does not notify the adapter, so a full refresh is needed to
        // redraw the list.
        adapter.notifyDataSetChanged()
    }
}
