/*
 * Shows the host level screen. A MineGradeBean from the intent drives a progress bar, a progress
 * label and the icons for the current and next level, while a fixed list of two host privileges
 * goes to GradeAdapter. Before creation the status bar is made non-light and the system bars
 * transparent. The inset callback then moves the custom toolbar below the top system inset.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener as setOnAction
import com.welvidor.natives.ivp.mainpage.model.MineGradeBean
import androidx.core.view.WindowInsetsCompat
import com.welvidor.natives.ivp.mainpage.mine.adapter.GradeAdapter
import gradebinding.ActivityGradeBinding
import com.welvidor.natives.ivp.mainpage.mine.data.GradeBean
import app.ui2.WindowUtils
import androidx.core.graphics.Insets

class HostGradeActivity : BaseActivity() {

    private lateinit var binding: ActivityGradeBinding

    private lateinit var recycler: RecyclerView

    private lateinit var progressRl: View

    private lateinit var progressBar: ProgressBar

    private lateinit var progressTv: TextView

    private lateinit var nextTitleTv: TextView

    private lateinit var leftHostRichIv: ImageView

    private lateinit var rightHostRichIv: ImageView

    private lateinit var backBtn: Button

    /**
     * Read once in onCreate from the intent extra; every label and icon below is derived from it.
     */
    private lateinit var mineGradeBean: MineGradeBean

    private lateinit var gradeAdapter: GradeAdapter

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, Color.TRANSPARENT)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        // Push the custom toolbar below the top inset
        binding.customToolbar.layoutParams =
            (binding.customToolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the top inset is applied, as a margin, so the toolbar sits below the status
                // bar.
                topMargin = persistentInsets.top
            }
        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException when the extra is absent.
        mineGradeBean =
            requireNotNull(IntentCompat.getParcelableExtra(intent, "key_mine_grade", MineGradeBean::class.java))
        recycler = findViewById(R.id.recycler)
        progressBar = findViewById(R.id.progress_bar)
        progressRl = findViewById(R.id.grade_rl_progress)
        backBtn = findViewById(R.id.grade_btn_back)
        progressTv = findViewById(R.id.grade_tv_process)
        nextTitleTv = findViewById(R.id.grade_tv_middle_left)
        leftHostRichIv = findViewById(R.id.grade_progress_iv_left)
        rightHostRichIv = findViewById(R.id.grade_progress_iv_right)

        gradeAdapter = GradeAdapter()
        recycler.adapter = gradeAdapter

        progressTv.text =
            "${mineGradeBean.progressLeft}/${mineGradeBean.progressRight}"
        // A zero upper bound marks the top level. The progress area is hidden with INVISIBLE,
        // which keeps its space in the layout, and the label is replaced by a fixed top-level
        // message. This branch also avoids a Long division by zero below.
        if (mineGradeBean.progressRight == 0L) {
            progressRl.visibility = View.INVISIBLE
            progressTv.text = "已经升到顶级"
        } else {
            // Multiplying before dividing gives a whole-number percent: 30 and 120 give 3000 / 120
            // = 25, and 1 and 3 give 100 / 3 = 33, with the remainder dropped.
            val progress =
                mineGradeBean.progressLeft * 100 / mineGradeBean.progressRight
            progressBar.progress = progress.toInt()
        }
        // The heading is the host level string plus a fixed suffix.
        nextTitleTv.text =
            resources.getString(R.string.imi_profile_hostlevel) + "特权"
        leftHostRichIv.setBackgroundResource(
            IvpCommonUtils.getHostLevelIconRes(mineGradeBean.level)
        )
        // The right icon always uses the next level, so level 5 shows icons for 5 and 6.
        rightHostRichIv.setBackgroundResource(
            IvpCommonUtils.getHostLevelIconRes(
                mineGradeBean.level + 1
            )
        )

        // The privilege list is built only from resources and does not depend on the grade.
        val hostGradeList = mutableListOf<GradeBean>()
        hostGradeList.add(
            GradeBean(
                headIvRes = R.drawable.ivp_item_grade_host_1,
                titleStr = resources.getString(R.string.imi_grade_host_1_title),
                detailStr = resources.getString(R.string.imi_grade_host_1_detail)
            )
        )
        hostGradeList.add(
            GradeBean(
                headIvRes = R.drawable.ivp_item_grade_host_2,
                titleStr = resources.getString(R.string.imi_grade_host_2_title),
                detailStr = resources.getString(R.string.imi_grade_host_2_detail)
            )
        )
        gradeAdapter.submitList(hostGradeList)
        backBtn.setOnAction { finish() }
    }

    override fun setContentViewByBinding() {
        binding = ActivityGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** The screen reads the grade from the "key_mine_grade" extra and fails without it. */
        @JvmStatic
        fun start(context: Context, grade: MineGradeBean) {
            context.startActivity(Intent(context, HostGradeActivity::class.java).putExtra("key_mine_grade", grade))
        }
    }
}
