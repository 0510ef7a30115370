/*
 * Shows a three-page swipeable introduction and, when the user taps the enter button on the last
 * page, records that the guide has been seen and opens the next screen. initEvent uses the
 * viewPager that initView finds, so initView has to run first. initEvent reads the launch extras,
 * picks the destination, installs the page adapter and keeps the dot row in step with the selected
 * page. The adapter builds the two image pages in code and inflates the third from a layout whose
 * button calls enterApp, which forwards either the web link or the room data and closes this
 * screen.
 */
package com.welvidor.natives.ivp.splash;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

import base.BaseActivity;

public class AppGuideMapActivity extends BaseActivity {

    /**
     * Used both as the adapter's page count and as the number of dots selectDot walks, so the dots
     * group needs at least this many children.
     */
    private static final int PAGE_COUNT = 3;
    /**
     * initEvent sets the destination on this intent, and enterApp later adds extras to it and
     * starts it.
     */
    private Intent nextIntent = new Intent();
    private ViewPager viewPager;
    private LinearLayout dotsGroup;

    /**
     * roomId, actUrl and webTitle are captured from the launch extras in initEvent and passed on
     * to the next screen in enterApp.
     */
    private String roomId;
    private String actUrl;
    private String webTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guide_map;
    }

    @Override
    public void initEvent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
            actUrl = bundle.getString("actUrl");
            webTitle = bundle.getString("web_title");
            String nextActivity = bundle.getString("nextActivity");
            // "main" targets IvpMainActivity by class; "welcome" targets a login activity by name
            // through a ComponentName, so this code needs no compile-time reference to that class.
            if (nextActivity != null && nextActivity.equals("main")) {
                nextIntent.setClass(this, IvpMainActivity.class);
            } else if (nextActivity != null && nextActivity.equals("welcome")) {
                nextIntent.setComponent(new ComponentName(getPackageName(),
                        "com.welvidor.ivp.login.entry.LoginActivity"));
            }
        }
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        dotsGroup = findViewById(R.id.dots_group_ll);
        viewPager = findViewById(R.id.guide_view_pager);
        // Dot 0 is selected here because setting the adapter does not report the first page
        // through onPageSelected.
        dotsGroup.getChildAt(0).setSelected(true);
    }

    private void enterApp() {
        // commit() writes the flag synchronously, so it is stored before the next activity starts
        // and this one finishes.
        getSharedPreferences("FirstGuide", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("showGuide", false)
                .commit();
        Bundle bundle = new Bundle();
        // actUrl wins over roomId, so the room data is forwarded only when actUrl is empty; if
        // both are empty, the bundle stays empty.
        if (!TextUtils.isEmpty(actUrl)) {
            bundle.putString("actUrl", actUrl);
            bundle.putString("web_title", webTitle);
        } else if (!TextUtils.isEmpty(roomId)) {
            bundle.putString("roomId", roomId);
            // mediaUrl and hostId come from this activity's own launch extras; getInt yields 0
            // when hostId is absent.
            Bundle fromMediaUrlInfo = getIntent().getExtras();
            if (fromMediaUrlInfo != null) {
                bundle.putString("mediaUrl", fromMediaUrlInfo.getString("mediaUrl"));
                bundle.putInt("hostId", fromMediaUrlInfo.getInt("hostId"));
            }
        }
        nextIntent.putExtras(bundle);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Selects only the dot at position and clears the rest, e.g. position 2 leaves dots 0 and 1
     * unselected.
     */
    private void selectDot(int position) {
        for (int i = 0; i < PAGE_COUNT; i++) {
            if (i == position) {
                dotsGroup.getChildAt(i).setSelected(true);
            } else {
                dotsGroup.getChildAt(i).setSelected(false);
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions outside 0 to 2 leave view null, so nothing is added and null is returned;
            // getCount keeps the pager within that range.
            View view = null;
            switch (position) {
                case 0:
                    ImageView imageView = new ImageView(container.getContext());
                    view = imageView;
                    imageView.setImageResource(R.drawable.guide_1);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 1:
                    ImageView imageView2 = new ImageView(container.getContext());
                    view = imageView2;
                    imageView2.setImageResource(R.drawable.guide_2);
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 2:
                    view = View.inflate(container.getContext(), R.layout.ivp_app_guide_page3_layout, null);
                    // Only the third page has the enter button, so the user must reach the last
                    // page to leave the guide.
                    view.findViewById(R.id.enter_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterApp();
                        }
                    });
                    break;
            }
            if (view != null) {
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return view;
        }
    }
}
