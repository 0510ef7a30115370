package app.car

import android.view.View
import com.welvidor.natives.ivp.common.util.ClickUtil
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import app.ui.LambdaTask

class CarListClickListener (private val activity: CarListActivity, private val kind:Int):View.OnClickListener{
    override fun onClick(v: View) {
    // Kind 0 closes the activity, and other kinds go through ClickUtil.handleClick with task 24.
    when(kind){ 0->{activity.finish()}else->ClickUtil.handleClick(v, LambdaTask(24, activity)) } }
}
