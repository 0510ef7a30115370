/*
 * Lets the user edit a nickname passed in the "nickname" extra and hands the trimmed text back to
 * the caller through setResult, with no network call. onCreate restores the text and picks the
 * title from the "title" extra. The done menu item runs submitNick, which checks the byte length
 * and then lets returnResult close the screen. onResume closes the screen whenever no user is
 * logged in.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.NickLengthWatcher;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class IvpCardNickEditActivity extends TitleBarActivity{
	private ClearEditText nickEdit;
	private TextView lengthText;
	private String nickname;
	private int titleType;
	public void submitNick() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nickEdit.getWindowToken(), 0);

		nickname = nickEdit.getText().toString().trim();
		// Length is counted in encoded bytes, not characters, using the platform default charset
		// (UTF-8 on Android). So "abc" is 3 bytes and is rejected, while two Chinese characters
		// take 6 bytes and pass.
		if (nickname.getBytes().length < 4) {
			showToast(getString(R.string.toast_edit_nick_length_min));
		} else {
			returnResult();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_activity_edit_nick);
		nickEdit =(ClearEditText)findViewById(R.id.et_nick);
		lengthText = (TextView)findViewById(R.id.tv_len);

		String nick=getIntent().getStringExtra("nickname");
		// Title type 0 shows the own-nickname title, and so does a missing extra, since 0 is the
		// default. Any other value shows the friend-nickname title, and the same value is echoed
		// back in returnResult.
		titleType = getIntent().getIntExtra("title", 0);
		if(titleType == 0){
			setTitle(R.string.tv_card_my_nick);
		}else{
			setTitle(R.string.tv_card_friends_nick);
		}
		nickEdit.setLongClickable(false);

		// 昵称的字符长度监听
		NickLengthWatcher nickWatcher = new NickLengthWatcher(nickEdit, null);
		// The watcher gets a limit of 20 and the view that shows the count. It is registered
		// before setText so the restored nickname also passes through it.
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

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showToast(getString(R.string.toast_common_net_error));
				break;
			case 1:
				String result = (String) msg.obj;
				Logger.debug("IvpCardNickEditActivity", "result = " + result);
				try {
					JSONObject object = new JSONObject(result);
					String code = object.getString("code");
					if (code.equals("200")) {
						Intent intent = new Intent();
						intent.putExtra("nickname", nickname);
						setResult(RESULT_OK, intent);
						finish();
					} else if (code.equals("501") || code.equals("701")) {
						showToast(getString(R.string.toast_common_server_error));
					} else if (code.equals("401") || code.equals("10032")) {
						showToast(getString(R.string.toast_common_session_error));
						reLogin();
					} else {
						showToast(object.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("nickname", nickname);
		// Returning the title type lets the caller tell which nickname the result belongs to.
		intent.putExtra("title", titleType);
		setResult(RESULT_OK, intent);
		finish();
	}
}
