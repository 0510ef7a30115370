/*
 * Shows a three-page swipeable guide whose last page has an enter button that moves on to another
 * activity. doEvent reads the launching extras to choose the target of nextIntent, then installs
 * GuidePagerAdapter and a listener that keeps the dots in step with the pager. Both doEvent and
 * updateDots rely on the views found in getViewReference. enterMainScreen stores a preference,
 * forwards chosen extras to the next activity and finishes this one.
 */
package com.welvidor.natives.ivp;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

public class AppGuideMapActivity extends BaseActivity{
    /**
     * Number of guide pages; updateDots and getCount both rely on it, so dotsGroup must hold at
     * least this many child views.
     */
    public static final int PAGE_COUNT = 3;
    private LinearLayout dotsGroup;
    private ViewPager guidePager;
    private String roomId, actUrl, title;
    /**
     * Created empty; doEvent gives it a target only when the extra nextActivity is "main" or
     * "welcome", and enterMainScreen adds extras and launches it.
     */
    private Intent nextIntent = new Intent();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_app_guide_map);
    }

    @Override
    public void getViewReference() {
        dotsGroup = (LinearLayout) findViewById(R.id.dots_group_ll);
        guidePager = (ViewPager) findViewById(R.id.guide_view_pager);
        dotsGroup.getChildAt(0).setSelected(true);
    }

    /**
     * Selects only the dot at the given index and clears the others, e.g. position 2 selects child
     * 2 and deselects children 0 and 1.
     */
    private void updateDots(int positon) {
        for (int i = 0; i < PAGE_COUNT; i++) {
            if (i == positon) {
                dotsGroup.getChildAt(i).setSelected(true);
            } else {
                dotsGroup.getChildAt(i).setSelected(false);
            }
        }

    }

    @Override
    public void doEvent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
            actUrl = bundle.getString("actUrl");
            title = bundle.getString("title");
            String nextActivity = bundle.getString("nextActivity");
            if (nextActivity != null && nextActivity.equals("main")) {
                nextIntent.setClass(this, IvpMainActivity.class);
            } else if (nextActivity != null && nextActivity.equals("welcome")) {
                ComponentName componentName = new ComponentName(getPackageName(),
                        "com.welvidor.natives.ivp.login.IvpWelcomeActivity");
                nextIntent.setComponent(componentName);
            }
        }
        guidePager.setAdapter(new GuidePagerAdapter());
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            ImageView iv = null;
            // Pages 0 and 1 are plain images stretched with FIT_XY to fill the page; page 2
            // inflates a layout whose enter button leads to enterMainScreen. Any other position
            // leaves view null, so nothing is added.
            switch (position) {
                case 0:
                    iv = new ImageView(container.getContext());
                    view = iv;
                    iv.setImageResource(R.drawable.guide_1);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 1:
                    iv = new ImageView(container.getContext());
                    view = iv;
                    iv.setImageResource(R.drawable.guide_2);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 2:
                    view = View.inflate(container.getContext(), R.layout.ivp_app_guide_page3_layout, null);
                    view.findViewById(R.id.enter_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterMainScreen();
                        }
                    });
                    break;
            }
            if (view != null)
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    private void enterMainScreen() {
        // Writes showGuide=false to the FirstGuide preferences with commit, which writes
        // synchronously, before this activity finishes.
        getSharedPreferences("FirstGuide", 0).edit().putBoolean("showGuide", false).commit();
        Bundle bundle = new Bundle();
        // actUrl takes precedence: when it is set, only actUrl and title are forwarded; roomId,
        // mediaUrl and hostId are forwarded only when actUrl is empty.
        if (!TextUtils.isEmpty(actUrl)) {
            bundle.putString("actUrl", actUrl);
            bundle.putString("title", title);
        } else if (!TextUtils.isEmpty(roomId)) {
            bundle.putString("roomId", roomId);
            Bundle bundle1 = getIntent().getExtras();
            if (bundle1 != null) {
                // Both values are copied from the incoming extras; a missing hostId becomes 0
                // through getInt's default.
                bundle.putString("mediaUrl", bundle1.getString("mediaUrl"));
                bundle.putInt("hostId", bundle1.getInt("hostId"));
            }
        }
        nextIntent.putExtras(bundle);
        startActivity(nextIntent);
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
