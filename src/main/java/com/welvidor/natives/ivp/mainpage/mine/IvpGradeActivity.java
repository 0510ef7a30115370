/*
 * Shows a level page for one of three grade kinds, chosen by an int extra, along with the user's
 * current level and progress from a serialized MineGradeBean extra. start packs both extras, and
 * initIntent reads them back. initView uses mineGrade right away, so initIntent must run first.
 * initView binds the views, draws the progress bar and then calls one loader. Each loader adds
 * fixed privilege entries built from resources to gradeList, submits it to a two-column grid, and
 * sets that kind's title, header background and level labels.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.ivp.core.statusbar.Eyes;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.BaseAppCompatActivity;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;
import com.welvidor.natives.ivp.follow.bean.GradeBean;
import com.welvidor.natives.ivp.mainpage.mine.adapter.GradeAdapter;
import com.welvidor.natives.ivp.mainpage.model.MineGradeBean;

import java.util.ArrayList;
import java.util.List;

public class IvpGradeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Intent keys that start writes and initIntent reads; both sides must use the same strings.
     */
    public static final String EXTRA_TYPE = "key_type";
    public static final String EXTRA_MINE_GRADE = "key_mine_grade";

    /**
     * Values for EXTRA_TYPE. Any other value matches no case in initView's switch, so no loader
     * runs and the grid stays empty.
     */
    public static final int TYPE_RICH = 0;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_HOST = 2;

    /**
     * Chooses the loader in initView and decides whether initEvent makes the detail row clickable.
     */
    public int gradeType;

    public RecyclerView recyclerView;
    public TextView detailView;
    public View headerView;
    public TextView middleLeftView;
    public TextView middleRightView;
    public TextView levelLeftView;
    public TextView levelRightView;
    public TextView processView;
    public TextView titleView;
    public ImageView headBgView;
    public ImageView progressLeftView;
    public ImageView progressRightView;
    public View detailLayout;
    public Button backButton;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;

    public GradeAdapter gradeAdapter;
    public List<GradeBean> gradeList;
    /**
     * Read back with getSerializableExtra. If the extra is missing this is null, and initView then
     * throws on its first getProgress call.
     */
    public MineGradeBean mineGrade;

    /**
     * Both extras are needed: initView reads mineGrade unconditionally.
     */
    public static void start(Context context, int type, MineGradeBean mineGrade) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MINE_GRADE, mineGrade);
        intent.setClass(context, IvpGradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_activity_grade;
    }


    @Override
    public void initStatusBar() {
        unLightStatusBar();
        Eyes.setStatusBarLightMode(this, true);
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        // An intent without a type opens the rich grade page.
        gradeType = intent.getIntExtra(EXTRA_TYPE, TYPE_RICH);
        mineGrade = (MineGradeBean) intent.getSerializableExtra(EXTRA_MINE_GRADE);
    }

    @Override
    public void initView() {
        // Created empty here; the loader chosen below is the only code that adds entries.
        gradeList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        progressBar = findViewById(R.id.progress_bar);
        progressLayout = findViewById(R.id.grade_rl_progress);
        backButton = findViewById(R.id.grade_btn_back);
        titleView = findViewById(R.id.grade_tv_title);
        headerView = findViewById(R.id.grade_rl_top);
        processView = findViewById(R.id.grade_tv_process);
        middleRightView = findViewById(R.id.grade_tv_middle_right);
        middleLeftView = findViewById(R.id.grade_tv_middle_left);
        levelLeftView = findViewById(R.id.grade_tv_tv_left);
        levelRightView = findViewById(R.id.grade_tv_tv_right);
        detailView = findViewById(R.id.grade_tv_detail);
        headBgView = findViewById(R.id.grade_iv_head_bg);
        progressLeftView = findViewById(R.id.grade_progress_iv_left);
        progressRightView = findViewById(R.id.grade_progress_iv_right);
        detailLayout = findViewById(R.id.grade_rl_detail);
        gradeAdapter = new GradeAdapter();
        // A span count of 2 lays the privilege entries out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gradeAdapter);
        // First shows "progress/max", for example 30/120. The next branch overwrites this when max
        // is 0.
        processView.setText(String.valueOf(mineGrade.getProgress()).concat("/").concat(String.valueOf(mineGrade.getMaxProgress())));
        // A max of 0 means no next level. The progress row is hidden with INVISIBLE, which keeps
        // its space, the text becomes a top-level message, and the division below is skipped,
        // avoiding a divide by zero.
        if (mineGrade.getMaxProgress() == 0) {
            progressLayout.setVisibility(View.INVISIBLE);
            processView.setText("已经升到顶级");
        } else {
            // Percent complete. With progress 30 and max 120 this gives 3000 / 120 = 25.
            // Multiplying by 100L before dividing keeps integer division from rounding small
            // ratios down to 0.
            long process = mineGrade.getProgress() * 100L / mineGrade.getMaxProgress();
            progressBar.setProgress((int) process);
        }
        switch (gradeType) {
            case TYPE_RICH:
                loadRichGrades();
                break;
            case TYPE_VIP:
                loadVipGrades();
                break;
            case TYPE_HOST:
                loadHostGrades();
                break;
        }
    }

    @Override
    public void initEvent() {
        backButton.setOnClickListener(this);
        // Only the VIP page registers the detail row for clicks.
        if (gradeType == TYPE_VIP) {
            detailLayout.setOnClickListener(this);
        }
    }

    /**
     * 加载土豪等级的数据布局
     */
    public final void loadRichGrades() {
        // Four fixed entries, each made of a title, a detail text and an icon, added in display
        // order.
        GradeBean richBean1 = new GradeBean();
        richBean1.setTitle(getResources().getString(R.string.imi_grade_wealth_1_title));
        richBean1.setDetail(getResources().getString(R.string.imi_grade_wealth_1_detail));
        richBean1.setHeadIvRes(R.drawable.ivp_item_grade_wealth_1);
        gradeList.add(richBean1);
        GradeBean richBean2 = new GradeBean();
        richBean2.setTitle(getResources().getString(R.string.imi_grade_wealth_2_title));
        richBean2.setDetail(getResources().getString(R.string.imi_grade_wealth_2_detail));
        richBean2.setHeadIvRes(R.drawable.ivp_item_grade_wealth_2);
        gradeList.add(richBean2);
        GradeBean richBean3 = new GradeBean();
        richBean3.setTitle(getResources().getString(R.string.imi_grade_wealth_3_title));
        richBean3.setDetail(getResources().getString(R.string.imi_grade_wealth_3_detail));
        richBean3.setHeadIvRes(R.drawable.ivp_item_grade_wealth_3);
        gradeList.add(richBean3);
        GradeBean richBean4 = new GradeBean();
        richBean4.setTitle(getResources().getString(R.string.imi_grade_wealth_4_title));
        richBean4.setDetail(getResources().getString(R.string.imi_grade_wealth_4_detail));
        richBean4.setHeadIvRes(R.drawable.ivp_item_grade_wealth_4);
        gradeList.add(richBean4);
        // The list passed here is the one created in initView.
        gradeAdapter.submitList(gradeList);
        titleView.setText(getResources().getString(R.string.imi_profile_richlevel));
        // The middle label is the level title followed by a fixed suffix.
        middleLeftView.setText(getResources().getString(R.string.imi_profile_richlevel) + "特权");
        detailView.setText(getResources().getString(R.string.imi_grade_wealth_detail));
        headerView.setBackgroundResource(R.drawable.ivp_grade_wealth);

        // The header image is looked up by name: level 5 looks for ivp_grade_icon_rich_5.
        // getIdentifier returns 0 when no such drawable exists, and a background resource of 0
        // clears the background.
        int imageId = getResources().getIdentifier("ivp_grade_icon_rich_" + mineGrade.getLevel(), "drawable", getPackageName());
        headBgView.setBackgroundResource(imageId);
        levelLeftView.setText(UserLevelUtils.getRichLevelText(mineGrade.getLevel()));
        // The right label is the next level, marking where the progress bar leads.
        levelRightView.setText(UserLevelUtils.getRichLevelText(mineGrade.getLevel() + 1));
    }

    /**
     * 加载VIP的数据布局
     */
    public final void loadVipGrades() {
        // The VIP page shows the detail text in black.
        detailView.setTextColor(getResources().getColor(R.color.imi_black));
        GradeBean vipBean1 = new GradeBean();
        vipBean1.setTitle(getResources().getString(R.string.imi_grade_wealth_1_title));
        vipBean1.setDetail(getResources().getString(R.string.imi_grade_wealth_1_detail));
        vipBean1.setHeadIvRes(R.drawable.ivp_item_grade_wealth_1);
        gradeList.add(vipBean1);
        GradeBean vipBean2 = new GradeBean();
        vipBean2.setTitle(getResources().getString(R.string.imi_grade_vip_2_title));
        vipBean2.setDetail(getResources().getString(R.string.imi_grade_vip_2_detail));
        vipBean2.setHeadIvRes(R.drawable.ivp_item_grade_vip_2);
        gradeList.add(vipBean2);
        GradeBean vipBean3 = new GradeBean();
        vipBean3.setTitle(getResources().getString(R.string.imi_grade_vip_3_title));
        vipBean3.setDetail(getResources().getString(R.string.imi_grade_vip_3_detail));
        vipBean3.setHeadIvRes(R.drawable.ivp_item_grade_vip_3);
        gradeList.add(vipBean3);
        GradeBean vipBean4 = new GradeBean();
        vipBean4.setTitle(getResources().getString(R.string.imi_grade_vip_4_title));
        vipBean4.setDetail(getResources().getString(R.string.imi_grade_vip_4_detail));
        vipBean4.setHeadIvRes(R.drawable.ivp_item_grade_vip_4);
        gradeList.add(vipBean4);
        // Like the rich page, the four entries are submitted before the header and labels are set.
        gradeAdapter.submitList(gradeList);
        titleView.setText(getResources().getString(R.string.imi_profile_viplevel));
        middleLeftView.setText(getResources().getString(R.string.imi_profile_viplevel) + "特权");
        detailView.setText(getResources().getString(R.string.imi_grade_vip_detail));
        headerView.setBackgroundResource(R.drawable.ivp_grade_vip);
        // Only the VIP page makes the right-hand middle label visible; the host page hides it.
        middleRightView.setVisibility(View.VISIBLE);

        // Same name lookup as the rich page: level 3 looks for ivp_grade_icon_vip_3, and a missing
        // drawable gives 0.
        int imageId = getResources().getIdentifier("ivp_grade_icon_vip_" + mineGrade.getLevel(), "drawable", getPackageName());
        headBgView.setBackgroundResource(imageId);
        levelLeftView.setText("VIP".concat(String.valueOf(mineGrade.getLevel())));
        // Level 10 is treated as the last numbered VIP level, so the next label reads SVIP.
        // Otherwise the labels count up, so level 4 shows VIP4 and VIP5.
        if (mineGrade.getLevel() == 10) {
            levelRightView.setText("SVIP");
        } else {
            levelRightView.setText("VIP".concat(String.valueOf(mineGrade.getLevel() + 1)));
        }
    }

    /**
     * 加载主播等级的数据布局
     */
    public final void loadHostGrades() {
        // The host page has only two entries, where the other pages have four.
        GradeBean hostBean1 = new GradeBean();
        hostBean1.setTitle(getResources().getString(R.string.imi_grade_host_1_title));
        hostBean1.setDetail(getResources().getString(R.string.imi_grade_host_1_detail));
        hostBean1.setHeadIvRes(R.drawable.ivp_item_grade_host_1);
        gradeList.add(hostBean1);
        GradeBean hostBean2 = new GradeBean();
        hostBean2.setTitle(getResources().getString(R.string.imi_grade_host_2_title));
        hostBean2.setDetail(getResources().getString(R.string.imi_grade_host_2_detail));
        hostBean2.setHeadIvRes(R.drawable.ivp_item_grade_host_2);
        gradeList.add(hostBean2);

        // Instead of the head image, the host page shows level icons at both ends of the progress
        // bar.
        middleRightView.setVisibility(View.GONE);
        headBgView.setVisibility(View.GONE);
        // The cast requires progressLayout's parent to be a RelativeLayout. The left, top and
        // right margins become 0, and only the bottom margin comes from a dimension resource.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0,
                getResources().getDimensionPixelOffset(com.welvidor.natives.ivp.sdk.R.dimen.ivp_grade_margin_progress));
        progressLayout.setLayoutParams(layoutParams);
        titleView.setText(getResources().getString(R.string.imi_profile_hostlevel));
        middleLeftView.setText(getResources().getString(R.string.imi_profile_hostlevel) + "特权");
        // Colour is read through ContextCompat with mContext, where the VIP loader uses
        // getResources().getColor.
        detailView.setTextColor(ContextCompat.getColor(mContext, R.color.imi_black));
        detailView.setText(getResources().getString(R.string.imi_grade_host_detail));
        headerView.setBackgroundResource(R.drawable.ivp_grade_host);
        // Icons for the current and next level come from UserLevelUtils, so level 7 puts 7's icon
        // on the left and 8's on the right.
        progressLeftView.setBackgroundResource(UserLevelUtils.getHostLevelIcon(mineGrade.getLevel()));
        progressRightView.setBackgroundResource(UserLevelUtils.getHostLevelIcon(mineGrade.getLevel() + 1));
        // Here the list is submitted after all header and progress settings, not straight after
        // the entries are built.
        gradeAdapter.submitList(gradeList);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id has a branch; finish closes this page and returns to the
        // previous screen.
        int i = v.getId();
        if (i == R.id.grade_btn_back) {
            finish();

        }
    }
}
