/*
 * Shows one photo post in detail (the photo, host info, an optional voice clip, the heart ranking
 * and the comment thread) and lets the user comment, reply, delete comments, follow the host, send
 * hearts and share the post. onCreate binds any parcelled PhotoCommentInfo at once and then
 * requests the full detail. Network callbacks wrap each response in a Message whose arg1 names the
 * feature and whose what flags success, and the shared handler parses it and updates photoInfo and
 * the views. photoInfo is the shared model: the detail response fills it, new comments and hearts
 * change it, and finish hands it back to the caller. Voice playback reuses one MediaPlayer,
 * guarded by the voicePlaying and voiceLoading flags, and uncached clips download on a worker
 * thread. Comment deletion uses a separate path: HttpClient.create with this activity as
 * ResponseListener, which ends in onFetchResult.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.chatroom.ChatDialogs;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.FileDownloader;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.entity.CommentInfo;
import com.welvidor.natives.zcommon.entity.PhotoCommentInfo;
import com.welvidor.natives.zcommon.entity.RedHeartInfo;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.widget.ClearEditText;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.ProgressCallback;
import org.xutils.image.ImageOptions;

/**
 * Implements OnClickListener for the views wired in initViews, and HttpClient.ResponseListener for
 * the delete request answered in onFetchResult.
 */
public class IvpZoneDetailActivity extends TitleBarActivity implements OnClickListener, HttpClient.ResponseListener {
	/**
	 * Holds this activity. It is set at the start of onCreate so the handler, listeners and inner
	 * classes can pass it as a Context, and it is null before onCreate runs.
	 */
	private Activity context;
	private final String TAG = "IvpZoneDetailActivity";
	private Button sendButton;
	private PhotoCommentInfo photoInfo;
	private ClearEditText inputEditText;
	private ScrollView commentScroll;
	private LinearLayout commentLayout;
	private RelativeLayout voiceLayout;
	private RelativeLayout redHeartLayout;
	private ImageView shareButton;
	private TextView voiceSecondText;
	private TextView uploadTimeText;
	private TextView hostNameText;
	private TextView picDescText;
	private TextView playText;
	private TextView playTimeText;
	private TextView timeLengthText;
	private TextView focusText;
	private TextView commentNumText;
	private TextView redHeartNumText;
	private ImageView photoView;
	private ImageView voiceStatusView;
	private ImageView hostAvatarView;
	private ImageView playingView;
	private ImageView msgView;
	private ImageView icon0View;
	private ImageView icon1View;
	private ImageView icon2View;
	private ImageView icon3View;
	private ImageView icon4View;
	private ImageView icon5View;

	private AnimationDrawable voiceAnimation;
	/**
	 * The five msg* values go in Message.arg1 to pick the handler branch. Within each branch, what
	 * is 1 when obj (or the Bundle, for voice) carries a result and 0 on failure.
	 */
	private final int msgUserInfo = 1;
	private final int msgRedHeart = 2;
	private final int msgVoice = 3;
	private final int msgComment = 4;
	private final int msgFollow = 5;
	/**
	 * Current user's id, read in onCreate and read again in onResume so a login made in another
	 * screen is seen on return. The send button treats values of 0 or less as logged out.
	 */
	private int userId;
	/**
	 * The two flags describe the voice state. Both false means idle, voiceLoading means a download
	 * is running, and voicePlaying means the player was started; the voice button toggles on them.
	 */
	private boolean voicePlaying = false;
	private boolean voiceLoading = false;
	private IWXAPI wxApi;

	private MediaPlayer mediaPlayer = null;
	/**
	 * Set only by imageCallback.onSuccess, so later bindData calls do not reload the large image
	 * once it has loaded, but do retry after a failed load.
	 */
	private boolean imageLoaded = false;
	/**
	 * commentClickListener sets both fields and sendInput reads them. An empty prefix means no
	 * reply target, and they are not cleared after a send.
	 */
	private String replyPrefix = "";
	private int replyToUserId = 0;
	/**
	 * Read from the intent extra "type" with a default of 0; finish returns a result only for 1 or
	 * 2.
	 */
	private int fromType;
	private PopupWindow redHeartPopup;
	private String commentContent;   // 评论的内容
	/**
	 * True when photoInfo has no nickname at request time; requestDetail then asks HttpClient to
	 * show its progress indicator.
	 */
	private Boolean nicknameMissing;

