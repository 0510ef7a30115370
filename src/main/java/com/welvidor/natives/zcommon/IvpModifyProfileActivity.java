/*
 * Shows the signed-in user's avatar, nickname, gender and bound mobile number, and lets the user
 * change each one. For the avatar, a dialog offers the camera or the gallery, the system crop
 * screen cuts the picture to 155x155, and UploadAvatarTask posts the bitmap as a multipart JPEG
 * and takes the new avatarUrl from the JSON reply. A gender change goes out through HttpClient,
 * and its callback posts a Message to handler, which commits newGender into gender only when the
 * reply code is "200". Nickname and mobile edits happen in other activities and come back through
 * onActivityResult. finish() always hands the current values back to the caller as RESULT_OK.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.ui.LoadingDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.PrefsStore;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class IvpModifyProfileActivity extends TitleBarActivity implements View.OnClickListener {

	private Activity activity;
	private ImageView avatarView;
	private TextView nickView;
	private TextView sexView;
	private TextView mobileView;
	private String avatarUrl;
	private String uploadUrl;
	private String nickname;
	private String[] photoFromNames;
	private String[] sexNames;
	/**
	 * Confirmed gender: 1 or 2 index sexNames (minus one). Any other value, including the default
	 * 0, shows as blank.
	 */
	private int gender;
	/**
	 * Pending choice from sexOnClick, kept separate so that gender changes only after the server
	 * accepts it.
	 */
	private int newGender;
	/**
	 * Set just before the camera starts and read again for request 1003, so it must not change
	 * between those two steps.
	 */
	private String photoFileName;
	/**
	 * An empty string means no mobile is bound. onCreate replaces it with the "mobileNo" intent
	 * extra, so the caller must always supply that extra.
	 */
	private String mobileNo = "";
	private TextView prizeView;

	/**
	 * Built without a Looper during field initialisation, so it handles messages on the thread
	 * that creates the activity. A what of 0 means a network failure, and a what of 1 carries the
	 * reply text in obj.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					showToast(getString(R.string.toast_common_net_error));
					break;
				}
				case 1: {
					String result = (String) msg.obj;
					Logger.debug("IvpModifyProfileActivity", "result = " + result);
					try {
						JSONObject obj = new JSONObject(result);
						String code = obj.getString("code");
						if (code.equals("200")) {
							// Only a "200" reply moves the pending value into gender, so a refused
							// or failed request leaves the shown gender as it was.
							gender = newGender;

							sexView.setText(getSexText());
						} else if (code.equals("501") || code.equals("701")) {
							showToast(getString(R.string.toast_common_server_error));
						} else if (code.equals("401") || code.equals("10032")) {
							showToast(getString(R.string.toast_common_session_error));
							// Codes "401" and "10032" both show the session toast and then send
							// the user to log in again.
							reLogin();
						} else {
							// Any other code shows the server's "message". If that key or "code"
							// is missing, getString throws and the catch below only prints the
							// error.
							showToast(obj.getString("message"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
	};

	/**
	 * Run with (uploadUrl, file name, Bitmap). uploadAvatar reads only indexes 1 and 2 and takes
	 * the URL from the uploadUrl field.
	 */
	private class UploadAvatarTask extends AsyncTask<Object, Object, Object> {
		/**
		 * Created when the task object is constructed, which happens on the main thread in
		 * onActivityResult.
		 */
		final LoadingDialog loadingDialog = new LoadingDialog(IvpModifyProfileActivity.this);

		protected String uploadAvatar(Object... params) {
			String url = uploadUrl;
			// The query string is appended with "?", so uploadUrl is expected to carry no query of
			// its own. userId and requeststamp are added after type=1.
			url = url + "?type=1";
			url = url + "&userId=" + AppConfig.getInstance(IvpModifyProfileActivity.this).userId;
			url = url + "&requeststamp=" + ApiParams.getRequestStamp();
			String photoName = (String) params[1];
			Bitmap bmp = (Bitmap) params[2];

			String json = uploadFile(url, photoName, bmp);
			return json;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return uploadAvatar(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			loadingDialog.dismiss();

			// uploadFile returns null after any exception and "" when the reply body is empty;
			// both count as a network error.
			if ((result == null) || (result.equals(""))) {
				showToast(getString(R.string.toast_common_net_error));
			} else {
				try {
					JSONObject obj = new JSONObject((String) result);
					String code = obj.getString("code");
					if (code.equals("200")) {
						showToast(getString(R.string.toast_modify_profile_headprotrait_ok));
						// The returned url replaces avatarUrl, which loadAvatar shows and finish()
						// hands back to the caller.
						avatarUrl = obj.getString("url");
						loadAvatar();
					} else if (code.equals("501") || code.equals("701")) {
						showToast(getString(R.string.toast_common_server_error));
					} else {
						showToast(obj.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			loadingDialog.show();
			loadingDialog.startLoading();
		}

	}

	/**
	 * 返回文件上传结果JSON文本
	 */
	private String uploadFile(String requestUrl, String photoName, Bitmap bmp) {
		// Stays null when any step throws, and becomes the whole reply body, with line breaks
		// removed, once the response is read.
		String json = null;

		Logger.debug("IvpModifyProfileActivity", "begin upload file: " + requestUrl + "/" + photoName);

		// The same boundary appears in the Content-Type header and in both delimiters below, so
		// all three must match.
		String uploadTag = "----AndroidFormBoundary" + "564656259aefd";
		HttpURLConnection urlConn = null;
		DataOutputStream out = null;
		try {
			URL url = new URL(requestUrl);
			urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setRequestMethod("POST");
			// The server identifies the session by this header, taken from AppConfig.
			urlConn.setRequestProperty("sessionId", AppConfig.getInstance(this).sessionId);
			urlConn.setRequestProperty("Connection", "keep-alive"); // 保持长连接
			urlConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + uploadTag);
			urlConn.connect();

			out = new DataOutputStream(urlConn.getOutputStream());

			// The opening delimiter comes before the single "pic" part, and the closing delimiter
			// ends with "--" to end the body.
			String boundaryMessage1 = "--" + uploadTag + "\r\n";
			String boundaryMessage3 = "\r\n--" + uploadTag + "--\r\n";

			String crlf = "\r\n";
			out.write(boundaryMessage1.getBytes());

			String fileMessage =
					"Content-Disposition: form-data; name=\"pic\"; filename=\"" + photoName + "\"" + crlf;
			out.write(fileMessage.getBytes());
			String fileTypeMessage = "Content-Type: image/jpeg" + crlf + crlf;
			out.write(fileTypeMessage.getBytes());

			// 通过Bitmap把文件的内容写入
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The whole bitmap is compressed in memory at JPEG quality 75 before anything is
			// streamed.
			bmp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
			InputStream fStream = new ByteArrayInputStream(baos.toByteArray());

			// Copies the compressed bytes into the request in chunks of up to 1024 bytes until
			// read returns -1.
			byte[] buffer = new byte[1024];
			int bytesRead = fStream.read(buffer);
			while (bytesRead != -1) {
				out.write(buffer, 0, bytesRead);
				bytesRead = fStream.read(buffer);
			}

			out.write(boundaryMessage3.getBytes());

			fStream.close();

			out.flush();

			// Asking for the input stream completes the request and blocks until the server
			// answers. A non-2xx status throws, and json becomes null.
			BufferedReader rd = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
			String line;
			json = "";
			while ((line = rd.readLine()) != null) {
				Logger.debug("IvpModifyProfileActivity", line);
				json = json.concat(line);
			}
			rd.close();

			out.close();

			Logger.debug("IvpModifyProfileActivity", "end upload file");
		} catch (Exception e) {
			json = null;
			e.printStackTrace();
		} finally {
			// Also runs on the success path, where out has already been closed once. It mainly
			// matters when an exception skipped the earlier close.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}

		return json;
	}

	/**
	 * Called from onCreate with the avatarUrl passed in the intent, and again after an upload with
	 * the URL the server returned.
	 */
	private void loadAvatar() {
		loadImage(avatarView, avatarUrl, true);
	}

	private void requestSexUpdate() {
		int userId = AppConfig.getInstance(this).userId;

		// Sends newGender, not gender; the confirmed field changes only in handleMessage.
		JSONObject params = ApiParams.getProfileParams(userId, newGender, 2);
		Logger.info("IvpModifyProfileActivity", "AAA actJson: " + params);
		HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {

			@Override
			public int onFailure() {
				// Both outcomes are turned into handler messages, so every view update for this
				// request happens in handleMessage.
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);

				return super.onFailure();
			}

			@Override
			public void onSuccess(JSONObject result) {
				String serverResult = result.toString();

				Message msg = new Message();
				if (TextUtils.isEmpty(serverResult)) {
					msg.what = 0;
				} else {
					msg.what = 1;
					msg.obj = serverResult;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onSessionExpired(JSONObject result) {
				super.onSessionExpired(result);
				reLogin();
			}

		};
		HttpClient.getInstance(this).setShowLoading(true).post(ApiParams.getApiUrl(1008), params.toString(), callback);
	}

	private String getSexText() {
		// For example, gender 2 reads sexNames[1], and gender 0 returns "".
		return ((gender > 0) && (gender < 3)) ? sexNames[gender - 1] : "";
	}

	/**
	 * Starts request 1005. Because return-data is true, the cropped bitmap comes back in the
	 * "data" extra.
	 */
	public void cropImage(Uri uri) {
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

	public void showMobile(String str) {
		StringBuilder sb = new StringBuilder(str);
		// 将手机号码第4至7位替换为xxxx
		Logger.info("IvpModifyProfileActivity", "before,mMobileNo: " + sb);
		// Characters 3 to 6 become "xxxx", so "12345678901" shows as "123xxxx8901". The string
		// needs at least 3 characters, or replace throws.
		sb.replace(3, 7, "xxxx");
		Logger.info("IvpModifyProfileActivity", "after,mMobileNo: " + sb);
		mobileView.setText(sb);
		// The prize hint is hidden as soon as a number is shown as bound.
		prizeView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ivp_common_activity_modify_profile);
		setTitle(R.string.imi_modify_profile_title);

		activity = this;
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		nickView = (TextView) findViewById(R.id.tv_nick);
		sexView = (TextView) findViewById(R.id.tv_sex);
		mobileView = (TextView) findViewById(R.id.tv_bind_mobile);
		prizeView = (TextView) findViewById(R.id.tv_bind_getprize);

		findViewById(R.id.ll_avatar).setOnClickListener(this);
		findViewById(R.id.ll_nick).setOnClickListener(this);
		findViewById(R.id.ll_sex).setOnClickListener(this);
		findViewById(R.id.ll_bind_mobile).setOnClickListener(this);

		avatarUrl = getIntent().getStringExtra("avatarUrl");
		uploadUrl = getIntent().getStringExtra("uploadUrl");
		nickname = getIntent().getStringExtra("nickname");
		mobileNo = getIntent().getStringExtra("mobileNo");
		gender = getIntent().getIntExtra("gender", 0);

		sexNames = getResources().getStringArray(R.array.imi_modify_profile_sex_array);
		photoFromNames = getResources().getStringArray(R.array.ivp_photo_from_array);

		loadAvatar();

		nickView.setText(nickname);
		sexView.setText(getSexText());
		// An empty mobileNo shows the unbound text; any other value is masked by showMobile.
		if (mobileNo.equalsIgnoreCase(""))
			mobileView.setText(R.string.imi_modify_profile_unbind);
		else
			showMobile(mobileNo);

	}

	@Override
	public void onResume() {
		super.onResume();

		// A userId of zero or less counts as signed out. finish() still returns the current values
		// to the caller.
		if (AppConfig.getInstance(this).userId <= 0) {
			finish();
		}
	}

	public void avatarOnClick(View view) {
		final Dialog dialog = new CommonDialog.Builder(this).create();
		dialog.show();

		View popView = LayoutInflater.from(this).inflate(R.layout.ivp_common_list_popview, null);
		ListView list = (ListView) popView.findViewById(R.id.list);
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(this, R.layout.ivp_common_list_text_item, photoFromNames);

		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();

				Intent getImageByCamera = null;
				// Row 1 picks from the gallery (request 1004). Every other row takes a photo with
				// the camera (request 1003), which writes to PHOTO_DIR plus a new timestamp name.
				if (position == 1) {
					getImageByCamera = new Intent("android.intent.action.PICK", null);
					getImageByCamera.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(getImageByCamera, 1004);
				} else {
					photoFileName = createPhotoFileName();
					getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					Uri uri = Uri.fromFile(new File(AppConfig.PHOTO_DIR + photoFileName));
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					startActivityForResult(getImageByCamera, 1003);
				}
			}
		});

		list.setAdapter(adapter);

		dialog.setContentView(popView);
	}

	public String createPhotoFileName() {
		Calendar calendar = Calendar.getInstance();
		long time = calendar.getTimeInMillis();

		// Milliseconds since the epoch plus ".jpg", so names made a millisecond or more apart
		// differ.
		return "" + time + ".jpg";
	}

	@Override
	public void finish() {
		// The result is RESULT_OK on every exit path and carries whatever values are current,
		// changed or not.
		Intent intent = new Intent();
		intent.putExtra("avatarUrl", avatarUrl);
		intent.putExtra("nickname", nickname);
		intent.putExtra("gender", gender);
		intent.putExtra("mobileNo", mobileNo);
		setResult(RESULT_OK, intent);

		super.finish();
	}

	public void nickOnClick(View view) {
		int userId = AppConfig.getInstance(this).userId;
		Calendar calendar = Calendar.getInstance();
		String dateWrite = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

		// If the stored date for this user equals today's yyyy-MM-dd, editing is refused. Any
		// other value, including none, opens the editor.
		String lastEditDate = PrefsStore.getString("lastEditNick-" + userId, this);

		if (dateWrite.equals(lastEditDate)) {
			showToast(R.string.imi_edit_nick_forbid);
		} else {
			Intent i = new Intent(this, IvpEditNickActivity.class);
			i.putExtra("nickname", nickname);
			startActivityForResult(i, 1002);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored, so backing out of the camera or crop screen
		// changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 2334: {
					mobileNo = data.getStringExtra("mobileNo");
					Logger.info("IvpModifyProfileActivity", "273 MobileNo: " + mobileNo);
					showMobile(mobileNo);
					break;
				}
				case 1002: {
					nickname = data.getStringExtra("nickname");
					nickView.setText(nickname);
					break;
				}
				case 1003: {
					// Rebuilds the same file URI the camera was told to write to, using the saved
					// photoFileName.
					Uri uri = Uri.fromFile(new File(AppConfig.PHOTO_DIR + photoFileName));
					cropImage(uri);
					break;
				}
				case 1004: {
					Uri uri = data.getData();
					cropImage(uri);
					break;
				}
				case 1005: {
					Bundle extras = data.getExtras();
					Bitmap bmp = (Bitmap) extras.getParcelable("data");

					// The upload gets a fresh timestamp name, separate from the camera file name.
					new UploadAvatarTask().execute(uploadUrl, createPhotoFileName(), bmp);

					break;
				}
			}
		}
	}

	public void sexOnClick(View view) {
		final Dialog dialog = new CommonDialog.Builder(this).create();
		dialog.show();

		View popView = LayoutInflater.from(this).inflate(R.layout.ivp_common_list_popview, null);

		ListView list = (ListView) popView.findViewById(R.id.list);
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(this, R.layout.ivp_common_list_checkedtext_item, sexNames);

		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();

				// Choosing the gender already in effect sends no request.
				if (gender != (position + 1)) {
					newGender = position + 1;

					requestSexUpdate();
				}
			}
		});

		list.setAdapter(adapter);

		// Pre-checks the current gender's row. With gender 0 the index is -1, so no row is
		// checked.
		list.setItemChecked(gender - 1, true);

		dialog.setContentView(popView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_avatar: {
				avatarOnClick(v);
				break;
			}
			case R.id.ll_nick: {
				nickOnClick(v);
				break;
			}
			case R.id.ll_sex: {
				sexOnClick(v);
				break;
			}
			case R.id.ll_bind_mobile: {
				// Binding opens only while no number is bound; otherwise a toast says one is
				// already bound.
				if (!mobileNo.equalsIgnoreCase("")) {
					showToast(R.string.imi_modify_profile_binded);
				} else {
					Intent intent = new Intent(activity, IvpBindMobileActivity.class);
					intent.putExtra("mobile", mobileNo);
					startActivityForResult(intent, 2334);
				}
				break;
			}
			default:
				break;
		}
	}
}
