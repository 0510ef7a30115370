/*
 * Holds a sign-in row's day, prize and taken images, looked up once by id when the holder is
 * created so binding reuses them.
 */
package app.signin

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R

class SignInViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dayIcon: ImageView = itemView.findViewById(R.id.iv_sign_in_day)
    val prizeIcon: ImageView = itemView.findViewById(R.id.iv_sign_in_prize)
    val tookIcon: ImageView = itemView.findViewById(R.id.iv_sign_in_took)
}