	/**
	 * A Handler built with no Looper argument binds to the thread that constructs the activity, so
	 * every branch below runs there and may touch views. Messages dispatch on arg1 first and then
	 * on what.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case msgUserInfo:
					switch (msg.what) {
						case 0:
							showToast(getString(R.string.toast_common_net_error));
							break;
						case 1:
							// Parses the detail response. On code "200" every field of photoInfo
							// is overwritten from data and then bindData redraws. getString and
							// getInt throw JSONException on a missing key, which aborts the rest
							// of the update with the fields set so far kept, and the catch only
							// logs.
							String result = (String) msg.obj;
							try {
								JSONObject responseObj = new JSONObject(result);
								String code = responseObj.getString("code");
								if (code.equals("200")) {
									JSONObject data = responseObj.getJSONObject("data");
									photoInfo.setUserId(data.getInt("userId"));
									photoInfo.setNickname(data.getString("nickname"));
									photoInfo.setDescription(data.getString("descb"));
									photoInfo.setImageBigUrl(data.getString("imageBigUrl"));
									photoInfo.setAvatar(data.getString("phoneAvatar"));
									photoInfo.setRecordUrl(data.getString("recordUrl"));
									// Times are passed through AppUtils.formatTime before storing,
									// so photoInfo holds display strings, not raw server times.
									photoInfo.setAddTime(AppUtils.formatTime(context, data.getString("addTime")));
									photoInfo.setPlayTime(data.getInt("playTime"));
									photoInfo.setIsFollowed(data.getInt("isFollowed"));
									photoInfo.setIsLive(data.getInt("isLive"));
									photoInfo.setRoomId(data.getString("roomId"));
									photoInfo.setLoyalHeartNum(data.getInt("loyalHeartNum"));
									photoInfo.setRecordPlayTimes(data.getInt("recordPlayTimes"));
									JSONArray commentArray = data.getJSONArray("commentList");
									List<CommentInfo> listComment = new ArrayList<CommentInfo>();
									for (int i = 0; i < commentArray.length(); i++) {
										JSONObject comment = commentArray.getJSONObject(i);
										// commentId and toUserNickname use opt getters, so a
										// missing id becomes 0 and a missing target nickname
										// becomes "". The other keys are required, and a missing
										// one throws.
										listComment.add(new CommentInfo(comment.optInt("commentId"), comment.getString("phoneAvatar"),
												comment.getString("nickname"), comment.optString("toUserNickname"), comment.getString("commContent"),
												comment.getInt("commUserId"), AppUtils.formatTime(context, comment.getString("addTime"))));
									}
									// Comments are stored in server order; bindData reverses the
									// list in place before drawing.
									photoInfo.setCommentList(listComment);
									photoInfo.setCommentCount(data.getInt("commentCount"));
									// The top list replaces the old one entirely;
									// showRedHeartIcons draws at most five entries from it.
									JSONArray redHeartArray = data.getJSONArray("loyalHeartTop5");
									List<RedHeartInfo> listRedHeart = new ArrayList<RedHeartInfo>();
									for (int i = 0; i < redHeartArray.length(); i++) {
										JSONObject redHeart = redHeartArray.getJSONObject(i);
										listRedHeart.add(new RedHeartInfo(redHeart.getInt("userId"), redHeart.getString("userNickname"),
												redHeart.getString("avatar"), redHeart.getInt("loyalHeartNum")));
									}
									photoInfo.setLoyalHeartTop(listRedHeart);
									// When onCreate already bound a parcelled info, this is a
									// second bindData that redraws everything with the fresh data.
									bindData();
								} else if (code.equals("501") || code.equals("701")) {
									showToast(getString(R.string.toast_common_server_error));
								} else if (code.equals("401") || code.equals("10032")) {
									showToast(getString(R.string.toast_common_session_error));
									toLogin();
								} else {
									showToast(responseObj.getString("message"));
								}
							} catch (JSONException e) {
								Logger.d(TAG, "[notifyUserActivity] json exception!");
								e.printStackTrace();
							}
							break;
					}
					break;
				// The downloaded path arrives in the Bundle under "filepath". It is played only
				// while voiceLoading is still true: a stopVoice in between (a second tap or
				// onStop) clears the flag, so a late download is not played.
				case msgVoice:
					switch (msg.what) {
						case 0:
							showToast(getString(R.string.imi_pic_download_amr_fail));
							stopVoice();
							break;
						case 1:
							String filePath = msg.getData().getString("filepath");
							if (voiceLoading) {
								playVoice(filePath);
							}
							break;
					}
					break;
				// On "200" the response carries succNum and totalNum for handleRedHeartResult.
				// Unlike the detail and comment branches, the session codes here only show a toast
				// without calling toLogin.
				case msgRedHeart:
					switch (msg.what) {
						case 0:
							showToast(getString(R.string.toast_common_net_error));
							break;
						case 1:
							String result = (String) msg.obj;
							try {
								JSONObject redHeartResponse = new JSONObject(result);
								String code = redHeartResponse.getString("code");
								if (code.equals("200")) {
									showToast(getString(R.string.toast_redheart_send_success_tip));
									JSONObject data = redHeartResponse.getJSONObject("data");
									handleRedHeartResult(data.getInt("succNum"), data.getInt("totalNum"));
								} else if (code.equals("501") || code.equals("10062")) {
									handleSendFailure();
								} else if (code.equals("401") || code.equals("10032")) {
									showToast(getString(R.string.toast_common_session_error));
								} else {
									Logger.e(TAG, "==> get Rank Index failed code = " + code);
									showToast(redHeartResponse.getString("message"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							break;
					}
					break;
				// On "200" the new comment is not refetched. It is built locally from the current
				// user's profile, the text saved in commentContent by sendComment, and the
				// server's commentId and toUserNickname, then appended to the end of the list and
				// drawn by appendComment.
				case msgComment:
					switch (msg.what) {
						case 0:
							showToast(getString(R.string.toast_common_net_error));
							break;
						case 1:
							String result = (String) msg.obj;
							Logger.d(TAG, "comment: result = " + result);
							try {
								JSONObject responseObj = new JSONObject(result);
								String code = responseObj.getString("code");
								if (code.equals("200")) {
									// The lists stored by this class are ArrayLists, as this cast
									// needs; a null list is replaced with a new one stored back
									// into photoInfo.
									ArrayList<CommentInfo> comments = (ArrayList<CommentInfo>) photoInfo.getCommentList();
									if (comments == null) {
										comments = new ArrayList<CommentInfo>();
										photoInfo.setCommentList(comments);
									}
									// Uses the device's current time, formatted with this pattern
									// and passed through the same AppUtils.formatTime used for
									// server times.
									DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									String addTime = AppUtils.formatTime(context, df.format(new Date()));
									JSONObject data = responseObj.optJSONObject("data");
									int commentId = data.optInt("commentId");
									String toUserNickname = data.optString("toUserNickname");
									comments.add(new CommentInfo(commentId, AppConfig.getUser(context).avatar,
											AppConfig.getUser(context).nickname, toUserNickname, commentContent, userId, addTime));
									// The count goes up before appendComment so that it shows the
									// new total.
									photoInfo.setCommentCount(photoInfo.getCommentCount() + 1);
									appendComment();
									showToast(getString(R.string.imi_pic_comment_success));
								} else if (code.equals("501") || code.equals("701")) {
									showToast(getString(R.string.toast_common_server_error));
								} else if (code.equals("401") || code.equals("10032")) {
									showToast(getString(R.string.toast_common_session_error));
									toLogin();
								} else {
									showToast(responseObj.getString("message"));
								}
							} catch (JSONException e) {
								Logger.d(TAG, "[notifyUserActivity] json exception!");
								e.printStackTrace();
							}
							break;
					}
					break;

				// Follow responses are parsed by handleFollowResult, with updateView true so the
				// follow button changes on success.
				case msgFollow:
					switch (msg.what) {
						case 0:
							showToast(getString(R.string.toast_common_net_error));
							break;
						case 1:
							String result = (String) msg.obj;
							handleFollowResult(result, true);
							break;
					}
					break;
			}
		}
	};

	/**
	 * Slides icon0, the current user's avatar, right from its resting place by sortIndex times
	 * 37dp plus 20dp. For example, sortIndex 2 at density 2 gives 2*74 + 40 = 188 px.
	 * setFillAfter(false) lets the view snap back. The runnable, delayed by the same 1500 ms,
	 * hides icon0 and redraws the ranked icons as the slide ends.
	 */
	private void playRedHeartAnimation(int sortIndex) {
		Logger.d(TAG, "startAnimation sortIndex>>" + sortIndex);
		AnimationSet animationSet = new AnimationSet(true);
		float offset = sortIndex * (37 * AppConfig.density) + 20 * AppConfig.density;
		TranslateAnimation animation = new TranslateAnimation(0,
				offset, 0, 0);
		animation.setDuration(1500);
		animationSet.addAnimation(animation);
		animationSet.setFillAfter(false);
		icon0View.setVisibility(View.VISIBLE);
		icon0View.startAnimation(animationSet);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				icon0View.setVisibility(View.INVISIBLE);
				showRedHeartIcons(photoInfo);
			}
		}, 1500);
	}

	/**
	 * Loads the post image as a 100x100 center-cropped drawable and only in onSuccess builds and
	 * sends the share request. The cancel and error callbacks are empty, so a failed image load
	 * sends nothing.
	 */
	private void shareToWeixin(final int scene, final int type) {
		ImageOptions options = new ImageOptions.Builder()
				.setSize(100, 100)
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.build();
		ImageLoader.loadDrawable(photoInfo.getImageBigUrl(), options, new org.xutils.common.Callback.CommonCallback<Drawable>() {
			@Override
			public void onCancelled(CancelledException arg0) {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(Drawable arg0) {
				WXWebpageObject localWXWebpageObject = new WXWebpageObject();
				// This local shadows the field of the same name and holds the query string built
				// from type; type 3 gives "fromType=3", appended as share URL + photoId +
				// "?fromType=3".
				String fromType = String.format("fromType=%d", type);
				localWXWebpageObject.webpageUrl = ApiParams.getShareUrl() + photoInfo.getPhotoId() + "?" + fromType;
				WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
				localWXMediaMessage.title = photoInfo.getNickname();
				localWXMediaMessage.description = photoInfo.getDescription();
				ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
				// The drawable must be a BitmapDrawable for this cast; any other Drawable type
				// throws ClassCastException here. The thumbnail is compressed as JPEG at quality
				// 100 into thumbData.
				Bitmap thumb = ((BitmapDrawable) arg0).getBitmap();
				thumb.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
				localWXMediaMessage.thumbData = localByteArrayOutputStream.toByteArray();
				// A post with a voice clip (playTime above 0) replaces the webpage object with a
				// music object. Its page URLs are the same share URL and its data URLs point at
				// the recording; otherwise the message stays a webpage share.
				if (photoInfo.getPlayTime() > 0) {
					// audio music
					WXMusicObject localWXMusicObject = new WXMusicObject();
					localWXMusicObject.musicUrl = ApiParams.getShareUrl() + photoInfo.getPhotoId() + "?" + fromType;
					localWXMusicObject.musicDataUrl = photoInfo.getRecordUrl();
					localWXMusicObject.musicLowBandDataUrl = photoInfo.getRecordUrl();
					localWXMusicObject.musicLowBandUrl = ApiParams.getShareUrl() + photoInfo.getPhotoId() + "?" + fromType;
					localWXMediaMessage.mediaObject = localWXMusicObject;
				}
				SendMessageToWX.Req localReq = new SendMessageToWX.Req();
				// The transaction string comes from the current time in milliseconds, and the
				// scene is normalised so 0 stays 0 and any other value becomes 1.
				localReq.transaction = String.valueOf(System.currentTimeMillis());
				localReq.message = localWXMediaMessage;
				localReq.scene = (scene == 0) ? 0 : 1;
				wxApi.sendReq(localReq);
			}
		});
	}

	/**
	 * Does nothing when the top list is null. icon0 gets the current user's avatar but is kept
	 * invisible; only playRedHeartAnimation shows it. Icons 1 to n show the list's avatars in list
	 * order, and the rest are hidden.
	 */
	private void showRedHeartIcons(PhotoCommentInfo photoInfo) {
		if (photoInfo.getLoyalHeartTop() != null) {
			int redHeartSize = photoInfo.getLoyalHeartTop().size();
			icon0View.setVisibility(View.INVISIBLE);
			ImageLoader.display(icon0View, AppConfig.getUser(IvpZoneDetailActivity.this).avatar,
					ImageLoader.avatarOptions);
			// Only sizes 0 to 5 are handled. A longer list matches no case and leaves the icon
			// visibility as it was.
			switch (redHeartSize) {
				case 0:
					icon1View.setVisibility(View.INVISIBLE);
					icon2View.setVisibility(View.INVISIBLE);
					icon3View.setVisibility(View.INVISIBLE);
					icon4View.setVisibility(View.INVISIBLE);
					icon5View.setVisibility(View.INVISIBLE);
					break;
				case 1:
					icon1View.setVisibility(View.VISIBLE);
					icon2View.setVisibility(View.INVISIBLE);
					icon3View.setVisibility(View.INVISIBLE);
					icon4View.setVisibility(View.INVISIBLE);
					icon5View.setVisibility(View.INVISIBLE);
					ImageLoader.display(icon1View, photoInfo.getLoyalHeartTop().get(0).getAvatar(),
							ImageLoader.avatarOptions);
					break;
				case 2:
					icon1View.setVisibility(View.VISIBLE);
					icon2View.setVisibility(View.VISIBLE);
					icon3View.setVisibility(View.INVISIBLE);
					icon4View.setVisibility(View.INVISIBLE);
					icon5View.setVisibility(View.INVISIBLE);
					ImageLoader.display(icon1View, photoInfo.getLoyalHeartTop().get(0).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon2View, photoInfo.getLoyalHeartTop().get(1).getAvatar(),
							ImageLoader.avatarOptions);
					break;
				case 3:
					icon1View.setVisibility(View.VISIBLE);
					icon2View.setVisibility(View.VISIBLE);
					icon3View.setVisibility(View.VISIBLE);
					icon4View.setVisibility(View.INVISIBLE);
					icon5View.setVisibility(View.INVISIBLE);
					ImageLoader.display(icon1View, photoInfo.getLoyalHeartTop().get(0).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon2View, photoInfo.getLoyalHeartTop().get(1).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon3View, photoInfo.getLoyalHeartTop().get(2).getAvatar(),
							ImageLoader.avatarOptions);
					break;
				case 4:
					icon1View.setVisibility(View.VISIBLE);
					icon2View.setVisibility(View.VISIBLE);
					icon3View.setVisibility(View.VISIBLE);
					icon4View.setVisibility(View.VISIBLE);
					icon5View.setVisibility(View.INVISIBLE);
					ImageLoader.display(icon1View, photoInfo.getLoyalHeartTop().get(0).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon2View, photoInfo.getLoyalHeartTop().get(1).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon3View, photoInfo.getLoyalHeartTop().get(2).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon4View, photoInfo.getLoyalHeartTop().get(3).getAvatar(),
							ImageLoader.avatarOptions);
					break;
				case 5:
					icon1View.setVisibility(View.VISIBLE);
					icon2View.setVisibility(View.VISIBLE);
					icon3View.setVisibility(View.VISIBLE);
					icon4View.setVisibility(View.VISIBLE);
					icon5View.setVisibility(View.VISIBLE);
					ImageLoader.display(icon1View, photoInfo.getLoyalHeartTop().get(0).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon2View, photoInfo.getLoyalHeartTop().get(1).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon3View, photoInfo.getLoyalHeartTop().get(2).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon4View, photoInfo.getLoyalHeartTop().get(3).getAvatar(),
							ImageLoader.avatarOptions);
					ImageLoader.display(icon5View, photoInfo.getLoyalHeartTop().get(4).getAvatar(),
							ImageLoader.avatarOptions);
					break;
			}
		}
	}

	/**
	 * Creates the API object for the given app id with the check flag true and registers that id;
	 * shareToWeixin needs wxApi set, which onCreate does through initData.
	 */
	private void registerWxApi(String appId) {
		wxApi = WXAPIFactory.createWXAPI(this, appId, true);
		wxApi.registerApp(appId);
	}

	/**
	 * Sends nothing and shows a network toast when getNetworkType reports 0. The text is kept in
	 * commentContent because the handler builds the local comment from it when the response
	 * arrives, so a second send before the first answer overwrites it.
	 */
	private void sendComment(String content, int replyUserId) {
		if (HttpClient.getNetworkType(this) == 0) {
			showToast(getString(R.string.toast_common_net_error));
		} else {
			commentContent = content;
			JSONObject json = ApiParams.commentParams(userId, photoInfo.getPhotoId(), photoInfo.getUserId(),
					commentContent, replyUserId);
			Logger.d(TAG, "attention: ACID =" + 1059 + "  json = " + json);
			String requestUrl = ApiParams.getUrl(1059);
			// Posts to the URL for request code 1059 with the progress indicator shown. The
			// response string goes to the handler as a msgComment message, and an empty string is
			// routed as a failure (what 0).
			HttpClient.getInstance(IvpZoneDetailActivity.this).setShowProgress(true).post(requestUrl, json.toString(),
					new HttpClient.HttpCallback() {

						@Override
						public void onSuccess(JSONObject result) {
							String resultString = result.toString();
							Message msg = new Message();
							msg.arg1 = msgComment;
							if (resultString != null && resultString != "") {
								msg.what = 1;
								msg.obj = resultString;
								handler.sendMessage(msg);
							} else {
								msg.what = 0;
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onSessionExpired(JSONObject result) {
							super.onSessionExpired(result);
							toLogin();
						}
					});
		}
	}

	/**
	 * The raw results "1", "2" and "3" are rejected and logged before any JSON parsing. Otherwise
	 * the numeric code picks the outcome: 200 marks the host followed (only when updateView is
	 * true), and session code 401 shows a toast without toLogin.
	 */
	private void handleFollowResult(String result, boolean updateView) {
		if (result.equals("1") || result.equals("2") || result.equals("3")) {
			Logger.d(TAG, "[notifyDoFollow] error! = " + result);
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject((String) result);
			int code = Integer.parseInt(jsonObj.getString("code"));
			switch (code) {
				case 200:
					if (updateView) {
						// Turns the follow button into a plain, unclickable "already followed"
						// label and sets isFollowed to 1 so finish returns the new state.
						focusText.setBackgroundResource(0);
						focusText.setClickable(false);
						focusText.setTextColor(context.getResources().getColor(R.color.text_zone_color));
						focusText.setText(getResources()
								.getString(R.string.imi_zone_foucs_already));
						photoInfo.setIsFollowed(1);
					}
					break;
				case 501:
				case 701:
					showToast(getString(R.string.toast_common_server_error));
					break;
				case 401:
					showToast(getString(R.string.toast_common_session_error));
					break;
				default:
					showToast(jsonObj.getString("message"));
					break;
			}
		} catch (JSONException e) {
			Logger.d(TAG, "[notifyDoFollow] json exception!");
			e.printStackTrace();
		}
	}

	// 展示评论
	private void showComments(List<CommentInfo> comments) {
		// Rebuilds the whole thread in list order. After removeAllViews the child count is 0, so
		// the loop covers every comment.
		commentLayout.removeAllViews();
		for (int i = commentLayout.getChildCount(); i < comments.size(); i++) {
			final CommentInfo comment = comments.get(i);
			View itemView = LayoutInflater.from(context).inflate(R.layout.ivp_common_zone_comment_item, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The -1 top margin pulls each row up one pixel onto the row above.
			params.setMargins(0, -1, 0, 0);
			itemView.setLayoutParams(params);
			ImageView logoView = (ImageView) itemView
					.findViewWithTag("img_user_avatar");
			// Replaces the "img_user_avatar" tag used to find this view with (3 << 16) + i; for i
			// = 2 that is 196608 + 2 = 196610.
			logoView.setTag((3 << 16) + i);
			ImageLoader.display(logoView, comment.getAvatar(),
					ImageLoader.avatarOptions);
			logoView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, IvpProfileActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("uid", comment.getUserId());
					bundle.putString("nickname", comment.getNickname());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			TextView commentText = (TextView) itemView
					.findViewWithTag("text_user_comment");
			// Comments from the detail response get "" for a missing target through optString,
			// which selects the plain "says" form; otherwise the text names the reply target too.
			if (comment.getToUserNickname().equals("")) {
				commentText.setText(comment.getNickname()
						+ getString(R.string.imi_say) + comment.getContent());
			} else {
				commentText.setText(comment.getNickname()
						+ getString(R.string.imi_say_to)
						+ comment.getToUserNickname() + getString(R.string.imi_say)
						+ comment.getContent());
			}
			TextView addTime = (TextView) itemView.findViewById(R.id.tv_addTime);
			addTime.setText(comment.getAddTime());
			// The CommentInfo is stored as the row's tag so the click and long-click listeners can
			// read the comment back from the view.
			itemView.setTag(comment);
			itemView.setOnClickListener(commentClickListener);
			itemView.setOnLongClickListener(commentLongClickListener);
			commentLayout.addView(itemView);
		}
	}

	/**
	 * Dismisses any open heart popup first, so it closes whatever happens next. A negative user id
	 * sends the user to login, no network shows a toast, and sending to one's own post shows the
	 * self tip; only otherwise is request code 2068 posted.
	 */
	private void sendRedHeart(int hearts) {
		if (redHeartPopup != null) {
			redHeartPopup.dismiss();
			redHeartPopup = null;
		}
		if (AppConfig.getUser(this).userId < 0) {
			toLogin();
		} else if (HttpClient.getNetworkType(this) == 0) {
			showToast(getString(R.string.toast_common_net_error));
		} else if (photoInfo.getUserId() == AppConfig.getUser(this).userId) {
			showToast(getString(R.string.toast_redheart_send_self_tip));
		} else {
			JSONObject json = ApiParams.sendLoyaltyParams(AppConfig.getUser(this).userId, photoInfo.getPhotoId(),
					hearts);
			HttpClient.getInstance(this).post(ApiParams.getUrl(2068), json.toString(), new HttpClient.HttpCallback() {
				@Override
				public int onNetworkError() {
					showToast(getString(R.string.toast_common_net_error));
					return super.onNetworkError();
				}

				@Override
				public void onSuccess(JSONObject result) {
					String sendRedHeartResponse = result.toString();
					Message msg = new Message();
					msg.arg1 = msgRedHeart;
					// An empty response becomes a failure message (what 0); otherwise the string
					// goes to the msgRedHeart branch.
					if (TextUtils.isEmpty(sendRedHeartResponse)) {
						msg.what = 0;
					} else {
						msg.what = 1;
						msg.obj = sendRedHeartResponse;
					}
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Raw Comparator that orders RedHeartInfo by loyalHeartNum, largest first: it returns 1 when
	 * the first has fewer hearts. For example, counts 5, 12, 7 sort to 12, 7, 5. Any other element
	 * type throws ClassCastException on the cast.
	 */
	private class RedHeartComparator implements Comparator {
		public int compare(Object object1, Object object2) {// 实现接口中的方法
			RedHeartInfo p1 = (RedHeartInfo) object1; // 强制转换
			RedHeartInfo p2 = (RedHeartInfo) object2;
			if (p1.getLoyalHeartNum() < p2.getLoyalHeartNum())
				return 1;
			else if (p1.getLoyalHeartNum() > p2.getLoyalHeartNum())
				return -1;
			else
				return 0;
		}

	}

	/**
	 * totalNum becomes the current user's own new total and succNum is added to the post's total.
	 * For example, with counts 50, 30, 20, 10, 5 and a new user with totalNum 25, the user is
	 * appended, the list sorts to 50, 30, 25, 20, 10, 5, the 5 is trimmed off, and sortIndex is 2.
	 */
	private void handleRedHeartResult(int succNum, int totalNum) {
		Logger.d(TAG, "handleRedHeart succNum>>" + succNum + "totalNum>>"
				+ totalNum);
		// The loop does not break, so every entry with the current user's id gets totalNum; the
		// user is appended only if none matched.
		boolean tobeAdd = true;
		List<RedHeartInfo> redHeartInfos = photoInfo.getLoyalHeartTop();
		for (int i = 0; i < redHeartInfos.size(); i++) {
			if (redHeartInfos.get(i).getUserId() == AppConfig.getUser(this).userId) {
				redHeartInfos.get(i).setLoyalHeartNum(totalNum);
				tobeAdd = false;
			}
		}
		if (tobeAdd) {
			redHeartInfos.add(new RedHeartInfo(AppConfig.getUser(this).userId,
					AppConfig.getUser(this).nickname, AppConfig.getUser(this).avatar, totalNum));
		}
		photoInfo.setLoyalHeartNum(photoInfo.getLoyalHeartNum() + succNum);
		Comparator comparator = new RedHeartComparator();
		// Sorts in descending heart order. Collections.sort is stable, so users with equal counts
		// keep their earlier relative order. The list is then trimmed back to five entries.
		Collections.sort(redHeartInfos, comparator);
		while (redHeartInfos.size() > 5) {
			redHeartInfos.remove(redHeartInfos.size() - 1);
		}
		// falls back to the last index when the current user is not in the list
		int sortIndex = 0;
		// The current user was updated or appended above, but may have been trimmed off.
		// Otherwise the loop stops at that user's sorted position, which drives the animation
		// distance.
		for (int i = 0; i < redHeartInfos.size(); i++) {
			sortIndex = i;
			if (redHeartInfos.get(i).getUserId() == AppConfig.getUser(this).userId) {
				break;
			}
		}
		// The displayed total is the post's count plus succNum, set just before the animation
		// starts.
		redHeartNumText.setText("" + photoInfo.getLoyalHeartNum());
		playRedHeartAnimation(sortIndex);
	}

	/**
	 * The download runs on a new thread. voiceLoading is set after start, but the result is
	 * delivered through the handler on this calling thread, so it cannot be handled before the
	 * flag is set. While loading, a second tap on the voice button stops instead of starting
	 * another download.
	 */
	private void downloadVoice(String url) {
		VoiceDownloadTask voiceDownloadTask = new VoiceDownloadTask(url);
		new Thread(voiceDownloadTask).start();
		voiceLoading = true;
	}

	/**
	 * Runs on the worker thread. A null path from FileDownloader.download becomes what 0 (failure
	 * toast and stopVoice), and a non-null path is sent as what 1 in the Bundle under "filepath".
	 */
	class VoiceDownloadTask implements Runnable {
		private String url;
		private String localPath;

		public VoiceDownloadTask(String url) {
			this.url = url;
		}

		public void run() {
			localPath = FileDownloader.download(url, context);
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.arg1 = msgVoice;
				Bundle data = new Bundle();
				if (localPath != null) {
					data.putString("filepath", localPath);
					msg.setData(data);
					msg.what = 1;
				} else {
					msg.what = 0;
				}
				if (handler != null) {
					handler.sendMessage(msg);
				}
			}
		}
	}

	private void playVoice(String filePath) {
		try {
			// reset() returns the shared player to its idle state from any earlier use, so
			// setDataSource is legal. prepare() runs synchronously on the calling thread. On any
			// exception playback is stopped, clearing both flags, and a failure message is shown.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.start();
			// The flags and the stop-style background change only after start() succeeds, so a
			// failed prepare leaves the idle state that stopVoice set.
			voicePlaying = true;
			voiceLoading = false;
			if (voiceLayout != null) {
				voiceLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.ivp_common_voice_stop));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopVoice();
			showToast(getString(R.string.imi_pic_download_amr_fail));
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopVoice();
			showToast(getString(R.string.imi_pic_download_amr_fail));
		} catch (IOException e) {
			e.printStackTrace();
			stopVoice();
			showToast(getString(R.string.imi_pic_download_amr_fail));
		}
	}

	/**
	 * Looks up every view and wires the click listeners to this activity. It must run before
	 * bindData, which writes to these fields. msgView is hidden from the start.
	 */
	private void initViews() {
		sendButton = (Button) findViewById(R.id.btn_input_send);
		sendButton.setOnClickListener(this);
		inputEditText = (ClearEditText) findViewById(R.id.et_input);
		commentScroll = (ScrollView) findViewById(R.id.sv_comment);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		voiceLayout = (RelativeLayout) findViewById(R.id.rl_voice);
		voiceLayout.setOnClickListener(this);
		redHeartLayout = (RelativeLayout) findViewById(R.id.rl_redheart);
		redHeartLayout.setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		shareButton.setOnClickListener(this);
		voiceSecondText = (TextView) findViewById(R.id.tv_voice_second);
		uploadTimeText = (TextView) findViewById(R.id.tv_upload_time);
		hostNameText = (TextView) findViewById(R.id.tv_hostname);
		picDescText = (TextView) findViewById(R.id.tv_pic_descb);
		playText = (TextView) findViewById(R.id.tv_play);
		playTimeText = (TextView) findViewById(R.id.tv_playtime);
		timeLengthText = (TextView) findViewById(R.id.tv_timelong);
		focusText = (TextView) findViewById(R.id.tv_focus);
		focusText.setOnClickListener(this);
		commentNumText = (TextView) findViewById(R.id.tv_commentNum);
		redHeartNumText = (TextView) findViewById(R.id.tv_redHeartNum);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		photoView.setOnClickListener(this);
		voiceStatusView = (ImageView) findViewById(R.id.iv_voice_status);
		hostAvatarView = (ImageView) findViewById(R.id.iv_host_avatar);
		hostAvatarView.setOnClickListener(this);
		playingView = (ImageView) findViewById(R.id.iv_playing);
		msgView = (ImageView) findViewById(R.id.iv_msg);
		msgView.setVisibility(View.GONE);
		icon0View = (ImageView) findViewById(R.id.iv_icon0);
		icon1View = (ImageView) findViewById(R.id.iv_icon1);
		icon2View = (ImageView) findViewById(R.id.iv_icon2);
		icon3View = (ImageView) findViewById(R.id.iv_icon3);
		icon4View = (ImageView) findViewById(R.id.iv_icon4);
		icon5View = (ImageView) findViewById(R.id.iv_icon5);
	}

	private void initData() {
		// Registers the share API with the configured app id.
		registerWxApi(WxConfig.getAppId());
	}

	/**
	 * A reply is detected only when a non-empty prefix is set and the input starts with it. For a
	 * 6-character prefix, input of the bare prefix leaves "" and shows the empty tip, returning
	 * early with the input and keyboard untouched. Input of the prefix plus "hi" sends "hi" with
	 * replyToUserId. Input not starting with the prefix, for example after editing it, is sent as
	 * a plain comment with 0.
	 */
	private void sendInput(String commentInput) {
		boolean matchPrefix = commentInput.length() >= replyPrefix.length()
				&& replyPrefix.length() != 0
				&& commentInput.substring(0, replyPrefix.length()).equals(replyPrefix);
		if (matchPrefix) {
			if (commentInput.substring(replyPrefix.length(), commentInput.length())
					.equals("")) {
				showToast(getString(R.string.toast_comment_empty_tip));
				return;
			} else {
				sendComment(commentInput.substring(replyPrefix.length(),
						commentInput.length()), replyToUserId);
			}
		} else {
			sendComment(commentInput, 0);
		}
		AppUtils.hideSoftInput(context, inputEditText);
		inputEditText.setText("");
	}

	/**
	 * Copies photoInfo into the views. It runs once from onCreate when a parcelled info exists and
	 * again after each successful detail response.
	 */
	private void bindData() {
		getTitleBar().setTitle(photoInfo.getNickname());
		commentNumText.setText(photoInfo.getCommentCount() + "");
		// A post with an empty record URL hides its play count and duration.
		if (photoInfo.getRecordUrl().equals("")) {
			playText.setVisibility(View.GONE);
			playTimeText.setVisibility(View.GONE);
			timeLengthText.setVisibility(View.GONE);
		} else {
			playText.setVisibility(View.VISIBLE);
			playTimeText.setVisibility(View.VISIBLE);
			timeLengthText.setVisibility(View.VISIBLE);
			playTimeText.setText(photoInfo.getRecordPlayTimes() + "");
			// Durations under 60 show as "00:" plus the raw seconds, so 45 gives "00:45" and 7
			// gives "00:7"; 60 or more shows "01:00".
			if (photoInfo.getPlayTime() < 60) {
				timeLengthText.setText("00:" + photoInfo.getPlayTime());
			} else {
				timeLengthText.setText("01:00");
			}
		}
		// isLive and isFollowed values other than 0 or 1 leave the current view state unchanged.
		if (photoInfo.getIsLive() == 1) {
			playingView.setVisibility(View.VISIBLE);
		} else if (photoInfo.getIsLive() == 0) {
			playingView.setVisibility(View.GONE);
		}
		if (photoInfo.getIsFollowed() == 0) {
			focusText.setText(getResources().getString(R.string.imi_follow_do_attention));
			focusText.setBackgroundResource(R.drawable.ivp_common_follow_btnbg);
		} else if (photoInfo.getIsFollowed() == 1) {
			focusText.setText(getResources().getString(R.string.imi_zone_foucs_already));
			focusText.setBackgroundResource(0);
			focusText.setClickable(false);
			focusText.setTextColor(context.getResources().getColor(R.color.text_zone_color));
		}
		// On the user's own post the follow button is hidden and disabled, whatever the follow
		// state.
		if (AppConfig.getUser(context).userId == photoInfo.getUserId()) {
			focusText.setVisibility(View.INVISIBLE);
			focusText.setClickable(false);
		}
		// Tags the photo view with 1 << 16, which is 65536.
		photoView.setTag(1 << 16);
		// Tints the drawable while pressed and clears it on up or cancel. Returning false leaves
		// the event unconsumed, so the tap still reaches onClick.
		photoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageView imageview = (ImageView) v;
				Drawable drawable = imageview.getDrawable();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						drawable.setColorFilter(getResources().getColor(R.color.ivp_common_avatar_touching_filter), PorterDuff.Mode.SRC_OVER);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						drawable.setColorFilter(null);
						break;
				}
				return false;
			}
		});
		if (!imageLoaded) {
			ImageLoader.displayWithCallback(photoView, photoInfo.getImageBigUrl(),
					ImageLoader.photoOptions, imageCallback);
		}
		if (photoInfo.getPlayTime() > 0) {
			voiceLayout.setVisibility(View.VISIBLE);
			// Shows the clip length in seconds followed by a closing quote mark, for example 12
			// gives 12”.
			voiceSecondText.setText(photoInfo.getPlayTime() + "”");
		} else {
			voiceLayout.setVisibility(View.INVISIBLE);
		}
		hostAvatarView.setTag(2 << 16);
		ImageLoader.display(hostAvatarView, photoInfo.getAvatar(),
				ImageLoader.avatarOptions);
		uploadTimeText.setText(photoInfo.getAddTime());
		hostNameText.setText(photoInfo.getNickname());
		if(photoInfo.getDescription() == null || photoInfo.getDescription().equals("")) {
			picDescText.setVisibility(View.GONE);
		} else {
			picDescText.setVisibility(View.VISIBLE);
			picDescText.setText(photoInfo.getDescription());
		}
		redHeartNumText.setText(photoInfo.getLoyalHeartNum() + "");
		List<CommentInfo> comments = photoInfo.getCommentList();
		// Reverses the stored list in place, so photoInfo keeps the displayed, reversed order.
		// Comments appended later go to the end of the list and to the bottom of the view, keeping
		// the two in step.
		Collections.reverse(comments);
		showComments(comments);
		showRedHeartIcons(photoInfo);
	}

	/**
	 * Draws only the last element of the list, which the comment handler has just added, at the
	 * bottom of the thread. Unlike showComments, its avatar opens the room while the post is live,
	 * and the text uses literal strings rather than R.string resources.
	 */
	private void appendComment() {
		commentNumText.setText(photoInfo.getCommentCount() + "");
		final CommentInfo comment = photoInfo.getCommentList().get(photoInfo.getCommentList().size() - 1);
		View itemView = LayoutInflater.from(context).inflate(R.layout.ivp_common_zone_comment_item, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, -1, 0, 0);
		itemView.setLayoutParams(params);
		ImageView logo = (ImageView) itemView.findViewWithTag("img_user_avatar");
		ImageLoader.display(logo, comment.getAvatar(), ImageLoader.avatarOptions);
		logo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (photoInfo.getIsLive() == 1) {
					enterRoom(photoInfo.getRoomId());
				} else {
					Intent intent = new Intent(context, IvpProfileActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("uid", comment.getUserId());
					bundle.putString("nickname", comment.getNickname());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		TextView commentText = (TextView) itemView.findViewWithTag("text_user_comment");
		if (comment.getToUserNickname().equals("")) {
			commentText.setText(comment.getNickname() + " 说: " + comment.getContent());
		} else {
			commentText.setText(comment.getNickname() + " 对 "
					+ comment.getToUserNickname() + " 说: " + comment.getContent());
		}
		TextView addTime = (TextView) itemView.findViewById(R.id.tv_addTime);
		addTime.setText(comment.getAddTime());
		itemView.setTag(comment);
		itemView.setOnClickListener(commentClickListener);
		itemView.setOnLongClickListener(commentLongClickListener);
		commentLayout.addView(itemView);
		// Scrolls through post() so the scroll runs after the new row has been laid out and the
		// bottom includes it.
		commentScroll.post(new Runnable() {
			public void run() {
				commentScroll.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	// 下载高清图片
	ProgressCallback<Drawable> imageCallback = new ProgressCallback<Drawable>() {

		@Override
		public void onCancelled(CancelledException arg0) {
		}

		@Override
		public void onError(Throwable arg0, boolean arg1) {
		}

		@Override
		public void onFinished() {
		}

		@Override
		public void onLoading(long arg0, long arg1, boolean arg2) {
		}

		@Override
		public void onStarted() {
		}

		@Override
		public void onSuccess(Drawable arg0) {
			photoView.measure(MeasureSpec.makeMeasureSpec(0, 0),
					MeasureSpec.makeMeasureSpec(0, 0));
			photoView.layout(0, 0, photoView.getMeasuredWidth(),
					photoView.getMeasuredHeight());
			imageLoaded = true;
		}

		@Override
		public void onWaiting() {
		}

	};

	/**
	 * With no network it only shows a toast; nothing is retried later. Otherwise it posts the
	 * photoDetailParams request to the URL for code 1071, and the response goes to the msgUserInfo
	 * branch of the handler.
	 */
	private void requestDetail() {
		if (HttpClient.getNetworkType(this) == 0) {
			showToast(getString(R.string.toast_common_net_error));
		} else {
			nicknameMissing = photoInfo.getNickname() == null;
			String requestUrl = ApiParams.getUrl(1071);
			JSONObject json = ApiParams.photoDetailParams(photoInfo.getPhotoId(), userId, 0, 9999);
			Logger.d(TAG, "attention: ACID =" + 1071 + "  json = " + json);
			// The progress indicator is shown only when there is no nickname to display yet.
			HttpClient.getInstance(IvpZoneDetailActivity.this).setShowProgress(nicknameMissing).post(requestUrl, json.toString(),
					new HttpClient.HttpCallback() {

						@Override
						public void onSuccess(JSONObject result) {
							String resultString = result.toString();
							Message msg = new Message();
							msg.arg1 = msgUserInfo;
							Logger.d(TAG, "result->" + resultString);
							if (resultString != null && resultString != "") {
								msg.what = 1;
								msg.obj = resultString;
								handler.sendMessage(msg);
							} else {
								msg.what = 0;
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onSessionExpired(JSONObject result) {
							super.onSessionExpired(result);
							toLogin();
						}
					});
		}
	}

	/**
	 * A negative user id goes to login, and the follow request for code 1025 is posted only while
	 * isFollowed is 0. Its response is handled by the msgFollow branch.
	 */
	private void requestFocus() {
		if (AppConfig.getUser(context).userId < 0) {
			toLogin();
		} else if (photoInfo.getIsFollowed() == 0){
			JSONObject json = ApiParams.followParams(
					AppConfig.getUser(context).userId, photoInfo.getUserId());
			String requestUrl = ApiParams.getUrl(1025);
			HttpClient.getInstance(this).post(requestUrl, json.toString(),
					new HttpClient.HttpCallback() {

						@Override
						public void onSuccess(JSONObject result) {
							String followResponse = result.toString();
							Message msg = new Message();
							msg.arg1 = msgFollow;
							Logger.d(TAG, "reqFocus() result>>" + followResponse);
							if (followResponse != null && !followResponse.equals("")) {
								msg.what = 1;
								msg.obj = followResponse;
								handler.sendMessage(msg);
							} else {
								msg.what = 0;
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onSessionExpired(JSONObject result) {
							super.onSessionExpired(result);
							toLogin();
						}

					});
		}
	}

	/**
	 * stop() is called only while playing, because MediaPlayer.stop is not allowed in states such
	 * as idle. The player is not released here; playVoice resets it before the next use. It clears
	 * both flags and restores the play background, so it is the common reset used by completion, a
	 * second tap, errors and onStop.
	 */
	public void stopVoice() {
		if (voicePlaying) {
			mediaPlayer.stop();
		}
		if (voiceAnimation != null) {
			voiceAnimation.stop();
			voiceAnimation = null;
		}
		if (voiceLayout != null) {
			voiceLayout.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.ivp_common_zone_voice_play));
		}
		voicePlaying = false;
		voiceLoading = false;
	}

	/**
	 * Completion resets the voice state just as a manual stop does.
	 */
	private OnCompletionListener completionListener = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			stopVoice();
		}
	};

	/**
	 * Maps each popup button id to a heart count (1, 9, 99 or 999) for sendRedHeart; other ids do
	 * nothing.
	 */
	private OnClickListener redHeartClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			Logger.d(TAG, "v.getId()" + v.getId());
			if (id == R.id.btn_redheart1) {
				sendRedHeart(1);
			} else if (id == R.id.btn_redheart9) {
				sendRedHeart(9);
			} else if (id == R.id.btn_redheart99) {
				sendRedHeart(99);
			} else if (id == R.id.btn_redheart999) {
				sendRedHeart(999);
			}
		}
	};

	/**
	 * For fromType 1 or 2 the possibly changed photoInfo is returned under "zoneDetail" with
	 * RESULT_OK before finishing; other types finish with no result set.
	 */
	@Override
	public void finish() {
		if (fromType == 1) {
			Intent intent = new Intent(this, IvpMainActivity.class);
			intent.putExtra("zoneDetail", photoInfo);
			setResult(RESULT_OK, intent);
		} else if (fromType == 2) {
			Intent intent = new Intent(this, IvpZonePersonalActivity.class);
			intent.putExtra("zoneDetail", photoInfo);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The photo opens full screen with the large image URL.
		if (id == R.id.iv_photo) {
			Analytics.trackCustomEvent(context, "ivp_pic_cli_pic");
			Intent intent = new Intent(context, IvpFullScreenImgActivity.class);
			intent.putExtra("imgurl", photoInfo.getImageBigUrl());
			context.startActivity(intent);
		} else if (id == R.id.rl_voice) {
			Analytics.trackCustomEvent(context, "ivp_pic_cli_voice");
			// Voice taps need a photoInfo and mounted external storage; otherwise they are
			// ignored.
			if (photoInfo == null || !Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				return;
			}
			if (!voicePlaying && !voiceLoading) {
				// The cache file name is the last "/" segment of the record URL:
				// ".../a/b/clip.amr" gives clip.amr in voiceCacheDir. A cached file plays at once,
				// and a missing one is downloaded.
				String vpath = photoInfo.getRecordUrl();
				String[] sArray = vpath.split("/");
				String vname = sArray[sArray.length - 1];
				File fileDir = new File(AppConfig.voiceCacheDir);
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}
				File filePath = new File(fileDir, vname);
				if (filePath.exists()) {
					playVoice(filePath.getPath());
				} else {
					downloadVoice(vpath);
				}
			} else {
				stopVoice();
			}
		} else if (id == R.id.iv_host_avatar) {
			Analytics.trackCustomEvent(context, "ivp_pic_cli_hostphoto");
			if (photoInfo != null) {
				Intent intent = new Intent(context, IvpProfileActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("uid", photoInfo.getUserId());
				bundle.putString("nickname", photoInfo.getNickname());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		} else if (id == R.id.btn_input_send) {
			Analytics.trackCustomEvent(context, "ivp_pic_cli_send");
			// A user id of 0 or less goes to login; empty input shows a tip and sends nothing.
			if (userId <= 0) {   // 未登录点击发送键则转入登录界面
				toLogin();
			} else {
				final String input = inputEditText.getText().toString();
				if (input.equals("")) {
					showToast(getResources().getString(R.string.imi_comments_nullContent));
				} else {
					sendInput(input);
				}
			}
		} else if (id == R.id.rl_redheart) {
			// 红心
			final View contentView = LayoutInflater.from(this).inflate(R.layout.ivp_common_zone_redheart_bg, null);
			redHeartPopup = new PopupWindow(
					contentView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			redHeartPopup.setBackgroundDrawable(new ColorDrawable(0));
			int xoff = 0 - (int) (AppConfig.density * 5);
			int yoff = 0 - (int) (AppConfig.density * 90);
			redHeartPopup.showAsDropDown(v, xoff, yoff);
			redHeartPopup.setFocusable(true);
			redHeartPopup.setOutsideTouchable(true);
			redHeartPopup.update();
			Button one = (Button) contentView
					.findViewById(R.id.btn_redheart1);
			Button nine = (Button) contentView
					.findViewById(R.id.btn_redheart9);
			Button ninetynine = (Button) contentView
					.findViewById(R.id.btn_redheart99);
			Button ninetynine9 = (Button) contentView
					.findViewById(R.id.btn_redheart999);
			one.setOnClickListener(redHeartClickListener);
			nine.setOnClickListener(redHeartClickListener);
			ninetynine.setOnClickListener(redHeartClickListener);
			ninetynine9.setOnClickListener(redHeartClickListener);
		} else if (id == R.id.iv_share) {
			// The dialog is shown before its content view is set. The circle option passes scene
			// 1, the friend option passes scene 0, and each dismisses the dialog after starting
			// the share.
			final Dialog shareDialog = new CommonDialog.Builder(this).create();
			shareDialog.show();
			View shareView = LayoutInflater.from(this).inflate(
					R.layout.ivp_common_share_popup_bg, null);
			LinearLayout shareToWxCircle = (LinearLayout) shareView.findViewById(R.id.ll_shareToWxCircle);
			LinearLayout shareToWxFriend = (LinearLayout) shareView.findViewById(R.id.ll_shareToWxFriend);
			shareToWxCircle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					shareToWeixin(1, ApiParams.shareFromType);
					shareDialog.dismiss();
				}

			});

			shareToWxFriend.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					shareToWeixin(0, ApiParams.shareFromType);
					shareDialog.dismiss();
				}
			});
			shareDialog.setContentView(shareView);
		} else if (id == R.id.tv_focus) {
			// Posts a follow only when not yet followed; otherwise it shows the already-followed
			// tip.
			if (photoInfo.getIsFollowed() == 0) {
				requestFocus();
			} else {
				showToast(context.getResources().getString(R.string.imi_zone_follow_already));
			}
		}
	}

	/**
	 * The order matters. Views must exist before bindData, a parcelled "info" is drawn at once,
	 * and otherwise an empty info with only the intent's photoId (default 0) waits for
	 * requestDetail. The player and completion listener are created after the request is posted,
	 * but before any handler message can run, since the handler runs on this thread after onCreate
	 * returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_zone_detail);
		context = this;
		initViews();
		userId = AppConfig.getUser(this).userId;
		photoInfo = (PhotoCommentInfo) getIntent().getParcelableExtra("info");
		if (photoInfo != null) {
			bindData();
		} else {
			photoInfo = new PhotoCommentInfo();
			photoInfo.setPhotoId(getIntent().getIntExtra("photoId", 0));
		}
		fromType = getIntent().getIntExtra("type", 0);
		requestDetail();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(completionListener);
		initData();
	}

	/**
	 * A tap stores the reply prefix and puts the tapped comment's commentId in replyToUserId. The
	 * input is prefilled only for another user's comment; for one's own comment the prefix is
	 * stored but not typed in.
	 */
	private OnClickListener commentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CommentInfo comment = (CommentInfo) v.getTag();
			if (comment != null) {
				replyPrefix = "对 " + comment.getNickname() + " 说:";
				replyToUserId = comment.getCommentId();
				if (comment.getUserId() != AppConfig.getUser(context).userId) {
					inputEditText.setText(replyPrefix);
				}
			}
		}
	};

	/**
	 * Deletion is offered only to the comment's author or the post's owner. After confirmation,
	 * request 2111 is sent with the comment id as its extra; onFetchResult reads the code from
	 * msg.what and the id from msg.arg1. Returning false leaves the long press unconsumed.
	 */
	private OnLongClickListener commentLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			CommentInfo comment = (CommentInfo) v.getTag();
			if (comment != null) {
				if (comment.getUserId() == AppConfig.getUser(context).userId
						|| ((photoInfo != null) && (photoInfo.getUserId() == AppConfig.getUser(context).userId))) {
					final int commentId = comment.getCommentId();
					ChatDialogs.ConfirmDialog.show(context, R.string.comment_delete_tip, R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							JSONObject json = ApiParams.deleteCommentParams(AppConfig.getUser(context).userId, commentId);
							HttpClient.create(context, IvpZoneDetailActivity.this).request(2111, json.toString(),
									commentId, null);
						}
					});
				}
			}
			return false;
		}
	};

	/**
	 * A null message or what 0 is ignored. For code 200 on request 2111, the first comment with
	 * the matching id is removed, the thread is redrawn from the list and the count drops by one;
	 * any other code shows the server message.
	 */
	@Override
	public void onFetchResult(Message msg) {
		if (msg != null && msg.what != 0) {
			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				switch (json.getInt("code")) {
					case 200:
						if (msg.what == 2111) {
							int commentId = msg.arg1;
							List<CommentInfo> comments = photoInfo.getCommentList();
							for (int i = 0; i < comments.size(); i++) {
								if (commentId == comments.get(i).getCommentId()) {
									comments.remove(i);
									break;
								}
							}
							showComments(comments);
							photoInfo.setCommentCount(photoInfo.getCommentCount() - 1);
							commentNumText.setText(photoInfo.getCommentCount() + "");
						}
						break;
					default:
						showToast(json.getString("message"));
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		// The user id is refreshed before super.onResume, so it is current for anything resume
		// triggers.
		userId = AppConfig.getUser(this).userId;
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Playback and loading stop whenever the screen stops; the player itself lives until
		// onDestroy.
		stopVoice();
	}

	@Override
	public void onDestroy() {
		// Releases the player created in onCreate; the null check covers a destroy that happens
		// before the player was created.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}
}
