/*
 * Edits the nickname passed in the "nickname" extra. Length is capped at 20 by a LengthTextWatcher
 * that also drives a counter. The Done menu item hides the keyboard, trims the text and asks for
 * confirmation once the name is long enough. Confirming posts request 1008 with a loading
 * indicator. On success it returns the nickname as RESULT_OK, records today's date under
 * "lastEditNick-<uid>", updates the stored nickname and finishes.
 */
package com.welvidor.natives.ivp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.widget.ClearEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import base.BaseActivity;
import http.HttpClient;
import io.reactivex.disposables.Disposable;
import request.ApiRequest;
import params.ApiParams;
import store.PasswordStore;
import observer.ApiObserver;
import watcher.LengthTextWatcher;
import keyboard.KeyboardUtils;
import util.PreferenceUtils;
import alert.CommonDialog;

/**
 * 修改昵称页面
 */
public class IvpEditNickActivity extends BaseActivity {

    public ClearEditText nickEditText;

    public String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.ivp_common_activity_edit_nick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nickEditText = findViewById(R.id.et_nick);
        KeyboardUtils.bindHideKeyboard(nickEditText);
        TextView tvLen = (TextView) findViewById(R.id.tv_len);
        String nick = getIntent().getStringExtra("nickname");
        // Long-press is disabled, so text cannot be pasted in through the long-click menu.
        nickEditText.setLongClickable(false);
        LengthTextWatcher lengthTextWatcher = new LengthTextWatcher(nickEditText, null);
        lengthTextWatcher.setMaxLength(20);
        lengthTextWatcher.bindCounter(tvLen);
        nickEditText.addTextChangedListener(lengthTextWatcher);
        // The watcher is attached before the text is set, so the initial nickname goes through it
        // and the counter reflects it; the whole name is then selected for easy replacement.
        nickEditText.setText(nick);
        nickEditText.setSelection(0, nick.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_done) {
            onDoneClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the screen closes as soon as no user id above 0 is
        // available.
        if (getUid() <= 0) {
            finish();
        }
    }

    public void onDoneClicked() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(nickEditText.getWindowToken(), 0);

        nickname = nickEditText.getText().toString().trim();
        // The minimum is counted in bytes of the platform default charset (UTF-8 on Android), not
        // characters. For example, "abc" is 3 bytes and is rejected, while two CJK characters are
        // 6 bytes and pass.
        if (nickname.getBytes().length < 4) {
            showToast(getString(R.string.imi_toast_edit_nick_length_min));
        } else {
            showEditNickConfirmDialog();
        }
    }

    public final void updateNick() {
        HashMap<String, Object> params = ApiParams.updateNick(getUid(), nickname, 0);
        // doOnSubscribe shows the loading indicator, and doFinally hides it after success, error
        // or disposal on destroy.
        HttpClient.getInstance().execute(ApiRequest.<JSONObject>post(params, 1008)
                .doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::hideLoading)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject data) {
                        Intent intent = new Intent();
                        intent.putExtra("nickname", nickname);
                        setResult(Activity.RESULT_OK, intent);

                        int uid = getUid();

                        Calendar cal = Calendar.getInstance();
                        // The date is stored as yyyy-MM-dd, keyed per user id.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String dateStr = format.format(cal.getTime());
                        PreferenceUtils.put("lastEditNick-" + uid, dateStr);
                        // 更新缓存里面的昵称
                        PasswordStore.saveNickname(nickname);
                        finish();
                    }
                });
    }

    public void showEditNickConfirmDialog() {

        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.imi_const_tip_tip))
                .setMessage(getString(R.string.imi_edit_nick_once_day))
                .setPositiveButton(R.string.imi_edit_nick_yes, this::confirmEditNick)
                .setNegativeButton(R.string.imi_edit_nick_no, (dialog, which) -> dialog.dismiss())
                .create()
                .show();

    }

    /**
     * Starts the request and then closes the confirmation dialog; the result arrives
     * asynchronously in updateNick's observer.
     */
    private void confirmEditNick(DialogInterface dialog, int which) {
        updateNick();
        dialog.dismiss();
    }

    /**
     * Declared with throws Exception to match the RxJava callback that doOnSubscribe accepts.
     */
    private void onSubscribeStart(Disposable disposable) throws Exception {
        showLoading();
    }
}
