/*
 * Lets the logged-in user change their own nickname on the server, with a confirmation step before
 * the request. The done menu item calls submitNick, which enforces the byte-length minimum and
 * opens the dialog. The dialog's positive button runs requestNickChange, whose HTTP callbacks post
 * a Message to handler. For what 0, handler shows a network-error toast. For what 1, it parses the
 * response code, and on success it returns the nickname, records today's date for the user in
 * PrefsStore and closes the screen. onResume closes the screen whenever no user is logged in.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.NickLengthWatcher;
import com.welvidor.natives.zcommon.util.PrefsStore;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class IvpEditNickActivity extends TitleBarActivity {
	private ClearEditText nickEdit;
	private TextView lengthText;
	private String nickname;
	public void submitNick() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nickEdit.getWindowToken(), 0);

		nickname = nickEdit.getText().toString().trim();
		// Counts encoded bytes in the platform default charset, UTF-8 on Android. So "abc" (3
		// bytes) is rejected, while two Chinese characters (6 bytes) pass.
		if (nickname.getBytes().length < 4) {
			showToast(getString(R.string.toast_edit_nick_length_min));
		} else {
			showConfirmDialog();
		}
	}
	public void showConfirmDialog() {
		new CommonDialog.Builder(IvpEditNickActivity.this)
				.setTitle(getString(R.string.imi_const_tip_tip))
				.setMessage(getString(R.string.imi_edit_nick_once_day))
				.setPositiveButton(R.string.imi_edit_nick_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The request is sent before the dialog is dismissed. The negative
								// button only dismisses, leaving the edit screen open with its
								// text.
								requestNickChange();
								dialog.dismiss();
							}
						})
				.setNegativeButton(R.string.imi_edit_nick_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_activity_edit_nick);
		setTitle(R.string.imi_edit_nick_title);
		nickEdit =(ClearEditText)findViewById(R.id.et_nick);
		lengthText = (TextView)findViewById(R.id.tv_len);

		String nick=getIntent().getStringExtra("nickname");
		nickEdit.setLongClickable(false);

		// 昵称的字符长度监听
		NickLengthWatcher nickWatcher = new NickLengthWatcher(nickEdit, null);
		nickWatcher.setMaxLength(20);
		nickWatcher.setLengthView(lengthText);
		nickEdit.addTextChangedListener(nickWatcher);

		nickEdit.setText(nick); // 还原
		// Selects the whole restored nickname so typing replaces it. The "nickname" extra must be
		// present, because its length is read here without a null check.
		nickEdit.setSelection(0, nick.length());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.done_actionbar, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_done) {
			submitNick();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.getInstance(this).userId <= 0) { // 未登录时关闭页面
			finish();
			return;
		}
	}

	private void requestNickChange() {
		final Boolean boolTag = true;
		JSONObject object = ApiParams.buildUpdateParams(
                AppConfig.getInstance(this).userId, (Object) nickname, 0);
		HttpClient.getInstance(this).setShowLoading(Boolean.valueOf(boolTag))
				.request(ApiParams.getUrl(1008),
						object.toString(), new HttpClient.HttpCallback() {

							@Override
							public int onFailure() {
								// Failures go through handler as what 0, so the network-error
								// toast is shown on handler's thread, the main thread on which the
								// activity created it.
								Message msg = new Message();
								msg.what = 0;
								handler.sendMessage(msg);
								return super.onFailure();
							}

							@Override
							public void onSuccess(JSONObject object) {
								// The response is turned back into a string and parsed again in
								// handler, which reads only its code and message.
								String result = object.toString();
								Message msg = new Message();
								if (TextUtils.isEmpty(result)) {
									msg.what = 0;
								} else {
									msg.what = 1;
									msg.obj = result;
								}
								handler.sendMessage(msg);
							}

							@Override
							public void onSessionInvalid(JSONObject object) {
								// HttpClient's session-invalid path and a 401 or 10032 code in
								// handler both end in handleSessionInvalid.
								super.onSessionInvalid(object);
								handleSessionInvalid();
							}

						});
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showToast(getString(R.string.toast_common_net_error));
				break;
			case 1:
				String result = (String) msg.obj;
				Logger.debug("IvpModifyProfileActivity", "result = " + result);
				try {
					JSONObject object = new JSONObject(result);
					String code = object.getString("code");
					if (code.equals("200")) {
						Intent intent = new Intent();
						intent.putExtra("nickname", nickname);
						setResult(RESULT_OK, intent);
						
						//记录修改时间
						int userId = AppConfig.getInstance(IvpEditNickActivity.this).userId;
						Calendar cal=Calendar.getInstance();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
						String today = sdf.format(cal.getTime());
						PrefsStore.saveString("lastEditNick-" + userId,
								today, IvpEditNickActivity.this);
						finish();
					} else if (code.equals("501") || code.equals("701")) {
						showToast(getString(R.string.toast_common_server_error));
					} else if (code.equals("401") || code.equals("10032")) {
						showToast(getString(R.string.toast_common_session_error));
						handleSessionInvalid();
					} else {
						// If the response has no "message" field, getString throws and the catch
						// below only prints the trace, so no toast appears.
						showToast(object.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
}
