/*
 * Shows one user's zone page: a header with the host's profile counts, follow state and background
 * image, above a paged list of photo posts. onCreate fills hostInfo from intent extras or the
 * logged-in user in AppConfig, then initViews sends the first page request through onLoadMore.
 * HTTP callbacks and the upload thread pass reply strings to the handler, which parses them on the
 * UI thread into hostInfo and photoList, the list the adapter draws from. Paging rests on shared
 * fields: a send clears canLoad, and the finish message sets it back; startIndex advances by
 * updatedCount; loadMode decides whether a page replaces or extends the list. onActivityResult
 * drives the multi-step photo picking flow and merges posts edited on other screens back into
 * photoList.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.a.ZoneListAdapter;
import com.welvidor.natives.zcommon.c.ImageLoader;
import com.welvidor.natives.zcommon.charm.CharmDialog;
import com.welvidor.natives.zcommon.d.ApiParams;
import com.welvidor.natives.zcommon.d.AppUtils;
import com.welvidor.natives.zcommon.d.HttpClient;
import com.welvidor.natives.zcommon.d.HttpUploader;
import com.welvidor.natives.zcommon.d.LevelUtil;
import com.welvidor.natives.zcommon.d.Logger;
import com.welvidor.natives.zcommon.d.PhotoPicker;
import com.welvidor.natives.zcommon.entity.CommentInfo;
import com.welvidor.natives.zcommon.entity.HostInfo2;
import com.welvidor.natives.zcommon.entity.PhotoCommentInfo;
import com.welvidor.natives.zcommon.entity.RedHeartInfo;
import com.welvidor.natives.zcommon.ui.ZoneMenuPopup;
import com.welvidor.natives.ivp.widget.EmptyView;
import com.welvidor.natives.zcommon.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpZonePersonalActivity extends TitleBarActivity implements View.OnClickListener, AbsListView.OnScrollListener, ZoneListAdapter.OnFollowClickListener, ZoneListAdapter.OnZoneItemListener, XListView.XListViewListener {
	private final String TAG = "IvpZonePersonalActivity";
	/**
	 * These modes are compared only with loadMode in handleZoneResponse. There, any mode other
	 * than modeLoadMore clears photoList before the new page is added.
	 */
	private final int modeRefresh = 1;
	private final int modeLoadMore = 2;
	private final int modeUpdate = 4;
	/**
	 * Starts at 0, and reloadData resets it to 0, so that kind of reply replaces the list rather
	 * than appending.
	 */
	private int loadMode = 0;
	/**
	 * Counts the posts received since the last request was sent; onLoadMore adds it to startIndex.
	 * Example: a first page of 5 posts makes this 5, so the next onLoadMore sends startIndex 5 and
	 * resets this to 0.
	 */
	private int updatedCount = 0;
	/**
	 * Offset sent to buildZoneParams; onRefresh and reloadData reset it to 0.
	 */
	private int startIndex = 0;
	
	/**
	 * Created lazily by ensureHostInfo and overwritten field by field by each successful zone
	 * reply.
	 */
	private HostInfo2 hostInfo;  // 主播的一些信息

	// 图片大小
	private int avatarCropRect[] = new int[] { 23, 21, 690, 630 }; // 小（头像）
	/**
	 * Both arrays go unchanged to the PhotoPicker constructor in initData.
	 */
	private int bgCropRect[] = new int[] { 75, 42, 600, 334 };// 大（背景）

	/**
	 * Is -1 when the intent has no extra. finish() looks for the post with this id and hands it to
	 * IvpMainActivity.
	 */
	private int photoId;// 图动详情点赞返回时用到
	/**
	 * headerView and emptyHeaderView are two inflations of the same layout. headerView is a list
	 * header while there are posts; emptyHeaderView sits in headerContainer when the list is
	 * empty. handleZoneResponse and showEmptyState swap between them.
	 */
	private LinearLayout headerView;
	private LinearLayout emptyHeaderView;
	private ImageView bgImage;
	private LinearLayout headerContainer;
	/**
	 * The count and tip views are looked up in bindHeaderViews, which initViews calls.
	 * followButton, avatarImage, bgImage, levelIcon and playingIcon are looked up only in
	 * fillHeaderData, so they stay null until a filled zone reply or showEmptyState.
	 */
	private TextView followButton, followCountText, fansCountText, recordCountText, heartCountText;
	private TextView followNumTip, fansNumTip, recordNumTip;
	private ImageView heartNumTip;
	private FrameLayout portraitLayout;
	private TextView hostNameText;
	private ImageView levelIcon;
	private ImageView avatarImage;
	/**
	 * Holds photoPath, imageUri, takePhoto and firstShot, which onActivityResult reads and writes
	 * across the picking steps.
	 */
	private PhotoPicker photoPicker;
	private MenuItem addMenuItem;
	private ImageView msgIcon;
	private ImageView playingIcon;
	private ImageView line1, line2, line3;
	private LinearLayout followLayout, fansLayout;
	/**
	 * Set to this in onCreate and used as the Context for intents, resources and AppConfig.
	 */
	private Activity activity;
	private XListView listView;
	private ZoneListAdapter adapter;
	private List<PhotoCommentInfo> photoList;

	private String zoneUrl;
	
	/**
	 * Set by onScroll once the last row is visible, and consumed and cleared by
	 * onScrollStateChanged.
	 */
	private boolean atBottom = false;
	private boolean canLoad = true;
	private MenuItem enterRoomMenuItem;
	private EmptyView emptyView;
	private boolean sessionExpired = false;	// session是否已经过期

	/**
	 * Created on the main thread, so the worker-thread upload and the HTTP callbacks post here and
	 * every result is handled on the UI thread. what 1 is the zone list, 2 a follow reply, 4 a
	 * background upload; the 0 sent from onFinish marks the zone request done so another may start.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// For what 0 the message carries no obj, so result is null there and case 0 does not
			// read it.
			String result = (String) msg.obj;
			switch (msg.what) {
			case 0:
				canLoad = true;
				break;
			case 1:
				handleZoneResponse(result);
				// Runs after the list is rebuilt, so the pull header and load footer close only
				// once the new rows are in place.
				stopRefreshing();
				break;
			case 2:
				handleFollowResult(result, true);
				break;
			case 4:
				handleBgUploadResponse(result);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Ends both XListView indicators: the pull-down refresh header and the pull-up load footer.
	 */
	private void stopRefreshing(){
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * A null view is skipped, which matters when fillHeaderData has not yet looked up bgImage.
	 * Hiding uses INVISIBLE, so the view keeps its layout space. Passing clickable false only
	 * clears the clickable flag and leaves any listener already attached.
	 */
	private void setVisibilityAndClick(View view, View.OnClickListener listener,
			boolean visible, boolean clickable) {
		if (view != null) {
			if (visible) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.INVISIBLE);
			}
			if (clickable) {
				view.setOnClickListener(listener);
			} else {
				view.setClickable(false);
			}
		}
	}

	private void handleZoneResponse(String result) {
		// The bare strings "1", "2" and "3" are only logged; any other text is parsed as a JSON
		// object carrying an integer code.
		if (result.equals("1") || result.equals("2") || result.equals("3")) {
			Logger.debug(TAG, "[notifyZoneActivity] error! = " + result);
		} else {
			try {
				JSONObject json = new JSONObject(result);
				int code = json.getInt("code");
				switch (code) {
				case 200:
					// Returns before touching any view if the list or adapter is missing. The
					// adapter is null only if photoList was null when initViews ran.
					if (photoList == null || adapter == null) {
						return;
					}
					// A 200 reply or the finished request sets canLoad back to true; onRefresh and
					// onLoadMore clear it when they send, so a second request cannot start while
					// one is pending.
					canLoad = true;
					ensureHostInfo();
					// Turns back on the pull-up loading that initViews switched off after the
					// first request.
					listView.setPullLoadEnable(true);

					JSONObject jsonObject = json.getJSONObject("data");
					// getString and getInt throw JSONException when a key is missing, and the
					// catch below only logs it. Fields set before the throw keep their new values.
					// Keys read with opt methods fall back to 0 or an empty string instead.
					hostInfo.setNickname(jsonObject.getString("nickname"));
					hostInfo.setFollowingNum(jsonObject.getInt("followingNum"));
					hostInfo.setFollowedNum(jsonObject.getInt("followedNum"));
					hostInfo.setFollowStatus(jsonObject.optInt("isFollowing", 0));
					hostInfo.setLevel(jsonObject.getInt("level"));
					hostInfo.setAvatar(jsonObject.getString("phoneAvatar"));
					hostInfo.setBgUrl(jsonObject.getString("bgUrl"));
					hostInfo.setRecordPlayTimes(jsonObject.optInt("recordPlayTimes"));
					hostInfo.setLoyalHeartNum(jsonObject.optInt("loyalHeartNum"));
					hostInfo.setIsLive(jsonObject.optInt("isLive"));	
					hostInfo.setRoomId(jsonObject.optString("roomId"));
					hostInfo.setIsEmcee(jsonObject.optInt("isEmcee"));
					
					// Stored in a static AppConfig field. uploadBackground builds its URL from
					// this value, so a background upload depends on a zone reply having succeeded
					// first.
					AppConfig.uploadUrl = jsonObject.getString("uploadUrl");

					JSONArray photoListArray = jsonObject.getJSONArray("photoList");
					// Counted before the loop, so a later onLoadMore skips exactly the posts in
					// this page.
					updatedCount += photoListArray.length();
					// Example: after onRefresh (mode 1) or reloadData (mode 0) the old rows are
					// dropped. After onLoadMore (mode 2) the page is appended.
					if (loadMode != modeLoadMore) {
						photoList.clear();
					}
					for (int i = 0; i < photoListArray.length(); i++) {
						// 组装
						JSONObject photoListObject = photoListArray.getJSONObject(i);
						PhotoCommentInfo temp = new PhotoCommentInfo();
						temp.setId(photoListObject.getInt("id"));
						temp.setUserId(photoListObject.getInt("userId"));
						temp.setNickname(photoListObject.getString("nickname"));
						temp.setDescription(photoListObject.getString("descb"));
						temp.setImageBigUrl(photoListObject.getString("imageBigUrl"));
						temp.setAvatar(photoListObject.getString("phoneAvatar"));
						temp.setRecordUrl(photoListObject.getString("recordUrl"));
						// Times are turned into display text here at parse time, so the adapter
						// receives ready strings.
						temp.setAddTime(AppUtils.formatAddTime(activity, photoListObject.getString("addTime")));
						temp.setPlayTime(photoListObject.getInt("playTime"));
						temp.setFollowed(photoListObject.getInt("isFollowed"));
						temp.setLive(photoListObject.getInt("isLive"));
						temp.setRoomId(photoListObject.getString("roomId"));
						temp.setLoyalHeartNum(photoListObject.getInt("loyalHeartNum"));
						temp.setRecordPlayTimes(photoListObject.getInt("recordPlayTimes"));
						JSONArray commentListArray = photoListObject
								.getJSONArray("commentList");
						List<CommentInfo> comments = new ArrayList<CommentInfo>();
						for (int j = 0; j < commentListArray.length(); j++) {
							JSONObject commentListObject = commentListArray.getJSONObject(j);
							// commentId and toUserNickname are optional (0 or "" when absent). A
							// comment missing any other key aborts the whole reply.
							CommentInfo comment = new CommentInfo(
									commentListObject.optInt("commentId"),
									commentListObject.getString("phoneAvatar"),
									commentListObject.getString("nickname"),
									commentListObject.optString("toUserNickname"),
									commentListObject.getString("commContent"),
									commentListObject.getInt("commUserId"),
									AppUtils.formatAddTime(activity, commentListObject.getString("addTime")));
							comments.add(comment);
						}
						temp.setComments(comments);
						temp.setCommentCount(photoListObject.getInt("commentCount"));

						// 红心详情
						JSONArray heartsArray = photoListObject.getJSONArray("loyalHeartTop5");
						List<RedHeartInfo> heartInfos = new ArrayList<>();
						for (int j = 0; j < heartsArray.length(); j++) {
							JSONObject heartObject = heartsArray.getJSONObject(j);
							heartInfos.add(new RedHeartInfo(
									heartObject.getInt("userId"),
									heartObject.getString("userNickname"),
									heartObject.getString("avatar"),
									heartObject.getInt("loyalHeartNum")));
						}
						temp.setLoyalHeartTop5(heartInfos);
						photoList.add(temp);
					}
					/**
					 * 给头部填充数据
					 */
					if (photoList.size() == 0) {
						showEmptyState();
					} else {
						emptyHeaderView.setVisibility(View.GONE);
						headerContainer.removeView(emptyHeaderView);
						headerContainer.setVisibility(View.GONE);
						// headerView is added only while the list reports at most one header view,
						// so a reply that follows showEmptyState restores it.
						if (listView.getHeaderViewsCount() <= 1) {
							headerView.setVisibility(View.VISIBLE);
							listView.addHeaderView(headerView);
						}
						fillHeaderData();
					}
					adapter.notifyDataSetChanged();
					break;
				// 401 flags the session as expired and starts picker step 1006. 501 and 701 show a
				// generic server toast, and other codes show the server's own message.
				case 401:
					showToast(getString(R.string.toast_common_session_error));
					sessionExpired = true;
					photoPicker.startStep(1006);
					break;
				case 501:
				case 701:
					showToast(getString(R.string.toast_common_server_error));
					break;
				default:
					showToast(json.getString("message"));
					break;
				}
			} catch (JSONException e) {
				Logger.debug(TAG, "[notifyUserActivity] json exception!");
				Logger.debug(TAG, e.toString());
				e.printStackTrace();
			}
		}
	}

	/**
	 * The only caller in this file, the handler's case 2, passes isOpenFollowed true. The code is
	 * read with getString and parsed, which accepts a numeric JSON code as well as a string one.
	 */
	private void handleFollowResult(String result, boolean isOpenFollowed) {
		if (result.equals("1") || result.equals("2") || result.equals("3")) {
			Logger.debug(TAG, "[notifyDoFollow] error! = " + result);
		} else {
			try {
				JSONObject json = new JSONObject(result);
				int code = Integer.parseInt(json.getString("code"));
				switch (code) {
				case 200:
					if (isOpenFollowed) {
						ensureHostInfo();
						// Bumps the fan count locally instead of reloading the page, matching
						// onFollowed, and then also marks the posts.
						hostInfo.setFollowedNum(hostInfo.getFollowedNum() + 1);
						followButton.setBackgroundResource(0);
						followButton.setClickable(false);
						followButton.setTextColor(activity.getResources().getColor(R.color.text_zone_color));
						followButton.setText(getResources().getString(R.string.imi_zone_foucs_already));
						hostInfo.setFollowStatus(1);
						fansCountText.setText("" + hostInfo.getFollowedNum());

						if (photoList != null) {
							boolean hasChanged = false;
							// Every post by this host is marked followed, so the adapter's
							// per-post follow state agrees with the header. The adapter is
							// notified only if a post changed.
							for (int i = 0; i < photoList.size(); i++) {
								// 刷新所有这个用户的图动
								if (photoList.get(i).getUserId() == hostInfo.getUserId()) {
									photoList.get(i).setFollowed(1);
									hasChanged = true;
								}
							}
							if (hasChanged && adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
					}
					break;
				case 401:
					showToast(getString(R.string.toast_common_session_error));
					photoPicker.startStep(1006);
					break;
				case 501:
				case 701:
					showToast(getString(R.string.toast_common_server_error));
					break;
				default:
					showToast(json.getString("message"));
					break;
				}
			} catch (JSONException e) {
				Logger.debug(TAG, "[notifyDoFollow] json exception!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles the reply posted by uploadBackground's worker thread. On 200 the new background URL
	 * from the reply's "url" key is shown, and the avatar is displayed again alongside it.
	 */
	private void handleBgUploadResponse(String result) {
		if (result.equals("1") || result.equals("2") || result.equals("3")) {
			Logger.debug(TAG, "[notifyUploadBg] error! = " + result);
		} else {
			try {
				JSONObject json = new JSONObject(result);
				int code = Integer.parseInt(json.getString("code"));
				switch (code) {
				case 200:
					ensureHostInfo();
					hostInfo.setBgUrl(json.getString("url"));
					ImageLoader.display(bgImage,hostInfo.getBgUrl());
					ImageLoader.display(avatarImage,hostInfo.getAvatar(), ImageLoader.defaultAvatar);
					break;
				case 401:
					showToast(getString(R.string.toast_common_session_error));
					photoPicker.startStep(1006);
					break;
				case 501:
				case 701:
					showToast(getString(R.string.toast_common_server_error));
					break;
				default:
					showToast(json.getString("message"));
					break;
				}
			} catch (JSONException e) {
				Logger.debug(TAG, "[notifyUploadBg] json exception!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles request 2001 results. The returned post replaces the first entry with the same id.
	 * If that post went from unfollowed to followed, the header button and every post by the same
	 * user are marked followed too. With no extras, no "zoneDetail" key or no id match, nothing
	 * changes.
	 */
	private void handleZoneDetail(Intent intent) {
		if (photoList == null) {
			return;
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			if (extras.containsKey("zoneDetail")) {
				PhotoCommentInfo comment = (PhotoCommentInfo) extras
						.get("zoneDetail");
				for (int i = 0; i < photoList.size(); i++) {
					// 找到当前的详情
					if (photoList.get(i).getId() == comment.getId()) {

						// 同步关注状态
						if (photoList.get(i).isFollowed() == 0
								&& comment.isFollowed() == 1) {
							hostInfo.setFollowStatus(1);
							followButton.setText(getResources()
									.getString(R.string.imi_zone_foucs_already));
							followButton.setBackgroundResource(0);
							followButton.setClickable(false);
							followButton.setTextColor(activity.getResources()
									.getColor(R.color.text_zone_color));
							for (int j = 0; j < photoList.size(); j++) {
								if (photoList.get(j).getUserId() == comment
										.getUserId()) {
									photoList.get(j).setFollowed(1);
								}
							}
						}

						photoList.set(i, comment);
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * A host whose isEmcee flag is 0 opens IvpProfileActivity with uid and nickname. Any other
	 * value opens the host's room by roomId.
	 */
	private void handleAvatarClick() {
		ensureHostInfo();
		
		if (hostInfo.getIsEmcee() == 0) {
			Intent intent = new Intent(activity, IvpProfileActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("uid", hostInfo.getUserId());
			bundle.putString("nickname", hostInfo.getNickname());
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			openRoom(hostInfo.getRoomId());
		}
	}

	/**
	 * The adapter wraps the same photoList instance, so adding to the list and calling
	 * notifyDataSetChanged is enough to update rows. addHeaderView comes before setAdapter, which
	 * ListView required before API 19.
	 */
	private void initViews() {
		headerContainer = (LinearLayout) findViewById(R.id.ll_header);
		listView = (XListView) findViewById(R.id.lv_zonePersonal);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);

		listView.setOnScrollListener(this);
		headerView = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.ivp_common_zone_list_header, null);
		emptyHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.ivp_common_zone_list_header, null);
		if (photoList != null) {
			adapter = new ZoneListAdapter(this, photoList, listView, this,this);
		}
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		emptyView = (EmptyView) findViewById(R.id.empty);
		listView.setEmptyView(emptyView);
		
		// Sends the first request with startIndex 0 and modeLoadMore, because canLoad starts true.
		// Replies come through the handler on this same thread, so the footer switch-off and
		// bindHeaderViews below run before any reply is handled.
		onLoadMore();
		
		listView.setPullLoadEnable(false);
		bindHeaderViews();
	}

	/**
	 * Must run before initViews: the adapter needs photoList, and the first request needs hostInfo
	 * and photoPicker.
	 */
	private void initData() {
		photoId = getIntent().getIntExtra("photoId", -1);
		photoList = new ArrayList<>();
		photoPicker = new PhotoPicker(this, avatarCropRect, bgCropRect);
		ensureHostInfo();
	}

	/**
	 * Does nothing once hostInfo exists. Without a hostId or nickName extra it falls back to the
	 * logged-in user's id and nickname, so an intent with no host shows the viewer's own zone.
	 */
	private void ensureHostInfo() {
		if (hostInfo == null) {
			hostInfo = new HostInfo2();
			hostInfo.setUserId(getIntent().getIntExtra("hostId",
					AppConfig.getInstance(activity).userId));
			if (getIntent().getStringExtra("nickName") != null) {
				hostInfo.setNickname(getIntent().getStringExtra("nickName"));
			} else {
				hostInfo.setNickname(AppConfig.getInstance(activity).nickname);
			}
			Logger.debug(TAG, "hostId>>" + hostInfo.getUserId() + "nickName>>"+ hostInfo.getNickname());
		}
	}

	/**
	 * Compares the viewer id with the host id. Only on one's own zone does the background image
	 * get the picker's listener, and the adapter is told which case applies and redrawn.
	 */
	private void refreshFollowButton() {
		boolean isSelf;
		if (AppConfig.getInstance(activity).userId == hostInfo.getUserId()) {
			isSelf = true;
		} else {
			isSelf = false;
		}
		setVisibilityAndClick(bgImage, photoPicker.listener, true, isSelf);
		if (adapter != null) {
			adapter.setSelf(isSelf);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 图动接口
	 */
	private void requestZoneData() {
		// Sends the host id, the viewer id and startIndex to the zone API. onFinish hides the
		// loading view and sends message 0 to set canLoad back; onSuccess forwards the reply text
		// as message 1. Both stamp the refresh time.
		ensureHostInfo();
		
		JSONObject jsonObject = ApiParams.buildZoneParams(
				hostInfo.getUserId(), AppConfig.getInstance(activity).userId,
				startIndex, 5, 0, 3);
		emptyView.showLoading();
		HttpClient.getInstance(this).post(ApiParams.getUrl(1073),
				jsonObject.toString(), new HttpClient.HttpCallback() {
					@Override
					public int onFinish() {
						emptyView.hideLoading();
						updateRefreshTime();
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
						return super.onFinish();
					}

					@Override
					public void onSuccess(JSONObject response) {
						String result = response.toString();
						Message message = new Message();
						message.what = 1;
						message.obj = result;
						handler.sendMessage(message);
						updateRefreshTime();
					}
					
				});
	}

	/**
	 * Does the opposite of the non-empty branch of handleZoneResponse: headerView leaves the list
	 * and emptyHeaderView is shown in headerContainer. The empty text then depends on whether the
	 * viewer owns this zone.
	 */
	private void showEmptyState() {
		headerView.setVisibility(View.GONE);
		listView.removeHeaderView(headerView);
		emptyHeaderView.setVisibility(View.VISIBLE);
		headerContainer.addView(emptyHeaderView);
		headerContainer.setVisibility(View.VISIBLE);
		fillHeaderData();
		if (AppConfig.getInstance(activity).userId == hostInfo.getUserId()) {
			emptyView.setEmptyText(R.string.imi_publish_empty);
		} else {
			emptyView.setEmptyText(R.string.imi_dynamic_empty);
		}
	}

	/**
	 * Looks up the count, tip, divider and name views. It can run repeatedly, and each call hides
	 * the message icon again.
	 */
	private void bindHeaderViews() {
		portraitLayout = (FrameLayout) findViewById(R.id.fl_portrait);
		followNumTip = (TextView) findViewById(R.id.tv_foucusNumTip);
		fansNumTip = (TextView) findViewById(R.id.tv_fansNumTip);
		recordNumTip = (TextView) findViewById(R.id.tv_voiceNumTip);
		heartNumTip = (ImageView) findViewById(R.id.iv_heartNumTip);
		followCountText = (TextView) findViewById(R.id.tv_focusNum);
		fansCountText = (TextView) findViewById(R.id.tv_fans);
		recordCountText = (TextView) findViewById(R.id.tv_voiceNum);
		heartCountText = (TextView) findViewById(R.id.tv_heartNum);
		line1 = (ImageView) findViewById(R.id.iv_line1);
		line2 = (ImageView) findViewById(R.id.iv_line2);
		line3 = (ImageView) findViewById(R.id.iv_line3);
		hostNameText = (TextView) findViewById(R.id.tv_hostname);
		msgIcon = (ImageView) findViewById(R.id.iv_msg);
		msgIcon.setVisibility(View.GONE);// 隐藏私信图标
		followLayout = (LinearLayout) findViewById(R.id.ll_focusnum);
		fansLayout = (LinearLayout) findViewById(R.id.ll_fans);
	}
	
	/**
	 * Expects hostInfo to be filled and onCreateOptionsMenu to have run, since it hides
	 * enterRoomMenuItem when the host is not live. It also expects bgUrl to be non-null, because
	 * it calls equals on it.
	 */
	private void fillHeaderData() {
		if (hostInfo.getIsLive() == 0) {
			enterRoomMenuItem.setVisible(false);
		}
		
		bindHeaderViews();
		
		getTitleBar().setTitle(hostInfo.getNickname());
		portraitLayout.setVisibility(View.VISIBLE);
		followNumTip.setVisibility(View.VISIBLE);
		fansNumTip.setVisibility(View.VISIBLE);
		recordNumTip.setVisibility(View.VISIBLE);
		heartNumTip.setVisibility(View.VISIBLE);
		followCountText.setText("" + hostInfo.getFollowingNum());
		fansCountText.setText("" + hostInfo.getFollowedNum());
		recordCountText.setText("" + hostInfo.getRecordPlayTimes());
		heartCountText.setText("" + hostInfo.getLoyalHeartNum());
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		levelIcon = (ImageView) findViewById(R.id.iv_hostlevel);
		bgImage = (ImageView) findViewById(R.id.iv_zonebg);
		followButton = (TextView) findViewById(R.id.tv_focus);
		playingIcon = (ImageView) findViewById(R.id.iv_playing);
		line1.setVisibility(View.VISIBLE);
		line2.setVisibility(View.VISIBLE);
		line3.setVisibility(View.VISIBLE);
		hostNameText.setText(hostInfo.getNickname());
		avatarImage.setVisibility(View.VISIBLE);
		avatarImage.setOnClickListener(IvpZonePersonalActivity.this);
		ImageLoader.display(avatarImage,hostInfo.getAvatar(),ImageLoader.defaultAvatar);
		levelIcon.setImageResource(LevelUtil.getLevelIcon(hostInfo.getLevel()));
		// An empty bgUrl falls back to the bundled background drawable.
		if (hostInfo.getBgUrl().equals("")) {
			bgImage.setImageResource(R.drawable.ivp_common_zone_host_bg);
		} else {
			ImageLoader.display(bgImage,hostInfo.getBgUrl());
		}
		// A follow status other than 0 or 1 leaves the button as it was.
		if (hostInfo.getFollowStatus() == 0) {
			followButton.setText(getResources().getString(
					R.string.imi_follow_do_attention));
		} else if (hostInfo.getFollowStatus() == 1) {
			followButton.setBackgroundResource(0);
			followButton.setClickable(false);
			followButton.setTextColor(activity.getResources().getColor(
					R.color.text_zone_color));
			followButton.setText(getResources().getString(
					R.string.imi_zone_foucs_already));
		}
		// The follow button is hidden on one's own zone, so onClick's self-follow toast is reached
		// only through the header copy that stays visible.
		if (hostInfo.getUserId() == AppConfig.getInstance(activity).userId) {
			followButton.setVisibility(View.GONE);
		} else {
			followButton.setVisibility(View.VISIBLE);
		}
		if (hostInfo.getIsEmcee() == 0) {
			playingIcon.setVisibility(View.GONE);
		}else if (hostInfo.getIsEmcee() == 1) {
			playingIcon.setVisibility(View.VISIBLE);
		}
		followButton.setOnClickListener(IvpZonePersonalActivity.this);
		// The following and fans lists open only when their counts are positive. A listener set
		// earlier is not removed if a count later drops to 0.
		if (hostInfo.getFollowingNum() > 0) {
			followLayout.setOnClickListener(IvpZonePersonalActivity.this);
		}
		if (hostInfo.getFollowedNum() > 0) {
			fansLayout.setOnClickListener(IvpZonePersonalActivity.this);
		}
		// Runs last because it needs bgImage, which is looked up above.
		refreshFollowButton();
	}

	/**
	 * Restarts from the first page with loadMode 0, so the reply replaces the list. It neither
	 * checks nor clears canLoad.
	 */
	private void reloadData() {
		Logger.debug(TAG, "updateData() called");
		loadMode = 0;
		startIndex = 0;
		updatedCount = 0;
		requestZoneData();
	}

	/**
	 * 上传用户的背景图动
	 */
	private void uploadBackground() {
		// Runs on a worker thread because the upload blocks. The result string reaches the UI
		// thread as message 4. The session id goes both in the query string and to the uploader.
		new Thread(new Runnable() {
			@Override
			public void run() {
				zoneUrl = AppConfig.uploadUrl
						+ "?type=6"
						+ "&userId="
						+ AppConfig.getInstance(activity).userId
						+ "&sessionId="
						+ AppConfig.getInstance(activity).sessionId
						+ "&requeststamp="
						+ ApiParams.getRequestStamp();
				String result = HttpUploader.uploadImage(zoneUrl,
						photoPicker.photoPath,
						BitmapFactory.decodeFile(photoPicker.photoPath), 600.0F, 334.0F,
						AppConfig.getInstance(activity).sessionId);
				Logger.debug(TAG, "startUploadBgImage result>>" + result);

				Message message = new Message();
				message.what = 4;
				message.obj = result;
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * 请求关注
	 */
	private void requestFollow() {
		// A negative userId is sent to login. A follow that is already in place only shows a toast
		// and sends no request.
		if (AppConfig.getInstance(this).userId < 0) {
			gotoLogin();
		} else {
			if (hostInfo.getFollowStatus() == 1) {
				showToast(activity.getResources().getString(R.string.imi_zone_follow_already));
			} else {
				ensureHostInfo();
				
				JSONObject followParams = ApiParams.buildFollowParams(AppConfig.getInstance(activity).userId,
						hostInfo.getUserId());
				String url = ApiParams.getUrl(1025);
				HttpClient.getInstance(this).post(url, followParams.toString(),
						new HttpClient.HttpCallback() {
						
					@Override
					public void onSuccess(JSONObject response) {
						String result = response.toString();
						Logger.debug(TAG, "reqFocus() result>>" + result);
						Message message = new Message();
						message.what = 2;
						message.obj = result;
						handler.sendMessage(message);
					}
					
					@Override
					public void onError(JSONObject response) {
						// Any request error also sends the user to login, before the base
						// callback's own handling.
						gotoLogin();
						super.onError(response);
					}
				});
			}
		}
	}
	
	/**
	 * stopRefreshing closes the pull indicator right after sending; the reply still arrives later
	 * and rebuilds the list. canLoad stays false until that reply or the finish message.
	 */
	@Override
	public void onRefresh() {
		if (canLoad) {
			loadMode = modeRefresh;
			startIndex = 0;
			updatedCount = 0;
			Logger.debug(TAG, "onRefresh mStartIndex>>" + startIndex);
			requestZoneData();
			stopRefreshing();
			canLoad = false;
		}
	}

	/**
	 * When the screen was opened for a post (photoId not -1), the current copy of that post is
	 * passed to IvpMainActivity, so that screen sees likes or comments made here. If the post is
	 * not in the list, no activity is started.
	 */
	@Override
	public void finish() {
		if (photoId != -1 && photoList != null && photoList.size() > 0) {
			for (int i = 0; i < photoList.size(); i++) {
				if (photoList.get(i).getId() == photoId) {
					Intent intent = new Intent(this, IvpMainActivity.class);
					intent.putExtra("zoneDetail", photoList.get(i));
					startActivity(intent);
					break;
				}
			}
		}
		super.finish();
	}
	
	/**
	 * Example: 5 posts already shown (updatedCount 5, startIndex 0) give startIndex 5 here.
	 * updatedCount is reset so the reply counts only the new page.
	 */
	@Override
	public void onLoadMore() {
		if (canLoad) {
			loadMode = modeLoadMore;
			startIndex += updatedCount;
			Logger.debug(TAG, "onLoadMore mStartIndex>>" + startIndex);
			Logger.debug(TAG, "onLoadMore mUpdatedNumber>>" + updatedCount);
			updatedCount = 0;
			requestZoneData();
			canLoad = false;
		}
	}

	/**
	 * Stops both indicators and shows the current time as the list's last refresh.
	 */
	protected void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar calendar = Calendar.getInstance();
		// "HH" is a 24-hour clock, so 14:05 shows as 14:05.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		final Date currentDate = calendar.getTime();
		listView.setRefreshTime(sdf.format(currentDate));
	}

	/**
	 * 关注当前主播以后界面要刷新
	 */
	@Override
	public void onFollowed() {
		ensureHostInfo();
		hostInfo.setFollowedNum(hostInfo.getFollowedNum() + 1);
		followButton.setBackgroundResource(0);
		followButton.setClickable(false);
		followButton.setTextColor(activity.getResources().getColor(R.color.text_zone_color));
		followButton.setText(getResources().getString(R.string.imi_zone_foucs_already));
		hostInfo.setFollowStatus(1);
		fansCountText.setText("" + hostInfo.getFollowedNum());
	}

	/**
	 * 每个人的动态都为0的情况
	 */
	@Override
	public void onEmpty() {
		if (emptyView != null && hostInfo != null) {
			showEmptyState();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(TAG, "requestCode>>" + requestCode + "resultCode>>"+ resultCode);
		switch (requestCode) {
		case 1001: {
			if (resultCode == RESULT_OK) {
				photoPicker.takePhoto = true;
				photoPicker.startStep(1002);
			}
			break;
		}
		case 1002: {
			Logger.debug(TAG, "ACTION_TAKE_PHOTO_HOST_CROP resultCode>>"+ resultCode);
			if (resultCode == RESULT_OK) {
				Logger.debug(TAG, "mStartCamera.mFirst>>" + photoPicker.firstShot);
				if (photoPicker.firstShot) {
					ensureHostInfo();
					
					Intent recordIntent = new Intent(activity,IvpZoneAudioActivity.class);
					recordIntent.putExtra("photoPath", photoPicker.photoPath);
					recordIntent.putExtra("takePhoto", photoPicker.takePhoto);
					recordIntent.putExtra("hostId", hostInfo.getUserId());
					recordIntent.putExtra("nickName", hostInfo.getNickname());
					startActivityForResult(recordIntent, 1004);
				} else {
					uploadBackground();
				}
			} else {
				// RESULT_CANCELED is 0, so cancelling a camera crop reopens the camera. A
				// cancelled crop of a chosen image does not.
				if (resultCode == 0&&photoPicker.takePhoto) {
					photoPicker.startStep(1001);
				}
			}
			break;
		}
		case 1003: {
			if (resultCode == RESULT_OK) {
				photoPicker.takePhoto = false;
				photoPicker.imageUri = data.getData();

				// Content-scheme URIs are resolved to a file path through the picker. Any other
				// URI gives its path part directly.
				if (data.getData().toString().substring(0, 7).equals("content")) {
					photoPicker.photoPath = photoPicker.getPathFromUri(photoPicker.imageUri);
				} else {
					photoPicker.photoPath = data.getData().getPath();
				}
				// Either value can be null after resolving the URI; the crop step starts only when
				// both are set.
				if (photoPicker.imageUri != null && photoPicker.photoPath != null) {
					photoPicker.startStep(1002);
				}
			}
			break;
		}
		case 1004: {
			switch (resultCode) {
			case RESULT_OK:
				reloadData();
				break;
			case 1005:
				photoPicker.startStep(1001);
				break;
			}
			break;
		}
		case 1006: {
			switch (resultCode) {
			case RESULT_OK:
				ensureHostInfo();
				refreshFollowButton();
				break;
			}
			break;
		}
		case 1007: { // 头像更新类
			if (resultCode == RESULT_OK) {
				Logger.debug(TAG, "ACTION_AVATARURL_PROFILE OK!");
				// Avatar and nickname are copied from AppConfig only when they differ, so
				// unchanged values cause no reload.
				if (!hostInfo.getAvatar().equals(AppConfig.getInstance(this).avatar)) {
					hostInfo.setAvatar(AppConfig.getInstance(this).avatar);
					ImageLoader.display(avatarImage,hostInfo.getAvatar(),ImageLoader.defaultAvatar);
				}
				if (!hostInfo.getNickname().equals(AppConfig.getInstance(this).nickname)) {
					hostInfo.setNickname(AppConfig.getInstance(this).nickname);
					hostNameText.setText(hostInfo.getNickname());
				}
			}
			break;
		}
		case 1008: {
			// Reads the "info" parcel whatever the resultCode is. The matching post is replaced in
			// place.
			PhotoCommentInfo info = (PhotoCommentInfo) data.getParcelableExtra("info");
			if (photoList != null) {
				for (int i = 0; i < photoList.size(); i++) {
					if (photoList.get(i).getId() == info.getId()) {
						photoList.set(i, info);
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						// Both returns skip the trailing super call; only a miss falls through to
						// it.
						return;
					}
				}
			} else {
				return;
			}
			break;
		}
		case 2001: {
			handleZoneDetail(data);
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id. The last two ids come from ZoneMenuPopup, which
		// onOptionsItemSelected creates with this activity as its listener.
		int id = v.getId();
		if (id == R.id.tv_focus) {
			if (AppConfig.getInstance(activity).userId == hostInfo.getUserId()) {
				showToast(activity.getResources().getString(R.string.imi_follow_self_tip));
			} else {
				requestFollow();
			}
		} else if (id == R.id.ll_focusnum) {
			Intent intent = new Intent(activity, IvpFollowActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("uid", hostInfo.getUserId());
			bundle.putInt("type", 1);// 1：关注
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (id == R.id.ll_fans) {
			Intent intent = new Intent(activity, IvpFollowActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("uid", hostInfo.getUserId());
			bundle.putInt("type", 0);// 0：粉丝
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (id == R.id.iv_avatar) {
			handleAvatarClick();
		} else if (id == R.id.menu_take_pic) {
			photoPicker.takePicture();
		} else if (id == R.id.menu_choose_pic) {
			photoPicker.choosePicture();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_zone_personal);
		// activity must be set before initData, because ensureHostInfo reads AppConfig through it.
		activity = this;

		initData();
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.imgzone_actionbar, menu);
		addMenuItem = menu.findItem(R.id.menu_add);
		enterRoomMenuItem = menu.findItem(R.id.menu_enterRoom);
		
		ensureHostInfo();
		
		// On one's own zone only the add item shows. For anyone else the enter-room item gets a
		// listener that opens the room only when roomId is non-empty.
		if (AppConfig.getInstance(activity).userId == hostInfo.getUserId()) {
			addMenuItem.setVisible(true);
			enterRoomMenuItem.setVisible(false);
		} else {
			addMenuItem.setVisible(false);
			enterRoomMenuItem.setVisible(true);
			
			MenuItem.OnMenuItemClickListener menuListener = new MenuItem.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					ensureHostInfo();
					if (hostInfo.getRoomId() != null && !hostInfo.getRoomId().equals("")) {
						openRoom(hostInfo.getRoomId());
					}
					// Returning false lets the click continue to onOptionsItemSelected, which
					// passes it to the base class.
					return false;
				}
			};
			enterRoomMenuItem.setOnMenuItemClickListener(menuListener);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.menu_add) {
			// 判断魅力等级是否满足条件
			if (AppConfig.getInstance(this).charmLevel < 1) {
				CharmDialog charmDialog = new CharmDialog(this);
				charmDialog.show();
				result = super.onOptionsItemSelected(item);
			} else {
				Rect frame = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
				// The popup's top edge sits just below the title bar. Example: a visible frame top
				// of 50 px and a title bar of 96 px give 146 px, with the popup 8 px in from the
				// right edge.
				int fTop = frame.top + getTitleBar().getHeight();
				ZoneMenuPopup menu = new ZoneMenuPopup(this, this);
				menu.showAtLocation(findViewById(R.id.menu_add), Gravity.RIGHT | Gravity.TOP, 8, fTop);
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Marks the bottom once the last row is on screen in a non-empty list. This method never
		// clears the flag.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount
				&& totalItemCount > 0) {
			atBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page only when scrolling stops at the last row. canLoad inside onLoadMore
		// still blocks a second request while one is pending.
		if (view.getLastVisiblePosition() == (view.getCount() - 1)
				&& atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			atBottom = false;
			onLoadMore();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// release is called on every stop, not only when the activity ends.
		if (adapter != null) {
			adapter.release();
		}
	}
}
