/*
 * Lets the user build a card for themselves or for someone else by choosing an avatar, nicknames,
 * a subject and at least one of five host styles, then uploads the avatar and starts
 * IvpWXShareForUserActivity. onCreate reads the send type and subject list from the launching
 * intent, then initViews wires the controls, and onClick routes each tap. Avatar images come from
 * the camera or gallery through a crop step tracked by request codes 1003 to 1005 in
 * onActivityResult. Each result is written to a local file whose path is kept per send type. On
 * confirm, uploadAvatar posts that file from a worker thread, the handler brings the reply back,
 * and notifyUploadImage turns a code-200 reply into the extras for the next screen.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpUploader;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.entity.UserThemeBean;
import com.welvidor.natives.zcommon.ui.SelectDialog;
import com.welvidor.natives.zcommon.ui.CommonDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class IvpCardEditActivity extends TitleBarActivity implements View.OnClickListener {
	
	/**
	 * Selects which avatar path and nickname the screen edits and which avatar field loadAvatar
	 * and saveBitmap update; it is sent on as toUser = sendType + 1.
	 */
	private int sendType = 0;//0-自己送 1-送给暗恋对象
	private int subjectId = 0;//我好喜欢你的主题
	/**
	 * These three lists hold, per grid position, the cell root, image and label views collected by
	 * addItemViews; the grid click handler indexes them by position, so it relies on getView
	 * adding cells in position order.
	 */
	private ArrayList<TextView> itemNameViews = new ArrayList<TextView>();
	private ArrayList<ImageView> itemImageViews = new ArrayList<ImageView>();
	private ArrayList<View> itemViews = new ArrayList<View>();
	/**
	 * One flag per grid cell, 1 when that style is selected; index 5 is the hidden filler cell and
	 * is never set, because clicks on position 5 are ignored.
	 */
	private int[] selectedStyles = new int[6];//被选中的项目
	
	/**
	 * Labels for the avatar source dialog, loaded in onCreate; position 1 picks from the gallery,
	 * any other position uses the camera.
	 */
	private String[] photoFromItems;
	/**
	 * These hold local file paths; an empty path means none chosen yet, which getAvatarPath
	 * reports with a toast.
	 */
	private String myAvatarPath 		= "";//送给自己：头像
	private String friendsAvatarPath 	= "";//送给暗恋对象：头像
	private String myNickname 			= "";//送给自己：暗恋对象给自己起的昵称
	private String friendsNickname 		= "";//送给暗恋对象：给暗恋对象起的昵称
	/**
	 * Set before launching the camera or gallery and reused after the crop, so the camera output
	 * and the saved cropped bitmap share the name PIC_DIR + photoFileName.
	 */
	private String photoFileName;
	
	/**
	 * Filled in onCreate from the "ubArray" extra; the first entry becomes the default subject in
	 * initViews.
	 */
	private ArrayList<UserThemeBean> subjects = new ArrayList<UserThemeBean>();
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private TextView sendToText;//我要送
	private FrameLayout sendToLayout;
	private FrameLayout friendsNickLayout;
	private ImageView avatarView;
	private TextView myNickText;
	private TextView friendsNickText;
	private TextView subjectText;
	private TextView descText;
	private GridView hostStyleGrid;
	private FrameLayout subjectLayout;
	private Button confirmButton;

	/**
	 * Receives upload results posted by uploadAvatar's worker thread. arg1 10 marks an upload
	 * reply; what 1 carries the non-empty response string in obj, and what 0 means a null or empty
	 * response and shows the network error toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 10: {
				switch (msg.what) {
				case 0: {
					showToast(getString(R.string.toast_common_net_error));
					break;
				}
				case 1: {
					String result = (String) msg.obj;
					notifyUploadImage(result);
					break;
				}
				}
				break;
			}
			}
		}
	};
	 /**
	  * Refreshes the avatar image after the send target changes. For the user's own card with no
	  * chosen file, the profile avatar URL is loaded with flag 1, which also saves a local copy so
	  * it can be uploaded. For the other target with no file, only the default drawable is shown
	  * and the path stays empty.
	  */
	 private void updateAvatar(int sendType) {
		 if(sendType==0) {
			 if(myAvatarPath.isEmpty()) {
				 loadAvatar(avatarView, AppConfig.getUserInfo(this).avatarUrl,1);
			 } else {
				 loadAvatar(avatarView, myAvatarPath,0);
			 }
		 } else if(sendType==1) {
			 if(friendsAvatarPath.isEmpty()) {
				 avatarView.setImageResource(R.drawable.ivp_common_defualt_avatar_72);
			 } else {
				 loadAvatar(avatarView, friendsAvatarPath,0);
			 }
		 }
	 }
	 /**
	  * Displays path in imageView and, on success, records a local file path for the avatar.
	  * targetType snapshots sendType at call time, so a load that finishes after the user switches
	  * targets still updates the field of the target it started for. Errors, cancellation and
	  * completion are ignored, leaving the stored path unchanged.
	  */
	 private void loadAvatar(final ImageView imageView,final String path,final int flag) {
		 final int targetType = sendType;
		 ImageLoader.display(imageView,
						 path,
						 ImageLoader.DEFAULT_OPTIONS,
                         new Callback.CommonCallback<Drawable>() {
                             @Override
                             public void onSuccess(Drawable result) {
                    			 // With flag 0 the path is already a local file and is stored
                    			 // as-is. With flag 1 the path is a remote URL, so the loaded
                    			 // bitmap is written under PIC_DIR to give the upload a local
                    			 // file. The result goes to the avatar of the sendType that was
                    			 // current when loading started.
                    			 String avatarPath = "";
                    			 if(flag == 0) {
                    				 avatarPath = path;
                    			 } else {
                                      avatarPath = AppConfig.PIC_DIR + createFileName();
                                      // The cast assumes the loader delivers a BitmapDrawable; the
                                      // target's previous avatar file is passed as oldPath so
                                      // saveBitmap deletes it first.
                                      saveBitmap(avatarPath, ((BitmapDrawable) result).getBitmap(), targetType == 0 ? myAvatarPath : friendsAvatarPath);
                    			 }
                    			 if(targetType==0) {
                    				 myAvatarPath = avatarPath;
                    			 } else if(targetType==1) {
                    				 friendsAvatarPath = avatarPath;
                    			 }
                             }

                             @Override
                             public void onError(Throwable ex, boolean isOnCallback) {
                             }

                             @Override
                             public void onCancelled(Callback.CancelledException cex) {
                             }

                             @Override
                             public void onFinished() {
                             }
                         });
	 }
	 
	 /**
	  * Uploads the avatar file on a new thread and hands the server reply to handler, so
	  * notifyUploadImage runs on the handler's thread rather than the worker. Paths that are null,
	  * empty or "none" are skipped without any message.
	  */
	 private void uploadAvatar(String path) {
	        final String avatarPath = path;
	        if (avatarPath != null
	                && !avatarPath.equals("")
	                && !avatarPath.equals("none")) {
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                    // Request type 8 and playtime 0 are fixed here; the session id goes both
	                    // into the query string and to HttpUploader.
	                    String url = AppConfig.UPLOAD_URL
	                            + "?type="
	                            + 8
	                            + "&userId="
	                            + AppConfig.getUserInfo(activity).userId
	                            + "&sessionId="
	                            + AppConfig.getUserInfo(activity).sessionId
	                            + "&playtime="
	                            + 0
	                            + "&requeststamp="
	                            + ApiParams.getRequestStamp();
	                    Logger.info("IvpCardEditActivity", " uploadPic mBgUrl: " + AppConfig.UPLOAD_URL);
	                    Logger.info("IvpCardEditActivity", " uploadPic,avatarPath: " + avatarPath);
	                    String result = HttpUploader.upload(url, avatarPath,
	                    		AppConfig.getUserInfo(activity).sessionId);
	                    Logger.info("IvpCardEditActivity", " uploadPic result: " + result);

	                    Message msg = new Message();
	                    msg.arg1 = 10;
	                    // A null or empty reply is treated as a network failure (what 0); anything
	                    // else is passed on unchanged as text.
	                    if(result != null && !result.equals("")) {
	                        msg.what = 1;
	                        msg.obj = result;
	                        handler.sendMessage(msg);
	                    } else {
	                        msg.what = 0;
	                        handler.sendMessage(msg);
	                    }
	                }
	            }).start();
	        }
	    }
	 
	 /**
	     * 图片上传返回码
	     *      200 	上传成功
	     *      401 	session过期
	     *      501/701	服务异常
	     * */
    private void notifyUploadImage(String result) {
    	// Replies "1", "2" and "3" are only logged. Any other reply is parsed as JSON with a
    	// string "code" field, and text that is not JSON or lacks that field ends in the
    	// JSONException branch.
    	if (result.equals("1") || result.equals("2")
    	        || result.equals("3")) {
            Logger.info("IvpCardEditActivity", "upload error! = " + result);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                switch (Integer.parseInt(json.getString("code"))) {
                case 200:
                    Logger.info("IvpCardEditActivity", "upload avatarPath is success!");
                    Logger.info("IvpCardEditActivity", "upload,json: " + json);
                    String avatarUrl = json.optString("url");
                    Logger.info("IvpCardEditActivity", "avatarUrl: " + avatarUrl);
                    
                    if(avatarUrl!=null) {
                    	Intent intent = new Intent(activity, IvpWXShareForUserActivity.class);
                    	intent.putExtra("fromType",ApiParams.FROM_TYPE );
                    	
                    	Random r = new Random();
                    	// nextInt() can be negative, so nextInt()%2 is -1, 0 or 1; only 0 gives
                    	// templateId 1, and both -1 and 1 give 2. For example, nextInt() = -7
                    	// gives -1 and template 2.
                    	int rdInt = r.nextInt()%2;
                    	Logger.info("IvpCardEditActivity", "rdInt: " + rdInt);
                    	
                    	intent.putExtra("templateId", rdInt==0?1:2);
                    	// toUser is 1 for the user's own card and 2 for the other target.
                    	intent.putExtra("toUser", sendType+1);
                    	Logger.info("IvpCardEditActivity", "mNickname: " + myNickname);
                    	Logger.info("IvpCardEditActivity", "mFriendNickname: " + friendsNickname);
                    	intent.putExtra("nickname", myNickname);
                    	intent.putExtra("receiverName", friendsNickname);
                    	intent.putExtra("avatar", avatarUrl);
                    	intent.putExtra("subjectId", subjectId);
                    	//1 | 2 | 3 ...
                    	StringBuffer sb = new StringBuffer();
                    	// Builds voiceLabel from the selected styles as 1-based numbers joined by
                    	// "|", skipping the last index, which is the hidden cell. Flags set at 0
                    	// and 3 give "1|4|", and the substring drops the trailing bar to "1|4".
                    	// onClick uploads only when some flag is set, and only indexes 0 to 4 can
                    	// be set, so the buffer is never empty here.
                    	for(int i=0;i<selectedStyles.length;i++) {
                    		if(i!=selectedStyles.length-1) {
                    			if(selectedStyles[i]==1) {
                    				sb.append((i+1)+"|");
                    			}
                    		}
                    	}
                    	String voiceLabel = sb.toString().substring(0, sb.toString().length()-1);
                    	Logger.info("IvpCardEditActivity", "voiceLabel: " + voiceLabel);
                    	intent.putExtra("voiceLabel", voiceLabel);
                    	intent.putExtra("userId", AppConfig.getUserInfo(activity).userId);
                    	startActivity(intent);
                    }
                    
                    break;
                case 401:
                    showToast(getString(R.string.toast_common_session_error));
                    reLogin();
                    break;
                case 501:
                case 701:
                    showToast(getString(R.string.toast_common_server_error));
                    break;
                default:
                    // Any other code shows the server's "message" text; if that key is absent,
                    // getString throws and the catch below logs it.
                    showToast(json.getString("message"));
                    break;
                }
            } catch (JSONException e) {
                Logger.error("IvpCardEditActivity", "[notifyUploadImage] json exception!");
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 初始化视图
     */
	private void initViews() {
		// Binds the controls and their listeners, sets the visible state from sendType as read in
		// onCreate, and fills in defaults: the own nickname from the user profile and the first
		// subject. It must run after activity, inflater, subjects and sendType are set.
		sendToLayout = (FrameLayout) findViewById(R.id.fl_sendto);
		sendToLayout.setOnClickListener(this);
		sendToText = (TextView) findViewById(R.id.tv_card_sendto);

		findViewById(R.id.fl_edit_my_nick).setOnClickListener(this);
		friendsNickLayout = (FrameLayout) findViewById(R.id.fl_edit_friends_nick);
		friendsNickLayout.setOnClickListener(this);

		// The friend nickname row is shown only for sendType 1; the target selector in onClick
		// repeats this toggle.
		if (sendType == 0) {
			sendToText.setText(R.string.tv_card_myself);
			friendsNickLayout.setVisibility(View.GONE);
		} else {
			sendToText.setText(R.string.imi_card_friends);
			friendsNickLayout.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.fl_upload_avatar).setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.iv_card_upload);
		//头像 0-自己送 1-送给暗恋对象
		if(sendType==0) {
			loadAvatar(avatarView, AppConfig.getUserInfo(this).avatarUrl,1);
		}

		myNickText = (TextView) findViewById(R.id.tv_card_my_nick_detail);
		myNickname = AppConfig.getUserInfo(activity).nickName;
		myNickText.setText(myNickname);
		friendsNickText = (TextView) findViewById(R.id.tv_card_friends_nick_detail);

		subjectLayout = (FrameLayout) findViewById(R.id.fl_subject_select);
		subjectLayout.setOnClickListener(this);

		subjectText = (TextView) findViewById(R.id.tv_subject_select_detail);
		if(!subjects.isEmpty()) {
			subjectText.setText(subjects.get(0).getName());
			subjectId = subjects.get(0).getId();
		}

		// Colours the characters from index 12 up to 19 of the description string half_red; the
		// string must be at least 19 characters long or setSpan throws.
		SpannableStringBuilder ssb = new SpannableStringBuilder(activity
				.getResources().getString(R.string.imi_card_desc));
		ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(
				R.color.half_red)), 12, 19,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		descText = (TextView) findViewById(R.id.tv_card_desc);
		descText.setText(ssb);

		confirmButton = (Button) findViewById(R.id.btn_card_confirm);
		confirmButton.setOnClickListener(this);

		hostStyleGrid = (GridView) findViewById(R.id.gv_host_style);
		hostStyleGrid.setAdapter(new HostStyleAdapter());
		hostStyleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Logger.info("IvpCardEditActivity", "position: " + position);
				// Position 5 is the invisible filler cell and does not toggle. Each click flips
				// selectedStyles[position] between 0 and 1 and swaps the background, icon and text
				// colour to match; the icon cases cover positions 0 to 4.
				if(position!=5) {
					View itemView = itemViews.get(position);
					ImageView itemImgView = itemImageViews.get(position);
					TextView itemTxtView = itemNameViews.get(position);

					if (selectedStyles[position] == 0) {
						itemView.setBackgroundColor(activity.getResources().getColor(R.color.bg_half_red));
						switch(position) {
						case 0:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_lolly_press);
							break;
						case 1:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_yujie_press);
							break;
						case 2:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_femaleman_press);
							break;
						case 3:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_sex_press);
							break;
						case 4:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_gentle_press);
							break;
						}
						itemTxtView.setTextColor(activity.getResources().getColor(R.color.white));
						selectedStyles[position] = 1;
					} else {
						itemView.setBackgroundColor(activity.getResources().getColor(R.color.content_background));
						switch(position) {
						case 0:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_lolly_normal);
							break;
						case 1:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_yujie_normal);
							break;
						case 2:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_femaleman_normal);
							break;
						case 3:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_sex_normal);
							break;
						case 4:
							itemImgView.setBackgroundResource(R.drawable.ivp_common_host_gentle_normal);
							break;
						}
						itemTxtView.setTextColor(activity.getResources().getColor(R.color.text_zone_color));
						selectedStyles[position] = 0;
					}
				}
			}
		});
	}
	
	/**
	 * Returns the avatar file for the current target, or shows a toast and returns null when none
	 * is set; onClick treats null as a reason to stop.
	 */
	private String getAvatarPath() {
		String avatarPath = null;
		if(sendType == 0) {//自己送
			if(myAvatarPath.isEmpty()) {
				showToast(R.string.imi_card_none_upload_avatar);
			} else {
				avatarPath = myAvatarPath;
			}
		}else if(sendType == 1) {//送给暗恋对象
			if(friendsAvatarPath.isEmpty()) {
				showToast(R.string.imi_card_none_upload_avatar);
			} else {
				avatarPath = friendsAvatarPath;
			}
		}
		return avatarPath;
	}

	 /**
	  * 裁剪图片
	  *
	  * @param uri
	  */
	 public void startCrop(Uri uri) {
		 // Asks a crop activity for a square 155 by 155 image returned inline as a bitmap
		 // ("return-data"); the answer arrives in onActivityResult under request code 1005.
		 Intent intent = new Intent("com.android.camera.action.CROP");
		 intent.setDataAndType(uri, "image/*");
		 intent.putExtra("crop", "true");
		 intent.putExtra("aspectX", 1);
		 intent.putExtra("aspectY", 1);
		 intent.putExtra("outputX", 155);
		 intent.putExtra("outputY", 155);
		 intent.putExtra("return-data", true);

		 startActivityForResult(intent, 1005);
	 }
	 
	 /**
	     * 添加被选中的view
	     * @param itemView
	     */
	    public void addItemViews(View itemView, ImageView image, TextView text){
	    	// The contains checks stop getView, which runs again on every redraw, from adding the
	    	// same view twice; list order is the order in which cells are first seen.
	    	if(!itemViews.contains(itemView))
	    		itemViews.add(itemView);
	    	if(!itemImageViews.contains(image))
	    		itemImageViews.add(image);
	    	if(!itemNameViews.contains(text))
	    		itemNameViews.add(text);
	    }
	 
	 /**
	     * 本地保存图片
	     * @param bitmapName
	     * @param mBitmap
	     */
		public void saveBitmap(String bitmapName, Bitmap mBitmap, String oldPath) {
			Logger.debug("IvpCardEditActivity", "保存图片");
			// The avatar file being replaced (oldPath) is removed before writing.
			File oldFile = new File(oldPath);
			if (oldFile.exists()) {
				oldFile.delete();
			}
			File f = new File(bitmapName);
			if (f.exists()) {
				f.delete();
			}
			try {
				FileOutputStream fos = new FileOutputStream(f);
				mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
				Logger.info("IvpCardEditActivity", "已经保存");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * 设置头像
		 */
		public void avatarOnClick(View v) {
			// Shows a dialog listing photoFromItems. Choosing an item dismisses it and starts
			// either the gallery (request 1004) or the camera writing to PIC_DIR + photoFileName
			// (request 1003).
			final Dialog dialog = new CommonDialog.Builder(this).create();
			dialog.show();
			View view = LayoutInflater.from(this).inflate(R.layout.ivp_common_list_popview, null);
			ListView listView = (ListView) view.findViewById(R.id.list);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.ivp_common_list_text_item,
					photoFromItems);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
					// 取消当前的dialog
					dialog.dismiss();
					// Each pick gets a fresh name; a clock reading of N milliseconds gives
					// "N.jpg".
					photoFileName = createFileName();
					if (position == 1) {
						// 从相册选择头像
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, 1004);
					} else {
						// 拍摄头像
						Intent imageCaptureIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(new File(AppConfig.PIC_DIR + photoFileName)));
						startActivityForResult(imageCaptureIntent,
								1003);
					}
				}
			});

			listView.setAdapter(adapter);
			dialog.setContentView(view);
		}

		/**
		 * 生成图片文件名
		 *
		 * @return str 图片名
		 */
		public String createFileName() {
			// Names come from the current time in milliseconds, so two calls within the same
			// millisecond return the same name.
			return Calendar.getInstance().getTimeInMillis() + ".jpg";
		}

		/*
		 * 编辑用户名称:page=0 编辑暗恋对象的名字:page=1
		 */
		public void nickOnClick(View view, int page) {
			// Opens the nickname editor with request 1002. "title" carries page and comes back in
			// the result, so onActivityResult knows which nickname to set. Page 0 seeds the editor
			// with the profile nickname, not with the edited myNickname.
			Intent it = new Intent(this, IvpCardNickEditActivity.class);
			if (page == 0) {
				it.putExtra("nickname", AppConfig.getUserInfo(this).nickName);
			} else {
				it.putExtra("nickname", "");
			}
			it.putExtra("title", page);
			startActivityForResult(it, 1002);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Results other than RESULT_OK, such as a cancelled pick or crop, are ignored, leaving
			// the current avatar and nicknames as they were.
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {
				case 1003:
					// 用户从相机拍摄之后，对此照片进行裁剪
					File fc = new File(AppConfig.PIC_DIR + photoFileName);
					startCrop(Uri.fromFile(fc));
					break;
				case 1004:
					Uri dataUri = data.getData();
					// 用户从图库选择图片之后，对此照片进行裁剪
					startCrop(dataUri);
					break;
				case 1005:
					// The cropped bitmap arrives in the "data" extra. It is saved in place of the
					// current target's previous file, then loaded with flag 0 so the new local
					// path becomes that target's avatar.
					Bitmap bm = (Bitmap) data.getExtras().getParcelable("data");
					saveBitmap(AppConfig.PIC_DIR + photoFileName, bm, sendType == 0 ? myAvatarPath : friendsAvatarPath);
					loadAvatar(avatarView, AppConfig.PIC_DIR + photoFileName, 0);
					break;
				case 1002:
					// The page sent by nickOnClick comes back here: 0 updates the own nickname,
					// any other value updates the other target's.
					int nickType = data.getIntExtra("title",0);
					if(nickType==0) {
						myNickname = data.getStringExtra("nickname");
						myNickText.setText(myNickname);
					} else {
						friendsNickname = data.getStringExtra("nickname");
						friendsNickText.setText(friendsNickname);
					}
					break;
				}
			}
		}

		@Override
		public void onClick(View v) {
			int vid = v.getId();
			if (vid == R.id.fl_sendto) {

				// The target selector sets sendType and the friend nickname row to match, then
				// updateAvatar shows the avatar kept for that target, so each target keeps its own
				// image between switches.
				SelectDialog.SelectListener mSelectListener = new SelectDialog.SelectListener() {
					@Override
					public void onSelect(int type) {
						if (type == 0) {// 送给自己
							sendType = 0;
							sendToText.setText(R.string.tv_card_myself);
							friendsNickLayout
									.setVisibility(View.GONE);

						} else if (type == 1) {// 送给暗恋对象
							sendType = 1;
							sendToText.setText(R.string.imi_card_friends);
							friendsNickLayout
									.setVisibility(View.VISIBLE);
						}
						updateAvatar(sendType);
						Logger.info("IvpCardEditActivity", "mSendType: " + sendType);
					}
				};

				SelectDialog mSelectDialog = new SelectDialog(sendType,
						activity, R.style.GiftStarDialog, 1, null,
						mSelectListener);
				mSelectDialog.show();
			}
			else if (vid == R.id.fl_upload_avatar) {
				// 上传头像
				avatarOnClick(v);
			} else if (vid == R.id.fl_edit_my_nick) {
				nickOnClick(v, 0);
			} else if (vid == R.id.fl_edit_friends_nick) {
				nickOnClick(v, 1);
			} else if (vid == R.id.fl_subject_select) {// 主题
				if(subjects.isEmpty()) {
					showToast(R.string.imi_card_no_subject);
				} else {
					// Only choices 0 and 1 are handled, mapping to the first two subjects; the
					// dialog opens with subjectId - 1 as its initial selection.
					SelectDialog.SelectListener mSelectListener = new SelectDialog.SelectListener() {
						@Override
						public void onSelect(int type) {
							if (type == 0) {
								subjectId = subjects.get(0).getId();
								subjectText.setText(subjects.get(0).getName());
							} else if (type == 1) {
								subjectId = subjects.get(1).getId();
								subjectText.setText(subjects.get(1).getName());
							}
							Logger.info("IvpCardEditActivity", "mSubjectType: " + subjectId);
						}
					};
					SelectDialog mSelectDialog = new SelectDialog(subjectId - 1,
							activity, R.style.GiftStarDialog, 2, subjects,
							mSelectListener);
					mSelectDialog.show();
				}
			} else if (vid == R.id.btn_card_confirm) {
				// Checks run in order: an avatar file exists, the friend nickname is non-blank
				// when sendType is 1, and at least one style is selected. Each failure shows its
				// own toast and stops before the upload.
				String avatarPath = getAvatarPath();
				if(avatarPath!=null) {
					if(sendType==1) {
						if(friendsNickname.trim().equalsIgnoreCase("")) {
							showToast(R.string.imi_card_input_friends_nick);
							return;
						}
					}
					boolean zeroItemType = false;
					for(int i=0;i<selectedStyles.length;i++) {
						if(selectedStyles[i]==1) {
							zeroItemType = true;
							break;
						}
					}
					if(zeroItemType) {
						Logger.info("IvpCardEditActivity", "avatarPath: " + avatarPath);
						uploadAvatar(avatarPath);
					} else {
						showToast(R.string.imi_card_select_style);
					}
				}
			} 
		}
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 activity = this;
		 inflater = getLayoutInflater();
		 setContentView(R.layout.ivp_common_card_edit);

		 Intent intent = getIntent();
		 // "editType" picks the starting target (default 0). "ubArray" must be present because its
		 // length is read directly, and each element must be a UserThemeBean.
		 this.sendType = intent.getIntExtra("editType",0);
		 Parcelable[] argus = intent.getParcelableArrayExtra("ubArray");
		 if(!subjects.isEmpty()) {
			 subjects.clear();
		 }
		 int len = argus.length;
		 for(int i=0;i<len;i++) {
			 UserThemeBean ub = (UserThemeBean) argus[i];
			 subjects.add(ub);
		 }
		 
		 // These assignments come before initViews, which reads subjects, sendType,
		 // photoFromItems' sibling fields activity and inflater.
		 photoFromItems = getResources().getStringArray(R.array.ivp_photo_from_array);
		 initViews();
	 }

	/**
	 * Supplies six cells: five selectable styles and an invisible filler at position 5. Each
	 * getView call also registers the cell's views through addItemViews for the click handler.
	 */
	private class HostStyleAdapter extends BaseAdapter {
		private int count = 6;

		public int getCount() {
			return count;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Logger.info("IvpCardEditActivity", "position: " + position);
			StyleViewHolder holder;
			// New cells are inflated and tagged with a fresh holder; reused cells fetch their
			// holder back from the tag.
			if (convertView == null) {
				holder = new StyleViewHolder();
				convertView = inflater.inflate(
						R.layout.ivp_common_griditem_host_style, null);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.itemImage);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.itemName);

				convertView.setTag(holder);
			} else {
				holder = (StyleViewHolder) convertView.getTag();
			}
			addItemViews(convertView, holder.imageView, holder.nameView);
			switch(position) {
			case 0:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_lolly_normal);
				holder.nameView.setText(R.string.tv_card_lolly);
				break;
			case 1:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_yujie_normal);
				holder.nameView.setText(R.string.tv_card_yujie);
				break;
			case 2:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_femaleman_normal);
				holder.nameView.setText(R.string.tv_card_femaleman);
				break;
			case 3:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_sex_normal);
				holder.nameView.setText(R.string.tv_card_sex);
				break;
			case 4:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_gentle_normal);
				holder.nameView.setText(R.string.tv_card_gentle);
				break;
			// Cell 5 gets the same content as cell 4 but hidden, so it keeps its slot in the grid
			// without showing anything.
			case 5:
				holder.imageView.setBackgroundResource(R.drawable.ivp_common_host_gentle_normal);
				holder.nameView.setText(R.string.tv_card_gentle);
				holder.imageView.setVisibility(View.INVISIBLE);
				holder.nameView.setVisibility(View.INVISIBLE);
				break;
			}
			return convertView;
		}
	}

	static class StyleViewHolder {
		public ImageView imageView;
		public TextView nameView;
	}
}
