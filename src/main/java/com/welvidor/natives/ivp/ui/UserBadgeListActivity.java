/*
 * Shows the badges a user holds. The intent supplies a nickname and the ids of the held badges.
 * initView titles the toolbar and installs an empty adapter, then loadBadges fetches the full
 * badge catalogue and keeps only the held ones. initIntent must run before initView, because the
 * title and the later filtering read the fields it sets.
 */
package com.welvidor.natives.ivp.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.user.badge.BadgeAdapter;

import api.ResponseApi;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.BadgeItemBean;
import com.welvidor.natives.ivp.common.bean.response.BadgeListResponse;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import observer.ApiObserver;

import params.RequestParams;

import request.RequestManager;

import text.NicknameUtil;

@Route(path = "/app/activity/user_badge_list")
public class UserBadgeListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_badge_list;
    }


    @BindView(R.id.recycler_badge_list)
    public RecyclerView mRecyclerView;
    /**
     * Ids of the badges to show; each catalogue entry's id is compared against this list.
     */
    public ArrayList<Integer> badgeIds;
    public String nickname;
    public BadgeAdapter adapter;

    @Override
    public void initIntent() {
        super.initIntent();
        final Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        badgeIds = intent.getIntegerArrayListExtra("user_badge_list");

    }

    @Override
    public void initView() {
        super.initView();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The plain title is used when no nickname was passed or when it equals the signed-in
        // user's own nickname; otherwise the title is built from the shortened nickname.
        if (TextUtils.isEmpty(nickname) || getUser().getNickName().equals(nickname)) {
            toolbar.setTitle(R.string.title_activity_badge_list);
        } else {
            final String shortNickname = NicknameUtil.shorten(nickname);
            toolbar.setTitle(String.format(Locale.getDefault(), "%1$s的徽章", shortNickname));
        }

        // Starts empty; items arrive only through addAll once the request returns.
        adapter = new BadgeAdapter(new ArrayList<BadgeItemBean>(1));
        mRecyclerView.setAdapter(adapter);

        loadBadges();
    }

    public final void loadBadges() {
        final HashMap<String, Object> params = RequestParams.forBadgeList(0, "0");
        // The stream is bound to the DESTROY event, so it ends when the activity is destroyed and
        // no later response is handled.
        RequestManager.getInstance().wrap(ResponseApi.request(params, 2183).compose(this.bindUntilEvent(ActivityEvent.DESTROY))).subscribe(new ApiObserver<BadgeListResponse>() {
            @Override
            public void onNext(final BadgeListResponse response) {
                final List<BadgeItemBean> badgeItemBeans = new ArrayList<>();
                // The output follows catalogue order, not badgeIds order, and an id listed twice
                // gives two items. For catalogue ids 3, 5, 7 and badgeIds [7, 3], the list becomes
                // 3 then 7.
                for (final BadgeListResponse.BadgeInfosBean badge : response.getBadgeInfos()) {
                    for (final int id : badgeIds) {
                        if (id == badge.getId()) {
                            final BadgeItemBean badgeItemBean = new BadgeItemBean();
                            badgeItemBean.setName(badge.getName());
                            badgeItemBean.setDesc(badge.getDesc());
                            badgeItemBean.setBadgeId(badge.getId());
                            badgeItemBeans.add(badgeItemBean);
                        }
                    }
                }
                adapter.addAll(badgeItemBeans);
            }
        });
    }
}
