/*
 * Adapts the sign-in week list to a RecyclerView with a fixed row count. Each row gets a day icon
 * from a resource array, a prize image loaded by Glide from the entry's icon URL, and a taken
 * marker shown only for signed-in entries. onCreateViewHolder fills the day-icon array on first
 * use, and onBindViewHolder asserts it is non-null, so binding depends on a holder having been
 * created first.
 */
package app.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.signin.SignInWeekModel
import unnamed.ClickActionListener

class SignInAdapter(private val mSignInList: List<SignInWeekModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds resource ids read from the `sign_in_day` typed array; it stays null until the first
     * holder is created.
     */
    private var mDayArray: IntArray? = null

    /**
     * The list passed in must hold at least six entries, or onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        // only the first six days are listed here
        return 6
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SignInViewHolder
        // A position past the end of the array falls back to resource id 0.
        viewHolder.dayIcon.setImageResource(mDayArray!!.getOrElse(position) { 0 })
        val week = mSignInList[position]
        val prizeView = viewHolder.prizeIcon
        // Exceptions thrown while starting the Glide request are logged, so the rest of the row
        // still binds.
        try {
            Glide.with(prizeView).load(week.iconUrl).into(prizeView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val tookView = viewHolder.tookIcon
        tookView.visibility = if (!week.signedIn) View.GONE else View.VISIBLE
        // A new listener is set on every bind, so a recycled view never keeps the handler of an
        // earlier row.
        prizeView.setOnClickListener(ClickActionListener(this, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The first created holder obtains the array and later holders reuse it.
        if (mDayArray == null) mDayArray = context.resources.obtainTypedArray(R.array.sign_in_day).let { array ->
            IntArray(array.length()) { array.getResourceId(it, 0) }.also { array.recycle() }
        }
        val layoutView = LayoutInflater.from(context).inflate(
            R.layout.ivp_dialog_sign_in_item,
            parent, false
        )
        return SignInViewHolder(layoutView)
    }
}
