/*
 * Shows a user profile screen, either the signed-in user's own profile or another user's, and
 * decides which in onCreate by comparing the passed uid with the stored one. The profile JSON is
 * requested over HTTP. The HTTP callbacks never touch views: they post the response string to a
 * Handler, whose what codes (0 error, 1 profile, 2 follow, 3 car change) route it to parsers.
 * Those parsers fill the inner UserInfo and call refreshProfile to redraw levels, badges, cars and
 * the action button. Family state is fetched again on every resume, except when appId is 1114, and
 * is pushed into a family list adapter. The own user can switch the active car and edit the
 * profile; a visitor can follow, and finish reports the follow flag back.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.charm.CharmDialog;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.LevelUtil;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.widget.GridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;

/**
 * Implements OnClickListener so bindViews can register this activity on each clickable view;
 * onClick then dispatches by view id.
 */
public class IvpProfileActivity extends TitleBarActivity implements
        View.OnClickListener {
    /**
     * The single mutable model for the shown user. onCreate creates it with empty car and badge
     * lists, the bind methods clear and refill those lists, and every redraw reads from it.
     */
    private UserInfo userInfo;
    private ImageView avatarView;
    private TextView nicknameView;
    private Button actionButton;
    private ImageView vipBadgeIcon;// VIP标签
    private TextView idText;// 用户ID
    private LinearLayout badgeLayout;// 徽章布局
    private LinearLayout charmLayout;// 魅力等级布局
    private ImageView charmLevelIcon;// 魅力等级图标
    private ProgressBar charmProgress;// 魅力等级进度条
    private TextView charmCurExpText;// 魅力等级当前经验
    private TextView charmNextExpText;// 魅力等级下一等级经验
    private ImageView charmDetailIcon;//魅力等级详情图标
    private LinearLayout vipLayout;// VIP等级布局
    private ImageView vipLevelIcon;// VIP等级图标
    private ProgressBar vipProgress;// VIP等级进度条
    private TextView vipCurExpText;// VIP等级当前经验
    private TextView vipNextExpText;// VIP等级下一等级经验
    /**
     * Tapping it opens the VIP privilege page; refreshProfile makes it invisible for visitors.
     */
    private ImageView cyteTroIcon;//VIP等级详情图标
    private LinearLayout hostLayout;// 主播等级布局
    private ImageView hostLevelIcon;// 主播等级图标
    private ProgressBar hostProgress;// 主播等级进度条
    private TextView hostCurExpText;// 主播等级当前经验
    private TextView hostNextExpText;// 主播等级下一等级经验
    private LinearLayout richLayout;// 壕气等级布局
    private ImageView richLevelIcon;// 壕气等级图标
    private ProgressBar richProgress;// 壕气等级进度条
    private TextView richCurExpText;// 壕气等级经验
    private TextView richNextExpText;// 壕气等级经验
    private TextView followText;
    private TextView fansText;
    private LinearLayout carLayout;// 座驾布局
    private GridView carGrid;
    /**
     * Reads the car list of userInfo directly, so it must be notified after every change to that
     * list.
     */
    private CarAdapter carAdapter;
    private LinearLayout logoutLayout;// 注销
    private Button logoutButton;
    private ImageView dimensionCodeImage;
    private LinearLayout followLayout;
    private LinearLayout fansLayout;
    /**
     * Created only when appId is not 1114. handleFamilyInfo pushes the header and guest family
     * data into it.
     */
    private IvpFamilyHomeActvity.MyFamilyAdapter familyAdapter;

    /**
     * Starts as true but is recomputed in onCreate before any request. It picks the request URL,
     * the bind method, the action button mode and whether cars react to taps.
     */
    private boolean isSelf = true;
    /**
     * Keeps the car requested in changeCar, because handleChangeCarResponse only receives the
     * response JSON and must know which item to mark as used.
     */
    private int selectedCarSn;

    /**
     * When true, row 0 of the family list stands for the user's own family, so the row click uses
     * familyId for that row.
     */
    private boolean hasFamily;
    private int familyId;
    /**
     * Null until the first family response. Later responses clear and reuse the same list before
     * refilling it.
     */
    private ArrayList<IvpFamilyHomeActvity.FamilyItem> guestFamilies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_profile);

        // Views must be bound first, because the logout layout and the car grid are used just
        // below.
        bindViews();

        // Empty car and badge lists let CarAdapter.getCount and refreshBadgeList run before any
        // response arrives.
        userInfo = new UserInfo();
        userInfo.setCarList(new ArrayList<CarItem>());
        userInfo.setBadgeIds(new ArrayList<Integer>());

        // Extras mean a caller asked for a specific uid. Without extras the signed-in uid is shown
        // and the logout row stays visible.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userInfo.setUserId(extras.getInt("uid"));
            userInfo.setNickname(extras.getString("nickname"));
            // The logout row is hidden whenever a uid is passed in, even when that uid is the
            // signed-in user's own.
            logoutLayout.setVisibility(View.GONE);
        } else {
            userInfo.setUserId(AppConfig.getInstance(this).uid);
        }

        // A stored uid of 0 means nobody is signed in, so isSelf is false then even if both ids
        // are 0.
        isSelf = (AppConfig.getInstance(this).uid != 0)
                && (userInfo.getUserId() == AppConfig.getInstance(this).uid);

        if (isSelf) {
            setTitle(R.string.imi_profile_title);
        } else {
            // The visitor title stays blank until refreshProfile sets it to the loaded nickname.
            setTitle("");
        }

        carAdapter = new CarAdapter();// 座驾相关
        carGrid.setAdapter(carAdapter);
        // Only the own profile gets a pressable grid and a click listener that switches cars.
        if (isSelf) {
            carGrid.setSelector(R.drawable.ivp_common_list_item_selectable_background);
            carGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the car that is already in use sends no request.
                    if (isSelf && userInfo.getCarList().get(position).isUsed() == false) {
                        changeCar(userInfo.getCarList().get(position).carSn);
                    }
                }
            });
        } else {
            carGrid.setClickable(false);
            // A transparent selector removes the press highlight from a visitor's grid.
            carGrid.setSelector(new ColorDrawable(0));
        }

        // The reply comes back through the handler with what = 1 and is parsed in
        // handleProfileResponse.
        requestProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds the album item that onPrepareOptionsMenu shows or hides.
        getMenuInflater().inflate(R.menu.picture_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the profile arrives charmLevel is 0, so a visitor does not see the album item
        // until refreshProfile calls supportInvalidateOptionsMenu.
        if (isSelf || userInfo.getCharmLevel() >= 1) {// 魅力等级不小于1 显示电子相册
            menu.findItem(R.id.menu_picture).setVisible(true);
        } else {
            menu.findItem(R.id.menu_picture).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isUsed = true;
        if (item.getItemId() == R.id.menu_picture) {
            // The own user with charm level 0 still sees the item, but gets the charm dialog
            // instead of the album.
            if (userInfo.getCharmLevel() < 1) {// 魅力等级小于1
                new CharmDialog(this).show();
            } else {
                Analytics.trackCustomEvent(this,"ivp_hostinfo_cli_zone");
                Intent intent = new Intent(this, IvpZonePersonalActivity.class);
                intent.putExtra("hostId", userInfo.getUserId());
                intent.putExtra("nickName", userInfo.getNickname());
                // Request code 1002 makes onActivityResult reload the profile when the shown user
                // is the signed-in one.
                startActivityForResult(intent, 1002);
            }
        } else {
            // Any other item, such as the title bar's own items, is left to the base class.
            isUsed = super.onOptionsItemSelected(item);
        }
        return isUsed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-positive uid closes the screen, for example when there are no extras and nobody is
        // signed in.
        if (userInfo.getUserId() <= 0) {
            finish();
        } else {
            // Closes the own profile once the stored uid has dropped to 0 while the screen was
            // paused.
            if (isSelf && AppConfig.getInstance(this).uid == 0) {
                finish();
            } else {
                // Family state is fetched on every resume, so family changes show on return. With
                // appId 1114, bindViews has already hidden the family section.
                if (ApiParams.appId != 1114) {
                    IvpFamilyHomeActvity.fetchFamilyState(this, userInfo.getUserId(), new IvpFamilyHomeActvity.JsonCallback() {
                        @Override
                        public void onResult(String jsonResp) {
                            handleFamilyInfo(jsonResp);
                        }
                    });
                }
            }
        }
    }

    /**
     * Parses the family-state reply. Text that fails to parse is only printed, and the family list
     * then keeps its earlier content.
     */
    private void handleFamilyInfo(String jsonResp) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonResp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json != null) {
            // The code is compared as text; optString turns a numeric 200 into "200", so both
            // forms match.
            String code = json.optString("code");
            if (code.equals("200")) {
                JSONObject dataObj = json.optJSONObject("data");
                // optInt gives 0 for a missing key, so an absent hasFamily means no family of
                // one's own.
                hasFamily = dataObj.optInt("hasFamily") == 1;
                familyId = dataObj.optInt("familyId");
                String familyBadgeUrl = dataObj.optString("familyBadgeWord");
                int badgeLevel = dataObj.optInt("userBadgeType");
                boolean isEmcee = dataObj.optInt("isEmcee") == 1;

                // Guest families are read from the key spelled gustFamilyIds. A missing or empty
                // array leaves guestFamilies empty but not null.
                JSONArray guestArray = dataObj.optJSONArray("gustFamilyIds");
                if (guestFamilies == null) {
                    guestFamilies = new ArrayList<IvpFamilyHomeActvity.FamilyItem>();
                } else {
                    guestFamilies.clear();
                }
                if (guestArray != null) {
                    int count = guestArray.length();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            JSONObject itemObj = guestArray.optJSONObject(i);

                            IvpFamilyHomeActvity.FamilyItem item = new IvpFamilyHomeActvity.FamilyItem();
                            // Each guest entry keeps its id, badge level, name and badge word; a
                            // missing field becomes 0 or an empty string.
                            item.familyId = itemObj.optInt("familyId");
                            item.badgeLevel = itemObj.optInt("userBadgeType");// 徽章等级
                            item.familyName = itemObj.optString("familyName");
                            item.badgeWord = itemObj.optString("familyBadgeWord");
                            guestFamilies.add(item);
                        }
                    }
                }
                // The header holds the user's own family badge and emcee flag. setFamilies
                // receives the same list object on every reply.
                familyAdapter.setHeader(badgeLevel, familyBadgeUrl, isEmcee, hasFamily);
                familyAdapter.setFamilies(guestFamilies);
                familyAdapter.notifyDataSetChanged();

            } else if ("401".equals(code) || "10032".equals(code)) {
                showToast(getString(R.string.toast_common_session_error));
                toLogin();
            } else {
                Logger.error("IvpProfileActivity", "==> get failed code = " + code);
                // Any other code is logged and the server's message is shown as a toast.
                showToast(json.optString("message"));
            }
        }
    }

    private void loadAvatar(String avatarUrl) {
        // Delegates to the inherited avatar loader with the flag set to true.
        loadAvatarImage(avatarView, avatarUrl, true);
    }

    private void loadBadge(String badgeUrl, ImageView badgeView) {
        // Loads the badge image from its URL into the given slot with the inherited loader.
        loadImage(badgeView, badgeUrl);
    }

    /**
     * Looks up every view once and wires the click listeners. It also decides from appId whether
     * the QR image and the family section exist.
     */
    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        actionButton = (Button) findViewById(R.id.btn_action);
        vipBadgeIcon = (ImageView) findViewById(R.id.iv_vip);
        idText = (TextView) findViewById(R.id.tv_id);// uid
        badgeLayout = (LinearLayout) findViewById(R.id.ll_badge_list);
        charmLayout = (LinearLayout) findViewById(R.id.ll_charmlevel);
        charmLevelIcon = (ImageView) findViewById(R.id.iv_curcharmlvl);
        charmProgress = (ProgressBar) findViewById(R.id.pb_charmlvl);
        charmCurExpText = (TextView) findViewById(R.id.tv_curcharmexp);
        charmNextExpText = (TextView) findViewById(R.id.tv_nextcharmexp);
        charmDetailIcon = (ImageView) findViewById(R.id.iv_charmlvl_detail);
        vipLayout = (LinearLayout) findViewById(R.id.ll_viplevel);
        vipLevelIcon = (ImageView) findViewById(R.id.iv_curviplvl);
        vipProgress = (ProgressBar) findViewById(R.id.pb_viplvl);
        vipCurExpText = (TextView) findViewById(R.id.tv_curvipexp);
        vipNextExpText = (TextView) findViewById(R.id.tv_nextvipexp);
        cyteTroIcon = (ImageView) findViewById(R.id.iv_viplvl_detail);
        hostLayout = (LinearLayout) findViewById(R.id.ll_hostlevel);
        hostLevelIcon = (ImageView) findViewById(R.id.iv_curhostlvl);
        hostProgress = (ProgressBar) findViewById(R.id.pb_hostlvl);
        hostCurExpText = (TextView) findViewById(R.id.tv_curhostexp);
        hostNextExpText = (TextView) findViewById(R.id.tv_nexthostexp);
        richLayout = (LinearLayout) findViewById(R.id.ll_richlevel);
        richLevelIcon = (ImageView) findViewById(R.id.iv_currichlvl);
        richProgress = (ProgressBar) findViewById(R.id.pb_richlvl);
        richCurExpText = (TextView) findViewById(R.id.tv_currichexp);
        richNextExpText = (TextView) findViewById(R.id.tv_nextrichexp);
        followText = (TextView) findViewById(R.id.tv_follow);
        fansText = (TextView) findViewById(R.id.tv_fans);
        carLayout = (LinearLayout) findViewById(R.id.ll_car);
        carGrid = (GridView) findViewById(R.id.grid_car_list);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        logoutLayout = (LinearLayout) findViewById(R.id.ll_logout);
        followLayout = (LinearLayout) findViewById(R.id.ll_follow);
        fansLayout = (LinearLayout) findViewById(R.id.ll_fans);

        // INVISIBLE rather than GONE keeps the QR image's space in the header layout.
        dimensionCodeImage = (ImageView)findViewById(R.id.dimension_code_img);
        if(ApiParams.appId == 1114){ //二维码不显示
            dimensionCodeImage.setVisibility(View.INVISIBLE);
        }else{
            dimensionCodeImage.setVisibility(View.VISIBLE);
        }

        actionButton.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        charmDetailIcon.setOnClickListener(this);
        cyteTroIcon.setOnClickListener(this);
        dimensionCodeImage.setOnClickListener(this);

        if (ApiParams.appId == 1114) {
            findViewById(R.id.family_ll_vg).setVisibility(View.GONE);
        } else {
            ListView familyListView = (ListView) findViewById(R.id.profile_family_list_view);
            // The empty-family text shows whenever the adapter reports no rows.
            familyListView.setEmptyView(findViewById(R.id.profile_empty_family_tv));
            // guestFamilies is still null at this point; real data arrives later through
            // setFamilies.
            familyAdapter = new IvpFamilyHomeActvity.MyFamilyAdapter(guestFamilies, true);
            familyListView.setAdapter(familyAdapter);
            familyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int targetFamilyId;
                    // Row 0 is the own-family header only when hasFamily is true. Otherwise every
                    // row maps through the adapter: with hasFamily false, row 0 reads
                    // getFamily(0).
                    if (hasFamily && position == 0) {
                        targetFamilyId = familyId;
                    } else {
                        targetFamilyId = familyAdapter.getFamily(position).familyId;
                    }
                    IvpMainActivity.openFamilyHome(IvpProfileActivity.this, targetFamilyId);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_action) {
            btnActionOnClick(view);
        } else if (id == R.id.ll_follow) {
            followOnClick(view);
        } else if (id == R.id.ll_fans) {
            fansOnClick(view);
        } else if (id == R.id.dimension_code_img) {
            startActivity(new Intent(this, IvpDimensionCodeActivity.class));
        } else if (id == R.id.btn_logout) {
            // The unbind broadcast goes out before logout clears the config. finish then returns
            // the follow flag to the caller.
            sendUnbindBroadcast();
            AppConfig.logout(this);
            finish();
        } else if (id == R.id.iv_charmlvl_detail) {
            // Both detail icons open the web view with a URL built from the base URL. Request code
            // 1002 reloads the own profile on return.
            Intent intent = new Intent();
            intent.setClass(this, IvpWebViewActivity.class);
            Bundle b = new Bundle();
            b.putString("actUrl", ApiParams.getBaseUrl() + "/charmPrivilege.jsp");
            b.putString("title", getString(R.string.imi_profile_charm_privilege));
            intent.putExtras(b);
            startActivityForResult(intent, 1002);
        } else if (id == R.id.iv_viplvl_detail) {
            Intent intent = new Intent();
            intent.setClass(this, IvpWebViewActivity.class);
            Bundle b = new Bundle();
            b.putString("actUrl", ApiParams.getBaseUrl() + "/mall/vip");
            b.putString("title", getString(R.string.imi_profile_vip_privilege));
            intent.putExtras(b);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Every HTTP callback funnels through this handler, which is created with the activity, so
     * parsing and view updates happen on that thread's looper. For codes 1 to 3, msg.obj always
     * holds the response text.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 is shared by all three requests and covers both a transport failure and
                // an empty body.
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;
                case 1:
                    String profileJson = (String) msg.obj;
                    Logger.debug("IvpProfileActivity", "profile result = " + profileJson);
                    handleProfileResponse(profileJson);
                    break;

                case 2:// 关注和取消关注
                    String followJson = (String) msg.obj;
                    // Reaches this point for both follow and unfollow; the response handler
                    // toggles the flag.
                    handleFollowResponse(followJson);
                    break;
                case 3://换座驾
                    String changeCarJson = (String) msg.obj;
                    handleChangeCarResponse(changeCarJson);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to make the given car the active one for the signed-in uid; the endpoint
     * comes from ApiParams.getUrl(1097). The result is applied in handleChangeCarResponse.
     */
    private void changeCar(final int carSn) {
        // Stored before posting, so the reply can be matched to the car that was chosen.
        this.selectedCarSn = carSn;
        JSONObject actJson = ApiParams.buildCarParams(AppConfig.getInstance(IvpProfileActivity.this).uid, carSn);
        Logger.debug("IvpProfileActivity", "actJson = " + actJson);
        HttpClient.getInstance(this).showLoading(true).post(ApiParams.getUrl(1097), actJson.toString(),
                new HttpClient.HttpCallback() {

                    @Override
                    public int onFailure() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        // Keeps whatever the base class returns for a failure.
                        return super.onFailure();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        // A non-empty body goes to the handler as what = 3, and the text is parsed
                        // again there.
                        String jsonStr = json.toString();
                        Message msg = new Message();
                        if (TextUtils.isEmpty(jsonStr)) {
                            msg.what = 0;
                        } else {
                            msg.what = 3;
                            msg.obj = jsonStr;
                        }
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onSessionExpired(JSONObject json) {
                        // A session expiry here only opens login and leaves the screen open,
                        // unlike requestProfile.
                        super.onSessionExpired(json);
                        toLogin();
                    }
                });
    }

    /**
     * On code 200 exactly one car ends up marked as used: the one matching selectedCarSn. Example:
     * with cars 5 (in use) and 7 and selectedCarSn 7, car 5 becomes unused and car 7 used.
     */
    private void handleChangeCarResponse(String changeCarJson) {
        try {
            Logger.debug("IvpProfileActivity", "notifyChangeCarResult: json = " + changeCarJson);
            JSONObject changeCarResultJson = new JSONObject(changeCarJson);
            switch (changeCarResultJson.getInt("code")) {
                case 200:
                    ArrayList<CarItem> carList = userInfo.getCarList();
                    for (int i = 0; i < carList.size(); i++) {
                        CarItem item = carList.get(i);
                        if (item.getCarSn() == selectedCarSn) {
                            item.setUsed(true);
                        } else {
                            item.setUsed(false);
                        }
                        carAdapter.notifyDataSetChanged();
                    }
                    break;
                case 401:
                case 10032:
                    // Session errors here only show a toast and do not open login.
                    showToast(getString(R.string.imi_toast_common_session_error));
                    break;
                default:
                    showToast(changeCarResultJson.getString("message"));
                    break;
            }
        } catch (JSONException e) {
            Logger.debug("IvpProfileActivity", "[notifyUserActivity] json exception!");
        }
    }

    /**
     * The own profile posts only the user id to endpoint 1020. A visitor's profile posts both the
     * viewer's uid and the target id to endpoint 1005.
     */
    private void requestProfile() {
        JSONObject actJson = null;
        String url = null;

        if (isSelf) {
            actJson = ApiParams.buildUserInfoParams(userInfo.getUserId());
            url = ApiParams.getUrl(1020);
        } else {
            // The viewer's uid may be 0 here when nobody is signed in.
            actJson = ApiParams.buildGuestInfoParams(AppConfig.getInstance(this).uid, userInfo.getUserId());
            url = ApiParams.getUrl(1005);
        }
        Logger.debug("IvpProfileActivity", "actJson = " + actJson);
        HttpClient.getInstance(this).showLoading(true).post(url, actJson.toString(), new HttpClient.HttpCallback() {

            @Override
            public int onFailure() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                return super.onFailure();
            }

            @Override
            public void onSuccess(JSONObject json) {
                // A non-empty body is handed on as what = 1; an empty one becomes the
                // network-error toast.
                String jsonStr = json.toString();
                Message msg = new Message();
                if (TextUtils.isEmpty(jsonStr)) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                    msg.obj = jsonStr;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onSessionExpired(JSONObject json) {
                // An expired session both opens login and closes this screen; finish still sets
                // the follow result.
                super.onSessionExpired(json);
                toLogin();
                finish();
            }
        });
    }

    /**
     * Fills UserInfo from the own-profile payload. Every getX throws on a missing key, so one
     * absent field skips the rest of the binding, refreshProfile included.
     */
    private void bindSelfInfo(JSONObject dataJson) {
        if (dataJson != null) {
            try {
                userInfo.setNickname(dataJson.getString("nickname"));
                userInfo.setAvatarUrl(dataJson.getString("avatarUrl"));
                userInfo.setHostLevel(dataJson.getInt("level"));
                userInfo.setRichLevel(dataJson.getInt("richLevel"));
                userInfo.setVipLevel(dataJson.getInt("vip"));
                userInfo.setGender(dataJson.getInt("gender"));
                userInfo.setFollowingNum(dataJson.getInt("followingNum"));
                userInfo.setFollowedNum(dataJson.getInt("followedNum"));
                userInfo.setVirtualCurrency(dataJson.getLong("virtualCurrency"));
                userInfo.setAuthenticated(dataJson.getInt("isAuthentication") == 1);
                userInfo.setGoodNum(dataJson.getInt("goodnum"));
                userInfo.setPnotice(dataJson.getString("pnotice"));
                userInfo.setUploadUrl(dataJson.getString("uploadUrl"));
                // mobileNo is optional: optString gives an empty string when it is absent.
                userInfo.setMobileNo(dataJson.optString("mobileNo"));

                userInfo.setRichCurExp(dataJson.getLong("levelamount"));
                // A next-level value of -1 marks the top level, so next is set equal to current
                // and the bar fills. Example: levelamount 5000 with nextlevelamount -1 gives 5000
                // of 5000, which is 100%.
                if (dataJson.getLong("nextlevelamount") == -1) {
                    userInfo.setRichNextExp(dataJson.getLong("levelamount"));
                } else {
                    userInfo.setRichNextExp(dataJson.getLong("nextlevelamount"));
                }
                userInfo.setHostCurExp((long) dataJson.getInt("levelscore"));
                if (dataJson.getLong("nextlevelscore") == -1) {
                    userInfo.setHostNextExp(dataJson.getLong("levelscore"));
                } else {
                    userInfo.setHostNextExp(dataJson.getLong("nextlevelscore"));
                }

                userInfo.setCharmLevel(dataJson.getInt("charmLevel"));
                userInfo.setCharmCurExp(dataJson.getLong("currCharmValue"));
                if (dataJson.getLong("nextCharmValue") == -1) {
                    userInfo.setCharmNextExp(dataJson.getLong("currCharmValue"));
                } else {
                    userInfo.setCharmNextExp(dataJson.getLong("nextCharmValue"));
                }

                // VIP experience is read only on this path, since refreshProfile shows the VIP row
                // only for the own user.
                userInfo.setVipCurExp(dataJson.getLong("vipChargeAmt"));
                if (dataJson.getLong("nextVipChargeAmt") == -1) {
                    userInfo.setVipNextExp(dataJson.getLong("vipChargeAmt"));
                } else {
                    userInfo.setVipNextExp(dataJson.getLong("nextVipChargeAmt"));
                }

                // Cars are rebuilt from scratch on each reply, so a car removed on the server
                // disappears here.
                userInfo.getCarList().clear();
                // The car list is parsed again from the text of the car field.
                JSONArray carJsonArray = new JSONArray(dataJson.getString("car"));
                if (carJsonArray != null && carJsonArray.length() > 0) {
                    for (int i = 0; i < carJsonArray.length(); i++) {
                        JSONObject carItem = carJsonArray.getJSONObject(i);
                        int carSn = carItem.getInt("carSn");
                        String carName = carItem.getString("carName");
                        String expireTime = carItem.getString("expireTime");
                        // An empty expire time means the car never expires and is shown with the
                        // permanent label. bindHostInfo uses a different string resource for the
                        // same case.
                        if (expireTime == null || expireTime.equals("")) {
                            expireTime = getString(R.string.imi_profile_car_permanent);
                        }
                        boolean isUsed = carItem.getInt("isUse") == 1;//为1时为使用状态
                        CarItem item = new CarItem(carSn, carName, expireTime, isUsed);
                        userInfo.getCarList().add(item);
                    }
                }

                // Badge order is the VIP badge first, then the server badges in the order sent,
                // then the rich-level badge. refreshBadgeList shows only the first seven.
                userInfo.getBadgeIds().clear();// 清空徽章id
                int vipBadge = LevelUtil.getVipBadgeId(userInfo.getVipLevel());
                if (vipBadge != 0) {
                    userInfo.getBadgeIds().add(vipBadge);
                }
                // badgeIds is comma separated; empty pieces and the id 130 are skipped. Example:
                // "12,,130,40" adds 12 and 40.
                String[] badgeIdStrings = dataJson.getString("badgeIds").split(",");
                for (int i = 0; i < badgeIdStrings.length; i++) {
                    if (!badgeIdStrings[i].equals("") && !badgeIdStrings[i].equals("130")) {
                        userInfo.getBadgeIds().add(Integer.valueOf(badgeIdStrings[i]));
                    }
                }
                int richLevelBadge = LevelUtil.getRichBadgeId(userInfo.getRichLevel());//壕气等级
                if (richLevelBadge != 0) {
                    userInfo.getBadgeIds().add(richLevelBadge);
                }

                // Only the own profile copies its charm level into the shared config.
                AppConfig.getInstance(this).charmLevel = userInfo.getCharmLevel();// 在自己的profile页面进行该赋值

                refreshProfile();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a visitor's view of another user, using its own keys (userNickname, userAvatarUrl,
     * isAuthenticated, zUserId). It also reads the follow flag, and reads the notice, live flag
     * and host level only for authenticated users.
     */
    private void bindHostInfo(JSONObject dataJson) {
        try {
            userInfo.setNickname(dataJson.getString("userNickname"));
            userInfo.setAvatarUrl(dataJson.getString("userAvatarUrl"));
            userInfo.setAuthenticated(dataJson.getInt("isAuthenticated") == 1);
            // The user id is replaced by the server's zUserId, which later follow, album and list
            // requests use.
            userInfo.setUserId(dataJson.getInt("zUserId"));
            userInfo.setGoodNum(dataJson.getInt("goodnum"));
            userInfo.setGender(dataJson.getInt("gender"));
            userInfo.setRichLevel(dataJson.getInt("richLevel"));
            // Sets the starting state of the action button and chooses the follow or unfollow
            // endpoint.
            userInfo.setFollowing(dataJson.getInt("isFollowingUser") == 1);// 是否已关注
            userInfo.setFollowingNum(dataJson.getInt("followingNum"));
            userInfo.setFollowedNum(dataJson.getInt("followedNum"));
            userInfo.setVipLevel(dataJson.getInt("vip"));

            userInfo.setRichCurExp(dataJson.getLong("levelamount"));
            if (dataJson.getLong("nextlevelamount") == -1) {
                userInfo.setRichNextExp(dataJson.getLong("levelamount"));
            } else {
                userInfo.setRichNextExp(dataJson.getLong("nextlevelamount"));
            }

            userInfo.setHostCurExp(dataJson.getLong("levelscore"));
            if (dataJson.getLong("nextlevelscore") == -1) {
                userInfo.setHostNextExp(dataJson.getLong("levelscore"));
            } else {
                userInfo.setHostNextExp(dataJson.getLong("nextlevelscore"));
            }

            userInfo.setCharmLevel(dataJson.getInt("charmLevel"));
            userInfo.setCharmCurExp(dataJson.getLong("currCharmValue"));
            if (dataJson.getLong("nextCharmValue") == -1) {
                userInfo.setCharmNextExp(dataJson.getLong("currCharmValue"));
            } else {
                userInfo.setCharmNextExp(dataJson.getLong("nextCharmValue"));
            }

            // For users who are not authenticated, the host level is not read, and refreshProfile
            // hides the host row.
            if (userInfo.isAuthenticated()) {
                userInfo.setPnotice(dataJson.getString("pnotice"));
                userInfo.setLive(dataJson.getInt("isLive") == 1);
                userInfo.setHostLevel(dataJson.getInt("level"));
            }

            userInfo.getCarList().clear();

            JSONArray carJsonArray = new JSONArray(dataJson.getString("car"));
            if (carJsonArray != null && carJsonArray.length() > 0) {
                for (int i = 0; i < carJsonArray.length(); i++) {
                    JSONObject carItem = carJsonArray.getJSONObject(i);
                    int carSn = carItem.getInt("carSn");
                    String carName = carItem.getString("carName");
                    String expireTime = carItem.getString("expireTime");
                    if (expireTime == null || expireTime.equals("")) {
                        // An empty expire time shows the forever label in the visitor view.
                        expireTime = getString(R.string.imi_forever);
                    }
                    boolean isUsed = carItem.getInt("isUse") == 1;
                    CarItem item = new CarItem(carSn, carName, expireTime, isUsed);
                    userInfo.getCarList().add(item);
                }
            }

            userInfo.getBadgeIds().clear();// 清空徽章id
            int vipBadge = LevelUtil.getVipBadgeId(userInfo.getVipLevel());
            if (vipBadge != 0) {
                userInfo.getBadgeIds().add(vipBadge);
            }
            String[] badgeIdStrings = dataJson.getString("badgeIds").split(",");
            for (int i = 0; i < badgeIdStrings.length; i++) {
                if (!badgeIdStrings[i].equals("") && !badgeIdStrings[i].equals("130")) {
                    userInfo.getBadgeIds().add(Integer.valueOf(badgeIdStrings[i]));
                }
            }
            int richLevelBadge = LevelUtil.getRichBadgeId(userInfo.getRichLevel());
            // Unlike bindSelfInfo, a rich-level badge id of 130 is also dropped here.
            if (richLevelBadge != 0 && richLevelBadge != 130) {
                userInfo.getBadgeIds().add(richLevelBadge);
            }

            refreshProfile();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a profile reply by its code. 200 binds the data through the own or the visitor
     * binder; 501 and 701 show a server-error toast; 401 and 10032 go to login; anything else
     * shows the server message.
     */
    private void handleProfileResponse(String profileJson) {
        try {
            JSONObject profileJsonObject = new JSONObject(profileJson);
            String code = profileJsonObject.getString("code");

            if (code.equals("200")) {
                JSONObject dataJson = profileJsonObject.getJSONObject("data");

                if (isSelf) {
                    // The choice of binder follows isSelf, which also chose the endpoint, so the
                    // payload keys match the binder.
                    bindSelfInfo(dataJson);

                } else {
                    bindHostInfo(dataJson);
                }

            } else if (code.equals("501") || code.equals("701")) {
                showToast(getString(R.string.toast_common_server_error));

            } else if (code.equals("401") || code.equals("10032")) {
                showToast(getString(R.string.toast_common_session_error));
                toLogin();

            } else {
                showToast(profileJsonObject.getString("message"));
            }
        } catch (JSONException e) {
            Logger.debug("IvpProfileActivity", "[notifyUserActivity] json exception!");
            e.printStackTrace();
        }
    }

    /**
     * Redraws every profile view from UserInfo. It runs after each bind and after an edit result
     * returns.
     */
    private void refreshProfile() {
        // Invalidating the menu reruns onPrepareOptionsMenu, so the album item follows the new
        // charm level.
        supportInvalidateOptionsMenu();// 刷新菜单显示
        loadAvatar(userInfo.getAvatarUrl());
        nicknameView.setText(userInfo.getNickname());
        idText.setText(userInfo.getUserId() + "");
        // A positive good number replaces the uid text and gets an icon chosen by size: one
        // drawable below 10000, another from 10000 up.
        if (userInfo.getGoodNum() > 0) {
            if (userInfo.getGoodNum() < 10000) {
                idText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_zunnum, 0, 0, 0);
            } else {
                idText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_goodnum, 0, 0, 0);
            }
            idText.setText(userInfo.getGoodNum() + "");
        }
        if (userInfo.getVipLevel() > 0) {
            vipBadgeIcon.setVisibility(View.VISIBLE);
            vipBadgeIcon.setImageResource(LevelUtil.getVipIcon(userInfo.getVipLevel()));
        } else {
            vipBadgeIcon.setVisibility(View.GONE);
        }

        if (userInfo.isAuthenticated()) {
            hostLayout.setVisibility(View.VISIBLE);
            hostCurExpText.setText(userInfo.getHostCurExp() + "");
            hostNextExpText.setText(userInfo.getHostNextExp() + "");
            hostLevelIcon.setImageResource(LevelUtil.getHostLevelIcon(userInfo.getHostLevel()));
            // Progress is cur*100/next in long integer math; 350 of 1000 gives 35. A next value of
            // 0 counts as full, which avoids a division by zero.
            if (userInfo.getHostNextExp() == 0) {
                hostProgress.setProgress(100);
            } else {
                hostProgress.setProgress((int) (userInfo.getHostCurExp() * 100 / userInfo.getHostNextExp()));
            }

        } else {
            hostLayout.setVisibility(View.GONE);
        }

        // The rich and charm rows are shown for every user, with the same progress rule as the
        // host row.
        richLayout.setVisibility(View.VISIBLE);
        richCurExpText.setText(userInfo.getRichCurExp() + "");
        richNextExpText.setText(userInfo.getRichNextExp() + "");
        richLevelIcon.setImageResource(LevelUtil.getRichLevelIcon(userInfo.getRichLevel()));
        if (userInfo.getRichNextExp() == 0) {
            richProgress.setProgress(100);
        } else {
            richProgress.setProgress((int) (userInfo.getRichCurExp() * 100 / userInfo.getRichNextExp()));
        }

        charmLayout.setVisibility(View.VISIBLE);
        charmCurExpText.setText(userInfo.getCharmCurExp() + "");
        charmNextExpText.setText(userInfo.getCharmNextExp() + "");
        charmLevelIcon.setImageResource(LevelUtil.getCharmLevelIcon(userInfo.getCharmLevel()));
        if (userInfo.getCharmNextExp() == 0) {
            charmProgress.setProgress(100);
        } else {
            charmProgress.setProgress((int) (userInfo.getCharmCurExp() * 100 / userInfo.getCharmNextExp()));
        }

        if (isSelf) {
            vipLayout.setVisibility(View.VISIBLE);
            vipCurExpText.setText(userInfo.getVipCurExp() + "");
            vipNextExpText.setText(userInfo.getVipNextExp() + "");
            // VIP level 0 is passed to getVipIcon as -1; LevelUtil decides the icon for that
            // value.
            int level = userInfo.getVipLevel() == 0 ? -1 : userInfo.getVipLevel();
            vipLevelIcon.setImageResource(LevelUtil.getVipIcon(level));
            if (userInfo.getVipNextExp() == 0) {
                vipProgress.setProgress(100);
            } else {
                vipProgress.setProgress((int) (userInfo.getVipCurExp() * 100 / userInfo.getVipNextExp()));
            }

        } else {
            // Visitors get no VIP row and no privilege links, and the title becomes the nickname.
            vipLayout.setVisibility(View.GONE);
            charmDetailIcon.setVisibility(View.INVISIBLE);
            cyteTroIcon.setVisibility(View.INVISIBLE);
            setTitle(userInfo.getNickname());
        }

        followText.setText(String.valueOf(userInfo.getFollowingNum()));// 关注数
        fansText.setText(String.valueOf(userInfo.getFollowedNum()));// 粉丝数

        refreshActionButton();
        refreshBadgeList();

        // The car section is hidden when the list is empty; otherwise the grid is told to redraw.
        if (userInfo.carList.size() > 0) {
            carLayout.setVisibility(View.VISIBLE);
            carAdapter.notifyDataSetChanged();
        } else {
            carLayout.setVisibility(View.GONE);
        }
    }

    // 刷新按钮 关注或者设置
    private void refreshActionButton() {
        // The own user gets the edit label. A visitor gets the follow prompt, or, once following,
        // a plain red label that cannot be clicked.
        actionButton.setVisibility(View.VISIBLE);
        if (isSelf) {
            actionButton.setText(R.string.imi_profile_modify);
            actionButton.setClickable(true);
        } else {
            if (userInfo.isFollowing()) {// 已关注
                actionButton.setText(R.string.imi_zone_foucs_already);
                // Background 0 removes the button drawable, so only the red text stays.
                actionButton.setBackgroundResource(0);// 背景透明
                actionButton.setTextColor(0xffba0000);
                actionButton.setClickable(false);// 设置不可点击
            } else {
                // This branch changes only the text, not the background or clickability.
                actionButton.setText(R.string.imi_follow_do_attention);
            }
        }
    }

    // 刷新徽章列表，最多显示7个
    private void refreshBadgeList() {
        // Always builds seven badge slots with a background, and only the first min(count, 7)
        // slots get an image; three badges leave four empty slots.
        badgeLayout.removeAllViews();
        int number = userInfo.getBadgeIds().size() > 7 ? 7 : userInfo.getBadgeIds().size();
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        // Slots are 22dp square with a 4dp left margin, converted by density: at density 2.0 that
        // is 44px and 8px.
        int badge_width = (int) (22.0F * dm.density);
        // One LayoutParams instance is shared by all seven slots.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(badge_width, badge_width);
        layoutParams.leftMargin = (int) (dm.density * 4.0F);
        for (int i = 0; i < 7; i++) {
            ImageView badgeView = new ImageView(this);
            badgeView.setBackgroundResource(R.drawable.ivp_common_badge_bg);
            badgeView.setLayoutParams(layoutParams);
            badgeLayout.addView(badgeView);
            if (i < number) {
                // The badge URL is the badge base URL, then the id, then ".png".
                loadBadge(AppConfig.BADGE_IMAGE_URL + userInfo.getBadgeIds().get(i)
                        + ".png", badgeView);
            }
        }
    }

    /**
     * Grid adapter for the car list held by userInfo; it keeps no copy of its own. Every change to
     * that list has to be followed by notifyDataSetChanged.
     */
    class CarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (userInfo.getCarList() != null) {
                return userInfo.getCarList().size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {

            // Cells read their car from the list by position instead of through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {

            // The position itself serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CarViewHolder holder;
            // A recycled view with no holder tag is treated like a fresh one and inflated again.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(IvpProfileActivity.this).inflate(
                        R.layout.ivp_common_profile_car_item, null);
                holder = new CarViewHolder();
                holder.carImageView = (ImageView) convertView.findViewById(R.id.iv_car);
                holder.useIconView = (ImageView) convertView.findViewById(R.id.iv_car_use_icon);
                holder.carNameView = (TextView) convertView.findViewById(R.id.tv_carname);
                holder.expireView = (TextView) convertView.findViewById(R.id.tv_carexp);
                convertView.setTag(holder);
            } else {
                holder = (CarViewHolder) convertView.getTag();
            }
            // While the grid is unmeasured its width is 0, and the cell is returned without data.
            if (parent.getMeasuredWidth() != 0) {
                DisplayMetrics dm = new DisplayMetrics();
                dm = getResources().getDisplayMetrics();
                // Two square cells per row: (parent width - 6dp) / 2. With a width of 720px at
                // density 2 that gives (720 - 12) / 2 = 354px.
                int carItemWidth = (int) ((parent.getMeasuredWidth() - dm.density * 6.0F) / 2.0F);
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(carItemWidth, carItemWidth);
                convertView.setLayoutParams(param);

                CarItem item = userInfo.getCarList().get(position);
                // The car in use shows the in-use mark. The own user sees a not-used mark on the
                // other cars, and visitors see no mark.
                if (item.isUsed()) {
                    holder.useIconView.setVisibility(View.VISIBLE);
                    holder.useIconView.setImageResource(R.drawable.ivp_common_profile_car_use);
                } else if (isSelf) {
                    holder.useIconView.setVisibility(View.VISIBLE);
                    holder.useIconView.setImageResource(R.drawable.ivp_common_profile_car_no_use);
                } else {
                    holder.useIconView.setVisibility(View.INVISIBLE);
                }
                // The image is reloaded only when this recycled cell last showed a different car,
                // with boundCarSn as the key; a new holder starts at 0.
                if (holder.boundCarSn != item.carSn) {
                    ImageOptions options = new ImageOptions.Builder()
                            .setImageScaleType(ImageView.ScaleType.FIT_CENTER).build();
                    ImageLoader.load(holder.carImageView, AppConfig.CAR_IMAGE_URL
                            + item.getCarSn() + ".png", options);
                    holder.boundCarSn = item.carSn;
                }
                holder.carNameView.setText(item.getCarName());
                holder.expireView.setText(getString(R.string.imi_profile_car_expire)
                        + item.getExpireTime());
            }

            return convertView;
        }

    }

    /**
     * Caches a car cell's child views and the car id its image was last loaded for.
     */
    public class CarViewHolder {
        public ImageView carImageView;// 座驾图片
        public ImageView useIconView;// 是否使用的标识图标
        public TextView carNameView;
        public TextView expireView;// 到期提醒
        public int boundCarSn;// 0 means no binding image.
    }

    /**
     * Code 1001 comes from the profile editor. On OK, the edited avatar and nickname are copied
     * into UserInfo and the shared config, then the screen redraws without a new request. Code
     * 1002 comes from the album, the privilege pages and the follow lists, and reloads the own
     * profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // The data intent is read only when the result is OK.
                    userInfo.setAvatarUrl(data.getStringExtra("avatarUrl"));
                    AppConfig.getInstance(this).avatarUrl = userInfo.getAvatarUrl();
                    userInfo.setNickname(data.getStringExtra("nickname"));
                    AppConfig.getInstance(this).nickname = userInfo.getNickname();
                    userInfo.setGender(data.getIntExtra("gender", 0));
                    userInfo.setMobileNo(data.getStringExtra("mobileNo"));
                    refreshProfile();
                }
                break;
            case 1002:
                if (isSelf) {
                    requestProfile();// 重新请求数据
                }
                break;
            default:
                break;
        }
    }

    /**
     * The own user opens the editor with the current fields, location always empty, and expects
     * result 1001. A visitor follows or unfollows, or goes to login when nobody is signed in.
     */
    public void btnActionOnClick(View button) {
        if (userInfo != null) {
            if (isSelf) {
                Analytics.trackCustomEvent(this,"ivp_selfinfo_cli_modify");
                Intent intent = new Intent(this, IvpModifyProfileActivity.class);
                intent.putExtra("avatarUrl", userInfo.getAvatarUrl());
                intent.putExtra("nickname", userInfo.getNickname());
                intent.putExtra("gender", userInfo.getGender());
                intent.putExtra("location", "");
                intent.putExtra("uploadUrl", userInfo.getUploadUrl());
                intent.putExtra("mobileNo", userInfo.getMobileNo());
                startActivityForResult(intent, 1001);
            } else {
                Analytics.trackCustomEvent(this,"ivp_hostinfo_follow");

                // A uid of 0 or below means nobody is signed in, so login is shown instead of a
                // request.
                if (AppConfig.getInstance(this).uid <= 0) {
                    toLogin();
                } else {
                    requestFollow();
                }
            }
        }
    }

    /**
     * The endpoint follows the current flag: 1025 when not following, 1026 when following. The
     * flag itself flips only after a reply with code 200.
     */
    private void requestFollow() {
        int hostId = userInfo.getUserId();
        JSONObject actJson = ApiParams.buildFollowParams(AppConfig.getInstance(IvpProfileActivity.this).uid, hostId);
        String url = "";
        if (!userInfo.isFollowing()) {
            url = ApiParams.getUrl(1025);
        } else {
            url = ApiParams.getUrl(1026);
        }
        Logger.debug("IvpProfileActivity", "actJson = " + actJson);
        HttpClient.getInstance(this).showLoading(true).post(url, actJson.toString(), new HttpClient.HttpCallback() {

            @Override
            public int onFailure() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                return super.onFailure();
            }

            @Override
            public void onSuccess(JSONObject json) {
                String jsonStr = json.toString();
                Message msg = new Message();
                if (TextUtils.isEmpty(jsonStr)) {
                    msg.what = 0;
                } else {
                    // A non-empty reply is handed to the handler as what = 2.
                    msg.what = 2;
                    msg.obj = jsonStr;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onSessionExpired(JSONObject json) {
                super.onSessionExpired(json);
                toLogin();
            }
        });
    }

    private void handleFollowResponse(String followJson) {
        try {
            JSONObject followJsonObject = new JSONObject(followJson);
            switch (followJsonObject.getInt("code")) {
                case 200:
                    // 将关注状态取反，取消关注->关注，关注->取消关注
                    userInfo.setFollowing(!userInfo.isFollowing());
                    // Only the button is redrawn; the fans count keeps its loaded value.
                    refreshActionButton();
                    break;
                case 401:
                case 10032:
                    // Session errors here only show a toast.
                    showToast(getString(R.string.imi_toast_common_session_error));
                    break;
                default:
                    showToast(followJsonObject.getString("message"));
                    break;
            }
        } catch (JSONException e) {
            Logger.debug("IvpProfileActivity", "[notifyUserActivity] json exception!");
        }
    }

    /**
     * With no followed users, a toast is shown instead of opening the list. Result 1002 reloads
     * the own profile on return.
     */
    public void followOnClick(View button) {
        if (userInfo != null) {
            if (userInfo.getFollowingNum() == 0) {
                showToast(getString(R.string.toast_profile_none_followed));
            } else {
                Analytics.trackCustomEvent(this,"ivp_selfinfo_cli_follow");
                Intent intent = new Intent(this, IvpFollowActivity.class);
                intent.putExtra("uid", userInfo.getUserId());
                intent.putExtra("type", 1);//0为粉丝，1为关注列表
                startActivityForResult(intent, 1002);
            }
        }
    }

    /**
     * Works like followOnClick but for the fans list: type 0, checked against followedNum.
     */
    public void fansOnClick(View button) {
        if (userInfo != null) {
            if (userInfo.getFollowedNum() == 0) {
                showToast(getString(R.string.toast_profile_none_fans));
            } else {
                Analytics.trackCustomEvent(this,"ivp_selfinfo_cli_fans");
                Intent intent = new Intent(this, IvpFollowActivity.class);
                intent.putExtra("uid", userInfo.getUserId());
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1002);
            }
        }
    }

    /**
     * Every exit returns RESULT_OK with isAttention holding the current follow flag. This includes
     * the finish calls in onResume and the one after session expiry.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isAttention", userInfo.isFollowing());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Plain holder for the shown user's fields, with no checks in its setters. The cur/next pairs
     * feed the four progress rows, and the two lists are set once in onCreate.
     */
    private class UserInfo {
        private int userId;
        private String nickname;
        private String avatarUrl;
        private int gender;
        private int hostLevel;
        private int richLevel;
        private int vipLevel;
        private int charmLevel;// 魅力等级
        private int followingNum;
        private int followedNum;
        private long virtualCurrency;// 用户金币
        private ArrayList<CarItem> carList;
        private boolean isAuthenticated;
        private int goodNum;// 靓号
        private String mobileNo;//手机号
        private long hostCurExp;// 当前主播等级经验
        private long charmCurExp;// 当前魅力等级经验
        private long richCurExp;//当前壕气等级经验
        private boolean isLive;
        private boolean isFollowing;
        private String pnotice;
        private String uploadUrl;
        private ArrayList<Integer> badgeIds;// 徽章id

        private long vipCurExp;// 当前VIP经验
        private long vipNextExp;// 下一等级VIP经验
        private long hostNextExp;// 下一等级主播经验
        private long charmNextExp;// 下一等级魅力经验
        private long richNextExp;//下一等级壕气经验

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setCarList(ArrayList<CarItem> carList) {
            this.carList = carList;
        }

        public void setFollowing(boolean isFollowing) {
            this.isFollowing = isFollowing;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;

        }

        public void setVirtualCurrency(long virtualCurrency) {
            this.virtualCurrency = virtualCurrency;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setBadgeIds(ArrayList<Integer> badgeIds) {
            this.badgeIds = badgeIds;
        }

        public void setPnotice(String pnotice) {
            this.pnotice = pnotice;
        }

        public void setLive(boolean isLive) {
            this.isLive = isLive;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCharmCurExp(long currCharmValue) {
            this.charmCurExp = currCharmValue;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAuthenticated(boolean isAuthenticated) {
            this.isAuthenticated = isAuthenticated;
        }

        public void setHostLevel(int hostLevel) {
            this.hostLevel = hostLevel;
        }

        public void setRichCurExp(long rickCurExp) {
            this.richCurExp = rickCurExp;
        }

        public boolean isAuthenticated() {
            return isAuthenticated;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public void setHostCurExp(long anthorExp) {
            this.hostCurExp = anthorExp;
        }

        public boolean isFollowing() {
            return isFollowing;
        }

        public int getUserId() {
            return userId;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setHostNextExp(long authorNextExp) {
            this.hostNextExp = authorNextExp;
        }

        public String getNickname() {
            return nickname;
        }

        public void setFollowingNum(int followingNum) {
            this.followingNum = followingNum;
        }

        public void setCharmNextExp(long nextCharmValue) {
            this.charmNextExp = nextCharmValue;
        }

        public int getHostLevel() {
            return hostLevel;
        }

        public void setFollowedNum(int followedNum) {
            this.followedNum = followedNum;
        }

        public void setVipCurExp(long vipCurExp) {
            this.vipCurExp = vipCurExp;

        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setVipNextExp(long vipNextExp) {
            this.vipNextExp = vipNextExp;

        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setRichNextExp(long richNextExp) {
            this.richNextExp = richNextExp;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getFollowingNum() {
            return followingNum;
        }

        public int getFollowedNum() {
            return followedNum;
        }

        public int getGender() {
            return gender;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public long getRichCurExp() {
            return richCurExp;
        }

        public long getRichNextExp() {
            return richNextExp;
        }

        public long getHostCurExp() {
            return hostCurExp;
        }

        public long getHostNextExp() {
            return hostNextExp;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public long getCharmCurExp() {
            return charmCurExp;
        }

        public long getCharmNextExp() {
            return charmNextExp;
        }

        public long getVipCurExp() {
            return vipCurExp;
        }

        public long getVipNextExp() {
            return vipNextExp;
        }

        public ArrayList<CarItem> getCarList() {
            return carList;
        }

        public ArrayList<Integer> getBadgeIds() {
            return badgeIds;
        }

    }

    /**
     * One owned car. After creation only isUsed changes, through setUsed in
     * handleChangeCarResponse.
     */
    private class CarItem {
        String carName;// 座驾名称
        boolean isUsed;
        int carSn;
        private String expireTime;// 到期时间

        public CarItem(int carSn, String carName,
                       String expireTime, boolean isUsed) {
            this.carSn = carSn;
            this.carName = carName;
            this.expireTime = expireTime;
            this.isUsed = isUsed;
        }

        public int getCarSn() {
            return carSn;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }

        public String getCarName() {
            return carName;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public String getExpireTime() {
            return expireTime;
        }

    }

    /**
     * Broadcasts the app-defined unbind action with no extras, and logs that it was sent.
     */
    private void sendUnbindBroadcast() {
        Intent i = new Intent("com.welvidor.natives.ivp.UNBINDING_UID_ACTION");
        sendBroadcast(i);
        Logger.info("IvpProfileActivity", "sendUnregisterAliasBroadcast");
    }
}
