/*
 * Shows one user's profile and lets the viewer follow that user. The user id and nickname come
 * from the launch extras and are stored in a single ProfileData. A profile request with action
 * 1005 fills that ProfileData through parseProfile, and refreshViews then pushes it into the
 * header, the level bars, the badge row, the counts, the follow button and the car grid.
 * CarAdapter reads the car list straight from the same ProfileData. The family list is fetched
 * again on every onResume and handled by handleFamilyResponse. A follow request with action 1025
 * or 1026 flips the local follow flag, and finish returns that flag as the activity result.
 */
package com.welvidor.natives.ivp.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.CarInfo;
import com.welvidor.natives.ivp.widget.CustomGridView;
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity;
import com.welvidor.natives.ivp.follow.IvpFollowActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import df.BaseActivity;

import ii.AttentionTracker;

import mf.HttpClient;

import pm.RequestDisposable;

import rf.ApiRequest;

import sf.ApiParams;
import sf.FileDirs;

import tf.ApiObserver;

import xf.LevelIconUtils;
import xf.IdListParser;

import yd.Logger;

/**
 * Owns a single ProfileData, which parseProfile writes and which refreshViews, the click handlers,
 * finish and CarAdapter read. Views are looked up once in initView, and later methods use those
 * fields directly.
 */
