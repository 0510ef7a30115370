package com.welvidor.natives.ivp.mainpage.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.car.CarListFragment
import app.car.CarListViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityCarListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry page for my cars and purchase car
 */
@AndroidEntryPoint
@Route(path = "/app/activity/garage_list")
class CarListActivity : Hilt_CarListActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes and is shared with anything
     * that requests the same activity-scoped model.
     */
    val viewModel by viewModels<CarListViewModel>()
    lateinit var binding: ActivityCarListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The activity's title, which the toolbar (the support action bar) shows: a title set on
        // the toolbar itself is replaced by the activity's title once onPostCreate runs.
        viewModel.title.observe(this) {
            title = it
        }
        binding.guideButton.apply {
            // The guide entry shows only when the list is the user's own cars.
            isVisible = viewModel.isOwnCars
            setOnClickListener {
                startActivity(Intent(this@CarListActivity, GarageGuideActivity::class.java))
            }
        }

        // The list type comes from the view model and reaches the fragment only through its
        // "car_list_type" argument.
        val carListType = viewModel.carListType
        val fragment = CarListFragment().apply {
            arguments = bundleOf(
                "car_list_type" to carListType
            )
        }
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.container, fragment)
        }
    }

    override fun setContentViewByBinding() {
        // binding is read right after super.onCreate(), so it must be assigned here before that.
        binding = ActivityCarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the car list of [type] (1: a user's cars) for the user [uId], titled by [nickname]. */
        fun start(context: Context, type: Int, uId: Int, nickname: String?) {
            context.startActivity(
                Intent(context, CarListActivity::class.java)
                    .putExtra("car_list_type", type)
                    .putExtra("userId", uId)
                    .putExtra("nickname", nickname)
            )
        }

        /** Opens the car list of [carListType] showing the given owned cars ("car_models"). */
        fun start(
            context: Context,
            carListType: Int,
            myCarIds: ArrayList<out Parcelable>,
        ) {
            context.startActivity(
                Intent(context, CarListActivity::class.java)
                    .putExtra("car_list_type", carListType)
                    .putParcelableArrayListExtra("car_models", myCarIds)
            )
        }
    }
}
