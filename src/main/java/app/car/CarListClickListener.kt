package app.car

import android.view.View
import util.ClickUtils
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import app.ui.LambdaTask

class CarListClickListener (private val activity: CarListActivity, private val kind:Int):View.OnClickListener{
    override fun onClick(v: View) {
    // Kind 0 closes the activity, and other kinds go through ClickUtils.handleClick with task 24.
    when(kind){ 0->{activity.finish()}else->ClickUtils.handleClick(v) { LambdaTask(24, activity).invoke() } } }
}