public class IvpProfileActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "IvpProfileActivity";
    /**
     * Passed to startActivityForResult for both the following list and the fans list, so a
     * returning result cannot tell the two apart by request code alone.
     */
    public static final int REQUEST_CODE_FOLLOW = 1002;

    private ImageView avatarView;
    private TextView nicknameView;
    private Button actionButton;

    private ImageView vipView;

    private TextView idView;
    private LinearLayout badgeListLayout;

    private LinearLayout hostLevelLayout;
    private ImageView hostLevelIcon;
    private ProgressBar hostLevelProgress;
    private TextView currentHostExpView;
    private TextView nextHostExpView;

    private LinearLayout richLevelLayout;
    private ImageView richLevelIcon;
    private ProgressBar richLevelProgress;
    private TextView currentRichExpView;
    private TextView nextRichExpView;

    private TextView followCountView;
    private TextView fansCountView;

    private LinearLayout carLayout;
    private CustomGridView carGridView;
    private CarAdapter carAdapter;

    private LinearLayout followLayout;

    /**
     * hasFamily and familyId are set by handleFamilyResponse. While hasFamily is true, the first
     * row of the family list opens familyId rather than the family stored in that adapter row.
     */
    private boolean hasFamily;
    private int familyId;
    /**
     * The same list instance is kept across responses and is cleared rather than replaced, then
     * handed to the adapter again.
     */
    private ArrayList<IvpFamilyHomeActivity.FamilyInfo> familyList;
    private IvpFamilyHomeActivity.FamilyListAdapter familyAdapter;
    private ProfileData profile;

    /**
     * Starts this activity for the given user.
     *
     * @param context   caller's context
     * @param userId    user id
     * @param nickName  nickname
     */
    public static void launch(Context context, int userId, String nickName){
        // The keys "uid" and "nickname" must match what onCreate reads back from the extras.
        Intent intent = new Intent(context, IvpProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putString("nickname", nickName);
        intent.putExtras(bundle);

        // The activity is started without asking for a result, so the isAttention result set in
        // finish is not delivered back to this caller.
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_profile;
    }

    @Override
    public void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        actionButton = (Button) findViewById(R.id.btn_action);
        vipView = (ImageView) findViewById(R.id.iv_vip);

        idView = (TextView) findViewById(R.id.tv_id);
        badgeListLayout = (LinearLayout) findViewById(R.id.ll_badge_list);

        hostLevelLayout = (LinearLayout) findViewById(R.id.ll_hostlevel);
        hostLevelIcon = (ImageView) findViewById(R.id.iv_curhostlvl);
        hostLevelProgress = (ProgressBar) findViewById(R.id.pb_hostlvl);
        currentHostExpView = (TextView) findViewById(R.id.tv_curhostexp);
        nextHostExpView = (TextView) findViewById(R.id.tv_nexthostexp);

        richLevelLayout = (LinearLayout) findViewById(R.id.ll_richlevel);
        richLevelIcon = (ImageView) findViewById(R.id.iv_currichlvl);
        richLevelProgress = (ProgressBar) findViewById(R.id.pb_richlvl);
        currentRichExpView = (TextView) findViewById(R.id.tv_currichexp);
        nextRichExpView = (TextView) findViewById(R.id.tv_nextrichexp);

        followCountView = (TextView) findViewById(R.id.tv_follow);
        fansCountView = (TextView) findViewById(R.id.tv_fans);

        carLayout = (LinearLayout) findViewById(R.id.ll_car);
        carGridView = (CustomGridView) findViewById(R.id.grid_car_list);

        followLayout = (LinearLayout) findViewById(R.id.ll_follow);
        LinearLayout fansLayout = (LinearLayout) findViewById(R.id.ll_fans);

        // All three clickable views share the activity as listener, and onClick routes each one by
        // view id.
        actionButton.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);

        ListView familyListView = (ListView) findViewById(R.id.profile_family_list_view);
        View emptyTipView = findViewById(R.id.profile_empty_family_tv);
        // The list shows this tip view whenever the adapter reports no rows.
        familyListView.setEmptyView(emptyTipView);
        familyAdapter = new IvpFamilyHomeActivity.FamilyListAdapter(familyList, true);
        familyListView.setAdapter(familyAdapter);
        familyListView.setOnItemClickListener((parent, view, position, id) -> {
            // The local familyId hides the field, so the field is reached through
            // IvpProfileActivity.this. For example, with hasFamily true a tap on position 0 opens
            // this.familyId, while a tap on position 2 opens familyAdapter.getItem(2).familyId.
            int familyId = hasFamily && position == 0 ? IvpProfileActivity.this.familyId : familyAdapter.getItem(position).familyId;
            IvpFamilyHomeActivity.launch(this, familyId);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both lists are created before any request, because parseProfile calls clear() on them
        // and CarAdapter sizes the grid from the car list.
        profile = new ProfileData();
        profile.setCarList(new ArrayList<CarInfo>());
        profile.setBadgeIds(new ArrayList<Integer>());
        Bundle bundle = getIntent().getExtras();
        // Without extras, the profile shown is the viewer's own, taken from getUid().
        if (bundle != null) {
            profile.setUserId(bundle.getInt("uid"));
            profile.setNickname(bundle.getString("nickname"));
        } else {
            profile.setUserId(getUid());
        }

        // The title stays blank until refreshViews sets it to the loaded nickname.
        setTitle("");
        carAdapter = new CarAdapter();
        // This step needs carGridView to have been bound by initView before super.onCreate
        // returns.
        carGridView.setAdapter(carAdapter);
        // The grid is display-only: items are not clickable, and the transparent selector stops a
        // press highlight from appearing.
        carGridView.setClickable(false);
        carGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The profile is requested only once, at creation; unlike the family list, it is not
        // reloaded on resume.
        loadProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing "uid" extra makes getInt return 0, so the screen closes on its first resume,
        // even though loadProfile was already sent from onCreate.
        if (profile.getUserId() <= 0) {
            finish();
            return;
        }
        // Runs on every resume, so the family list is current again after returning from a family
        // page; the response is handled by handleFamilyResponse.
        IvpFamilyHomeActivity.loadFamilyInfo(this, profile.getUserId(), IvpProfileActivity.this::handleFamilyResponse);
    }

    /**
     * Body that cannot be parsed is only printed and then ignored, which leaves the current family
     * list on screen.
     */
    private void handleFamilyResponse(String result) {
        JSONObject resultJO = null;
        try {
            resultJO = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (resultJO == null) {
            return;
        }
        // The status code is compared as a string; only "200" fills the list.
        String code = resultJO.optString("code");
        if (code.equals("200")) {
            JSONObject dataJO = resultJO.optJSONObject("data");
            int hasFamily = dataJO.optInt("hasFamily");
            this.hasFamily = hasFamily == 1;
            familyId = dataJO.optInt("familyId");
            String familyBadgeWord = dataJO.optString("familyBadgeWord");
            int userBadgeType = dataJO.optInt("userBadgeType");
            int isEmcee = dataJO.optInt("isEmcee"); // 主播身份 1-是 0-否
            JSONArray gustFamilyIdsJA = dataJO.optJSONArray("gustFamilyIds");
            // The list is reused by clearing it, so the adapter gets the same instance back
            // through setFamilies.
            if (familyList == null) {
                familyList = new ArrayList<>();
            } else {
                familyList.clear();
            }
            // If the array is missing or empty, the list stays empty after the clear.
            if (gustFamilyIdsJA != null) {
                int len = gustFamilyIdsJA.length();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        JSONObject familyJO = gustFamilyIdsJA.optJSONObject(i);
                        IvpFamilyHomeActivity.FamilyInfo family = new IvpFamilyHomeActivity.FamilyInfo();
                        family.familyId = familyJO.optInt("familyId");
                        family.userBadgeType = familyJO.optInt("userBadgeType");
                        family.familyName = familyJO.optString("familyName");
                        family.familyBadgeWord = familyJO.optString("familyBadgeWord");
                        familyList.add(family);
                    }
                }
            }
            // The user info is set before the families and before notifyDataSetChanged, so a
            // single redraw uses both.
            familyAdapter.setUserInfo(userBadgeType, familyBadgeWord, isEmcee == 1, this.hasFamily);
            familyAdapter.setFamilies(familyList);
            familyAdapter.notifyDataSetChanged();
        } else if ("401".equals(code) || "10032".equals(code)) {
            IvpProfileActivity.this.showToast(IvpProfileActivity.this.getString(R.string.imi_toast_common_session_error));
            IvpProfileActivity.this.doLogin();
        } else {
            // Any other code is logged, and the server's "message" text is shown to the user.
            Logger.error(TAG, "==> get failed code = " + code);
            IvpProfileActivity.this.showToast(resultJO.optString("message"));
        }
    }

    private void loadAvatar(String url) {
        // The avatar uses the three-argument loadImageFromUrl with true, while badge icons use the
        // two-argument form.
        loadImageFromUrl(avatarView, url, true);
    }

    private void loadBadgeIcon(String url, ImageView imageView) {
        loadImageFromUrl(imageView, url);
    }

    private void loadProfile() {
        // The parameters combine the viewer's uid and the profile's user id, and 1005 is the
        // action id of this request.
        HashMap params = ApiParams.profile(getUid(), profile.getUserId());
        // doOnSubscribe shows the loading UI, doFinally hides it on success and on error alike,
        // and bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, so
        // parseProfile never touches destroyed views.
        HttpClient.getInstance()
                .execute(ApiRequest.post(params, 1005)
                        .doOnSubscribe(this::showProfileLoading)
                        .doFinally(this::hideLoading)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiObserver<JSONObject>(){
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        parseProfile(jsonObject);
                    }

                    // The base handling runs first, and then the profile screen closes, since it
                    // cannot be shown without a session.
                    @Override
                    public void onNeedLogin() {
                        super.onNeedLogin();
                        IvpProfileActivity.this.finish();
                    }
                });
    }

    /**
     * Matches the doOnSubscribe callback type; the disposable passed in is not used.
     */
    private void showProfileLoading(RequestDisposable r) throws Exception {
        showLoading();
    }

    /**
     * The getX calls throw JSONException when a key is missing, which ends parsing at that point
     * and skips refreshViews. Fields set before the failure stay in ProfileData; for example, if
     * "car" is missing, the nickname is already updated but the views are not.
     */
    private void parseProfile(JSONObject resultJO) {
        try {
            profile.setNickname(resultJO.getString("userNickname"));
            profile.setAvatarUrl(resultJO.getString("userAvatarUrl"));
            profile.setHost(resultJO.getInt("isAuthenticated") == 1);
            // The user id is replaced by the server's zUserId; later follow requests and list
            // launches use this value.
            profile.setUserId(resultJO.getInt("zUserId"));
            profile.setGoodNum(resultJO.getInt("goodnum"));
            profile.setGender(resultJO.getInt("gender"));
            profile.setRichLevel(resultJO.getInt("richLevel"));
            profile.setAttention(resultJO.getInt("isFollowingUser") == 1);
            profile.setFollowNum(resultJO.getInt("followingNum"));
            profile.setFansNum(resultJO.getInt("followedNum"));
            profile.setVip(resultJO.getInt("vip"));


            profile.setRichExp(resultJO.getLong("levelamount"));
            // A next amount of -1 is replaced by the current amount, so the bar fills. For
            // example, levelamount 5000 with nextlevelamount -1 gives 5000 * 100 / 5000 = 100.
            if (resultJO.getLong("nextlevelamount") == -1) {
                profile.setNextRichExp(resultJO.getLong("levelamount"));
            } else {
                profile.setNextRichExp(resultJO.getLong("nextlevelamount"));
            }

            profile.setHostExp(resultJO.getLong("levelscore"));
            if (resultJO.getLong("nextlevelscore") == -1) {
                profile.setNextHostExp(resultJO.getLong("levelscore"));
            } else {
                profile.setNextHostExp(resultJO.getLong("nextlevelscore"));
            }

            // The room notice, live flag and host level are read only when isAuthenticated is 1,
            // so those keys are not required for other users.
            if (profile.isHost()) {
                profile.setRoomNotification(resultJO.getString("pnotice"));
                profile.setLive(resultJO.getInt("isLive") == 1);
                profile.setHostLevel(resultJO.getInt("level"));
            }


            // The car list is cleared in place rather than replaced, because CarAdapter reads this
            // same list through profile.getCarList().
            profile.getCarList().clear();
            // "car" is read as a string and then parsed as a separate JSON array.
            JSONArray carJA = new JSONArray(resultJO.getString("car"));
            if (carJA.length() > 0) {
                for (int i = 0; i < carJA.length(); i++) {
                    JSONObject objTemp = carJA.getJSONObject(i);
                    int carSn = objTemp.getInt("carSn");
                    String carName = objTemp.getString("carName");
                    String expireTime = objTemp.getString("expireTime");
                    // An empty expiry is shown as the localized forever text.
                    if (expireTime == null || expireTime.equals("")) {
                        expireTime = getString(R.string.imi_forever);
                    }
                    boolean isUse = objTemp.getInt("isUse") == 1;
                    // These two keys are optional: typeLevel defaults to 0, which shows no type
                    // badge, and isLock defaults to "0".
                    int typeLevel = objTemp.optInt("typeLevel");
                    String isLock = objTemp.optString("isLock", "0");

                    CarInfo carInfo = new CarInfo(carSn, carName, expireTime, isUse, typeLevel, isLock);
                    profile.getCarList().add(carInfo);
                }
            }

            profile.getBadgeIds().clear();
            // "badgeIds" is a comma-separated string; the rich level is passed to the parser as
            // well, and the old list is replaced by the one it returns.
            profile.setBadgeIds(IdListParser.parse(resultJO.getString("badgeIds"), ",", profile.getRichLevel()));

            // Views are redrawn only after every field parsed without error.
            refreshViews();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Every exit returns RESULT_OK with the current follow flag. This includes the early close
        // in onResume, where the flag is still its default of false, and the close after a login
        // prompt.
        Intent resIntent = new Intent();
        resIntent.putExtra("isAttention", profile.isAttention());
        setResult(RESULT_OK, resIntent);
        super.finish();
    }

    private void refreshViews() {
        // The options menu is invalidated so it is rebuilt against the freshly loaded profile.
        supportInvalidateOptionsMenu();

        loadAvatar(profile.getAvatarUrl());

        nicknameView.setText(profile.getNickname());

        // The user id is shown first, and a positive goodNum then replaces it along with an icon.
        idView.setText(profile.getUserId() + "");

        // The icon depends on the size of goodNum: 8888 gets the zunnum drawable and 12345 gets
        // the goodnum drawable. A value of 0 or less clears the icons and keeps the plain user id.
        if (profile.getGoodNum() > 0) {
            if (profile.getGoodNum() < 10000) {
                idView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ivp_common_zunnum, 0, 0, 0);
            } else {
                idView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ivp_common_goodnum, 0, 0, 0);
            }
            idView.setText(profile.getGoodNum() + "");
        } else {
            idView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The VIP icon is chosen by level through LevelIconUtils, and a level of 0 hides it.
        if (profile.getVip() > 0) {
            vipView.setVisibility(View.VISIBLE);
            vipView.setImageResource(LevelIconUtils.vipIcon(profile.getVip()));
        } else {
            vipView.setVisibility(View.GONE);
        }

        // Hosts swap the follow-count area for the host level bar, and non-hosts get the reverse.
        if (profile.isHost()) {
            followLayout.setVisibility(View.GONE);

            hostLevelLayout.setVisibility(View.VISIBLE);
            currentHostExpView.setText(profile.getHostExp() + "");
            nextHostExpView.setText(profile.getNextHostExp() + "");
            hostLevelIcon.setImageResource(LevelIconUtils.hostLevelIcon(profile.getHostLevel()));
            // The percentage uses long arithmetic and integer division, with a zero guard. For
            // example, hostExp 750 and nextHostExp 1000 give 75000 / 1000 = 75, while a next value
            // of 0 gives 100.
            if (profile.getNextHostExp() == 0) {
                hostLevelProgress.setProgress(100);
            } else {
                hostLevelProgress.setProgress((int) (profile.getHostExp() * 100 / profile.getNextHostExp()));
            }
        } else {
            followLayout.setVisibility(View.VISIBLE);

            hostLevelLayout.setVisibility(View.GONE);
        }

        // The rich level bar is shown for every user and uses the same percentage rule as the host
        // bar.
        richLevelLayout.setVisibility(View.VISIBLE);
        currentRichExpView.setText(profile.getRichExp() + "");
        nextRichExpView.setText(profile.getNextRichExp() + "");
        richLevelIcon.setImageResource(LevelIconUtils.richLevelIcon(profile.getRichLevel()));
        if (profile.getNextRichExp() == 0) {
            richLevelProgress.setProgress(100);
        } else {
            richLevelProgress.setProgress((int) (profile.getRichExp() * 100 / profile.getNextRichExp()));
        }

        setTitle(profile.getNickname());

        followCountView.setText(String.valueOf(profile.getFollowNum()));
        fansCountView.setText(String.valueOf(profile.getFansNum()));

        // The button state depends on the freshly parsed follow flag and on the user id.
        updateFollowButton();

        renderBadges();

        // The car section is hidden when the list is empty; otherwise the adapter redraws from the
        // cleared and refilled list.
        if (profile.getCarList().size() > 0) {
            carLayout.setVisibility(View.VISIBLE);
            carAdapter.notifyDataSetChanged();
        } else {
            carLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the profile loads and again after each successful follow request.
     */
    private void updateFollowButton() {
        actionButton.setVisibility(View.VISIBLE);
        // On the viewer's own profile the follow button is hidden.
        if (profile.getUserId() == getUid()) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);

            // In the followed state the button shows the already-following text, has no
            // background, uses red text and is no longer clickable.
            if (profile.isAttention()) {
                actionButton.setText(R.string.imi_zone_foucs_already);
                actionButton.setBackgroundResource(0);
                actionButton.setTextColor(0xFFBA0000);
                actionButton.setClickable(false);
            } else {
                actionButton.setText(R.string.imi_follow_do_attention);
            }
        }
    }

    /**
     * Always lays out seven 22dp square slots with a 4dp gap before each slot except the first,
     * and only the first itemCount slots get an icon. For example, 3 badge ids give 7 squares with
     * 3 icons, and 10 ids give 7 squares filled from the first 7 ids.
     */
    private void renderBadges() {
        // Old slots are removed first so that each refresh does not add another seven.
        badgeListLayout.removeAllViews();

        int numMedals = 7;
        int itemCount = profile.getBadgeIds().size() > numMedals ? numMedals : profile.getBadgeIds().size();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int itemWidth, itemHeight;
        itemHeight = itemWidth = (int) (dm.density * 22);

        LinearLayout.LayoutParams params;
        for (int i = 0; i < numMedals; i++) {
            params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            if (i == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = (int) (dm.density * 4);
            }
            ImageView icon = new ImageView(this);
            // Every slot gets the medal background color, so empty slots still show as squares.
            icon.setBackgroundColor(getResources().getColor(R.color.imi_mine_medal_background));
            icon.setLayoutParams(params);
            badgeListLayout.addView(icon);
            if (i < itemCount) {
                loadBadgeIcon(FileDirs.badgeUrl(profile.getBadgeIds().get(i)), icon);
            }
        }
    }

    public void btnActionOnClick(View v) {
        // Does nothing until onCreate has created the profile.
        if(profile == null) return;
        int userId = getUid();
        // Logged-out viewers get the login flow instead of a follow request.
        if (userId <= 0) {
            // 用户不存在或未登录
            doLogin();
        } else {
            // The follow or unfollow request is chosen by the current follow state.
            requestAttention();
        }
    }

    public void followOnClick(View v) {
        if (profile == null) return;
        // With a zero count only a toast is shown and no list is opened; the fans handler below
        // behaves the same way.
        if (profile.getFollowNum() == 0) {
            showToast(getString(R.string.imi_toast_profile_none_followed));
        } else {
            Intent intent = new Intent(this, IvpFollowActivity.class);
            intent.putExtra("uid", profile.getUserId());
            // Type 1 opens the following list; the fans handler uses type 0. Both pass the
            // profile's user id.
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_CODE_FOLLOW);
        }
    }

    public void fansOnClick(View v) {
        if (profile == null) return;
        if (profile.getFansNum() == 0) {
            showToast(getString(R.string.imi_toast_profile_none_fans));
        } else {
            Intent intent = new Intent(this, IvpFollowActivity.class);
            intent.putExtra("uid", profile.getUserId());
            intent.putExtra("type", 0);
            startActivityForResult(intent, REQUEST_CODE_FOLLOW);
        }
    }

    private void requestAttention() {
		final int userId = profile.getUserId();
		// Action 1026 is sent when the user is already followed and 1025 when not, so the current
		// flag decides which request is made.
		final int actionId = profile.isAttention() ? 1026 : 1025;
		HashMap params = ApiParams.attention(getUid(), userId);
		// Uses the same loading, finally and lifecycle binding as loadProfile.
		HttpClient.getInstance()
                .execute(ApiRequest.post(params, actionId)
                        .doOnSubscribe(this::showRequestLoading)
                        .doFinally(this::hideLoading)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiObserver<JSONObject>(){
                    // On success the flag is flipped locally and the tracker is updated by user id
                    // as a string. The profile is not reloaded, so the follow and fans counts on
                    // screen stay as they were.
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        profile.setAttention(!profile.isAttention());
                        updateFollowButton();
                        if (profile.isAttention()) {
                            AttentionTracker.add(String.valueOf(profile.getUserId()));
                        } else {
                            AttentionTracker.remove(String.valueOf(profile.getUserId()));
                        }
                    }
                });
    }

    private void showRequestLoading(RequestDisposable r) throws Exception {
        showLoading();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids wired in initView; clicks from other views are ignored.
        if (view.getId() == R.id.btn_action) {
            btnActionOnClick(view);
        } else if (view.getId() == R.id.ll_follow) {
            followOnClick(view);
        } else if (view.getId() == R.id.ll_fans) {
            fansOnClick(view);
        }
    }

    /**
     * Reads ProfileData's car list directly and copies nothing; because getItem returns null, rows
     * are fetched by position inside getView.
     */
    private class CarAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list counts as an empty grid.
            return profile.getCarList() != null ? profile.getCarList().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            CarViewHolder holder;
            // A recycled view that carries a holder tag is reused; otherwise a new row is inflated
            // and its views are looked up once.
            if(view != null && view.getTag() != null){
                holder = (CarViewHolder) view.getTag();
            }else{
                view = LayoutInflater.from(IvpProfileActivity.this).inflate(R.layout.ivp_common_garage_car_item, viewGroup, false);
                holder = new CarViewHolder();
                holder.carImage = (ImageView) view.findViewById(R.id.iv_car);
                holder.typeBadge = (TextView) view.findViewById(R.id.tv_car_type);
                holder.useIcon = (ImageView) view.findViewById(R.id.iv_car_use_icon);
                holder.carNameView = (TextView) view.findViewById(R.id.tv_carname);
                holder.carExpireView = (TextView) view.findViewById(R.id.tv_carexp);
                holder.horizontalDivider = (ImageView) view.findViewById(R.id.iv_horizontal_divider);
                holder.verticalDivider = (ImageView) view.findViewById(R.id.iv_vertical_divider);
                view.setTag(holder);
            }

            // Binding happens only once the parent has been measured; before that, the view is
            // returned as inflated or recycled, with no binding.
            if(viewGroup.getMeasuredWidth() != 0){
                // Each cell is a square of half the parent's width, which gives two columns; a
                // parent 1080 pixels wide gives 540 by 540 cells.
                int width = viewGroup.getMeasuredWidth() / 2;
                ViewGroup.LayoutParams vp = view.getLayoutParams();
                vp.height = width;
                vp.width = width;
                view.setLayoutParams(vp);

                CarInfo carInfo = profile.getCarList().get(position);
                if(carInfo.isUse()){
                    holder.useIcon.setVisibility(View.VISIBLE);
                    holder.useIcon.setImageResource(R.drawable.ivp_common_profile_car_use);
                }else{
                    holder.useIcon.setVisibility(View.INVISIBLE);
                }

                // Even positions are the left column and show the vertical divider between the two
                // columns.
                if (position % 2 == 0) {
                    holder.verticalDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.verticalDivider.setVisibility(View.INVISIBLE);
                }

                // The last row hides its bottom divider. With 5 cars, positions 0 to 3 show it and
                // position 4 hides it. With 4 cars, positions 2 and 3 hide it, because position 2
                // is count - 2 when the count is even.
                if (position != (getCount() - 1) && !(getCount() % 2 == 0 && position == getCount() - 2)) {
                    holder.horizontalDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.horizontalDivider.setVisibility(View.INVISIBLE);
                }

                // 异步加载车辆图片
                if (holder.carSn != carInfo.getCarSn()) {
                    // A new holder starts with carSn 0, so a car with a nonzero carSn loads on its
                    // first bind, and rebinding the same car skips the reload.
                    Glide.with(IvpProfileActivity.this).load(sf.FileDirs.carUrl(carInfo.getCarSn())).C().into(holder.carImage);
                    holder.carSn = carInfo.getCarSn();
                }

                // 根据typeLevel设置坐骑类型
                int typeLevel = carInfo.getTypeLevel();
                // typeLevel 2, 3 and 4 each pick their own text and background; any other value,
                // including the default 0, hides the badge.
                if (typeLevel == CarViewHolder.BASE_TYPE_TALE) {
                    holder.typeBadge.setVisibility(View.VISIBLE);
                    holder.typeBadge.setText(R.string.imi_garage_type_tale);
                    holder.typeBadge.setBackgroundResource(R.drawable.imi_bg_garage_car_tale);
                } else if (typeLevel == CarViewHolder.BASE_TYPE_EPIC) {
                    holder.typeBadge.setVisibility(View.VISIBLE);
                    holder.typeBadge.setText(R.string.imi_garage_type_epic);
                    holder.typeBadge.setBackgroundResource(R.drawable.imi_bg_garage_car_epic);
                } else if (typeLevel == CarViewHolder.BASE_TYPE_LIMIT) {
                    holder.typeBadge.setVisibility(View.VISIBLE);
                    holder.typeBadge.setText(R.string.imi_garage_type_limit);
                    holder.typeBadge.setBackgroundResource(R.drawable.imi_bg_garage_car_limit);
                } else {
                    holder.typeBadge.setVisibility(View.GONE);
                }

                holder.carNameView.setText(carInfo.getCarName());
                // 隐藏过期时间
                holder.carExpireView.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }

    /**
     * The three type constants are compared against CarInfo.getTypeLevel() in CarAdapter.getView.
     */
    private static class CarViewHolder{
        // 坐骑图片
        ImageView carImage;
        // 坐骑类型，传说、史诗、限定，不存在时不显示
        TextView typeBadge;
        // 使用状态图标，未使用时不显示
        ImageView useIcon;
        // 坐骑名称
        TextView carNameView;
        // 坐骑过期时间
        TextView carExpireView;

        // 车辆编码，绑定View时做对比，编码一致不需要重新加载图片
        int carSn;
        // 横向分割线，最下面不显示
        ImageView horizontalDivider;
        // 竖向分割线，最右边不显示
        ImageView verticalDivider;
        // 传说坐骑标识
        private static final int BASE_TYPE_TALE = 2;
        // 史诗坐骑标识
        private static final int BASE_TYPE_EPIC = 3;
        // 限定坐骑标识
        private static final int BASE_TYPE_LIMIT = 4;
    }

    /**
     * Plain mutable holder for one profile. The car and badge lists must be non-null before
     * parseProfile runs, because it calls clear() on both; onCreate sets them before loadProfile.
     */
    private static class ProfileData {
        private String avatarUrl;
        private ArrayList<CarInfo> carList;
        private ArrayList<Integer> badgeIds;
        private int fansNum;
        private int followNum;
        private int gender;
        private int goodNum;
        private int hostLevel;
        private long hostExp;
        private long nextHostExp;
        private boolean isHost;
        private boolean isLive;
        private boolean isAttention;
        private String mobileNo;
        private String nickname;
        private long richExp;
        private long nextRichExp;
        private int richLevel;
        private String roomNotification;
        private int userId;
        private String uploadUrl;
        private int vip;
        private long vipExp;
        private long nextVipExp;
        private long virtualCurrency;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public ArrayList<CarInfo> getCarList() {
            return carList;
        }

        public void setCarList(ArrayList<CarInfo> carList) {
            this.carList = carList;
        }

        public void setBadgeIds(ArrayList<Integer> badgeIds) {
            this.badgeIds = badgeIds;
        }

        public ArrayList<Integer> getBadgeIds() {
            return badgeIds;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public long getHostExp() {
            return hostExp;
        }

        public void setHostExp(long hostExp) {
            this.hostExp = hostExp;
        }

        public int getHostLevel() {
            return hostLevel;
        }

        public void setHostLevel(int hostLevel) {
            this.hostLevel = hostLevel;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getRichExp() {
            return richExp;
        }

        public void setRichExp(long richExp) {
            this.richExp = richExp;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public String getRoomNotification() {
            return roomNotification;
        }

        public void setRoomNotification(String roomNotification) {
            this.roomNotification = roomNotification;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public long getVipExp() {
            return vipExp;
        }

        public void setVipExp(long vipExp) {
            this.vipExp = vipExp;
        }

        public long getNextVipExp() {
            return nextVipExp;
        }

        public void setNextVipExp(long nextVipExp) {
            this.nextVipExp = nextVipExp;
        }

        public long getVirtualCurrency() {
            return virtualCurrency;
        }

        public void setVirtualCurrency(long virtualCurrency) {
            this.virtualCurrency = virtualCurrency;
        }

        public boolean isHost() {
            return isHost;
        }

        public void setHost(boolean isHost) {
            this.isHost = isHost;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isLive() {
            return isLive;
        }

        public void setLive(boolean isLive) {
            this.isLive = isLive;
        }

        public long getNextHostExp() {
            return nextHostExp;
        }

        public void setNextHostExp(long nextHostExp) {
            this.nextHostExp = nextHostExp;
        }

        public long getNextRichExp() {
            return nextRichExp;
        }

        public void setNextRichExp(long nextRichExp) {
            this.nextRichExp = nextRichExp;
        }
    }
}
