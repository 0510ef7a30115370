/*
 * Runs a weekly song task screen: it fetches the task from the server, shows the requirements and
 * the review state of any earlier submission, lets the user record a clip by holding a panel, and
 * uploads that clip. onCreate creates the recorder, sends the task request, binds the views in
 * initViews and sets the local cache path for downloaded audio. The touch listener starts
 * recording on press and stops it on release, while a Chronometer counts down the 25-second limit.
 * The clip's file name and length are kept in fields that uploadAudio and the play handlers read
 * later. The upload runs on a worker thread and hands its reply to messageHandler, which updates
 * the views on the main thread.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.chatroom.ChatDialogs;
import com.welvidor.natives.zcommon.ui.VoicePopup;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.FileDownloader;
import com.welvidor.natives.zcommon.util.FileHelper;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.HttpUploader;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.PrefsStore;

import java.io.File;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two play rows, the upload and delete buttons and the example
 * row; onClick tells them apart by view id.
 */
public class IvpWeekSongActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate before any other setup, and used wherever a Context is
     * needed, including inside the anonymous callbacks.
     */
    private Context context;

    // 录音模块
    private FileHelper recorder;
    /**
     * Set when a press starts recording and reset to null on release; a null value on release
     * means no recording was started, for instance because storage was missing.
     */
    private Date recordStartTime = null;
    private Chronometer countdownTimer;
    /**
     * Seconds left in the current take; startCountdown resets it to countdownSeconds and each
     * Chronometer tick lowers it by one. On release it shows whether the timer has already stopped
     * the recorder.
     */
    private long countdownLeft;
    /**
     * Upper limit for one take, in seconds.
     */
    private int countdownSeconds = 25;
    /**
     * Whole seconds of the latest take, found by integer division, so 1.9 s becomes 1 and 0.8 s
     * becomes 0. It stays 0 until a take is finished; onClick uses a positive value to play the
     * local take instead of the server copy.
     */
    private int recordedSeconds = 0;
    private LinearLayout indicatorWindow;
    /**
     * Local recording name returned by recorder.setRecording(false); uploadAudio refuses an empty
     * value or "none".
     */
    private String audioFileName = "";
    /**
     * Address of the audio already on the server, filled from the task reply; empty means nothing
     * has been submitted.
     */
    private String userAudioUrl = "";

    // UI
    private RelativeLayout voiceLayout, audioDesc0, audioDesc1;
    private LinearLayout taskDes, checkExample, auditLayout, auditSuccessLayout;
    // 隐藏/显示录音
    private LinearLayout recordHandle;
    private TextView recordDescOne, recordDesc;
    private TextView recordSeconds1, recordDescSeconds;
    private TextView recordDate1, recordDescDate;
    private TextView recordCheck;
    private FrameLayout recordParent, recordPanel, recordPreview;
    // 任务描写内容
    private TextView taskLine1, taskLine2, taskLine3, taskLine4, taskLine5, taskLine6, taskLine7,
            taskLine8, taskLine9, taskLine10;
    /**
     * Requirement strings from the task reply; null until that reply arrives, and
     * setTalkLinesVisible reads its length for the task layout.
     */
    private JSONArray taskReq;
    private String exampleText, exampleAudioUrl;
    /**
     * auditFailReason is appended to the fail message when taskStatus is 3; optString gives an
     * empty string when the key is absent.
     */
    private String subject, auditFailReason;
    /**
     * taskStatus decides what loadTaskData shows: 0 opens the record panel, 1 shows the audit
     * text, 2 the success text with a link, and 3 the fail text while reopening recording. optInt
     * gives 0 when the key is absent. userAudioTime is the server clip's length in seconds.
     */
    private int taskStatus, userAudioTime;
    private Button uploadButton, deleteButton;
    private TextView recordStatus, auditTitle, auditSuccessTitle, auditSuccessOne;
    private ImageView hostAvatar;
    /**
     * Length of the fail prefix plus auditFailReason, computed in the status 3 branch before the
     * fail text is built; buildStatusSpan ends its colour span with it.
     */
    private int failTextLength;

    public static boolean sRecordingEnabled = false;

    private boolean enabled = true;
    /**
     * Local file that the server audio is downloaded to; createUploadFilePath sets it, and it
     * stays empty when no external files directory exists.
     */
    private String uploadedSongPath = "";

    /**
     * Runs when a download started by playSong finishes and plays the file at uploadedSongPath,
     * which is the only path this class passes to playSong.
     */
    FileDownloader.DownloadListener uploadCallback = new FileDownloader.DownloadListener() {
        @Override
        public void onComplete() {
            Logger.info("IvpWeekSongActivity", "263 mUploadedSongPath =: "+uploadedSongPath);
            // An empty path means createUploadFilePath found no external files directory, so there
            // is nothing to play.
            if (!uploadedSongPath.equalsIgnoreCase("")) {
                recorder.play(uploadedSongPath, userAudioTime);
            }
        }
    };

    // 创建spannablestring对象
    private SpannableString createLinkText(String text, int begin, int end) {
        // 定义超链接跳转对象
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IvpWeekSongActivity.this, IvpMyRecordingsActivity.class);
                startActivity(intent);
            }
        };

        // The listener opens IvpMyRecordingsActivity. It is wrapped in a ClickListenerSpan and
        // handed to buildStatusSpan, which attaches it only when taskStatus is 2.
        return buildStatusSpan(text, begin, end, new ClickListenerSpan(clickListener));
    }

    // 创建链接字符串
    private SpannableString buildStatusSpan(String text, int begin, int end,
            View.OnClickListener listener) {
        // Styling depends on taskStatus, not on the text: status 2 colours fixed ranges and
        // attaches the listener span, status 3 colours only the reason part, and any other status
        // returns the text unstyled.
        SpannableString str = new SpannableString(text);

        if (taskStatus == 2) { // 状态成功
            // setSpan throws IndexOutOfBoundsException if an end passes the text length, so the
            // status 2 text must be at least 40 characters long; characters 16 to 23 turn red and
            // 36 to 40 turn blue.
            str.setSpan(new ForegroundColorSpan(0xffff0000), 16, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(0xff0000ff), 36, 40,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link covers begin to end; the status 2 caller passes 36 and 40, the same range
            // as the blue colour.
            str.setSpan(new ClickListenerSpan(listener), begin, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (taskStatus == 3) { // 任务失败
            // The full fail text is rebuilt here only to learn whether it ends in a separator; the
            // text passed in is not inspected.
            String temp = context.getResources().getString(
                    R.string.ivp_common_song_task_check_fail)
                    + auditFailReason;
            // Swapping hyphens for 、 keeps the length unchanged because one character replaces
            // one, so failTextLength still matches the swapped text.
            int count = countSeparators(temp.replaceAll("-", "、"));
            String temp2 = temp.replaceAll("-", "、");
            // When the caller has trimmed a trailing 、, the text is one character shorter, so the
            // red span from the fixed offset 23 stops at failTextLength - 1 to stay inside it.
            // Example: a 25-character prefix and the reason "a-b-" give failTextLength 29; the
            // swapped text ends in 、, so the span is 23 to 28.
            if (count > 0 && temp2.endsWith("、")) {
                str.setSpan(new ForegroundColorSpan(0xffff0000), 23, failTextLength - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                str.setSpan(new ForegroundColorSpan(0xffff0000), 23, failTextLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return str;
    }

    // 加载图片
    private void loadImage(ImageView avatar, String url) {
        displayImage(avatar, url, true);
    }

    // 任务描写
    private void setTalkLinesVisible(LinearLayout parent, int fromId, int lines) {
        // Each layout passed here holds the same eleven ids, a title row and ten lines, and
        // findViewById on the parent finds that layout's own copy. Every row is hidden first.
        int[] ids = new int[] {
                R.id.talk_txt_title, R.id.talk_txt_one, R.id.talk_txt_two, R.id.talk_txt_three,
                R.id.talk_txt_four, R.id.talk_txt_five, R.id.talk_txt_six, R.id.talk_txt_seven,
                R.id.talk_txt_eight, R.id.talk_txt_nine, R.id.talk_txt_ten
        };
        TextView[] lineTxts = new TextView[ids.length];
        for (int i = 0; i < lineTxts.length; i++) {
            lineTxts[i] = (TextView)parent.findViewById(ids[i]);
            lineTxts[i].setVisibility(View.GONE);
        }

        // Reference comparison: only the task layout shows requirement rows, the title plus one
        // row per taskReq entry, so 3 entries show indices 0 to 3. taskReq must already be loaded
        // and hold at most ten entries, or the index runs past the eleven rows.
        if (parent == taskDes) {
            for (int i = 0; i < taskReq.length() + 1; i++) {
                lineTxts[i].setVisibility(View.VISIBLE);
            }
        } else {
            // Other layouts show only their title row.
            for (int i = 0; i < lineTxts.length; i++) {
                if (i == 0) {
                    lineTxts[i].setVisibility(View.VISIBLE);
                } else {
                    lineTxts[i].setVisibility(View.GONE);
                }
            }
        }
    }

    // 消息处理
    private Handler messageHandler = new Handler() {
        // Created as an activity field, so the handler runs on the main thread and may touch
        // views. arg1 2 marks an upload reply; what 0 means the uploader returned nothing, and
        // what 1 carries the reply string in obj.
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 2:
                    switch (msg.what) {
                        case 0:
                            showToast(getString(R.string.toast_common_net_error));
                            break;
                        case 1:
                            String result = (String)msg.obj;
                            handleUploadResult(result);
                            break;
                    }
                    break;
            }
        }
    };

    // 上传完成后处理
    private void handleUploadResult(String s) {
        // The strings "1", "2" and "3" are treated as uploader failure results, not as server
        // JSON, and are only logged.
        if ((s.equals("1")) || (s.equals("2")) || (s.equals("3"))) {
            Logger.warn("IvpWeekSongActivity", "upload error! = " + s);
        } else {
            try {
                JSONObject json = new JSONObject(s);
                // The code arrives as a string and is parsed to an int for the switch.
                int code = Integer.parseInt(json.getString("code"));
                switch (code) {
                    // 701 and 501 both show the server error toast.
                    case 701:
                    case 501:
                        showToast(getString(R.string.toast_common_server_error));
                        break;
                    // 401 shows the session toast and then calls reLogin.
                    case 401:
                        showToast(getString(R.string.toast_common_session_error));
                        reLogin();
                        break;
                    // On success the screen switches to the submitted state, the same layout
                    // loadTaskData builds for taskStatus 1: the preview with the check label
                    // shown, and the record handle and record panel hidden.
                    case 200:
                        showToast(R.string.imi_song_upload_success);

                        recordPreview.setVisibility(View.VISIBLE);
                        recordCheck.setVisibility(View.VISIBLE);
                        recordHandle.setVisibility(View.INVISIBLE);
                        recordPanel.setVisibility(View.INVISIBLE);

                        // 录制时间 + 主播头像
                        String fmt = AppUtils.getCurrentDate();
                        // On later visits loadTaskData shows this saved date, not a server field.
                        PrefsStore.putString("songDate", fmt, context);

                        voiceLayout.setVisibility(View.VISIBLE);
                        auditSuccessLayout.setVisibility(View.VISIBLE);
                        setTalkLinesVisible(auditSuccessLayout, 0, 8);
                        auditSuccessTitle.setText(context.getResources().getString(
                                R.string.ivp_common_song_task_check_audit));

                        recordDescOne.setText(subject);
                        recordDate1.setText(fmt);
                        // Shows the local take's length, for example 12", not the server's
                        // userAudioTime.
                        recordSeconds1.setText(recordedSeconds + "\"");

                        String avatar = AppConfig.getInstance(IvpWeekSongActivity.this).avatarUrl;

                        loadImage(hostAvatar, avatar);
                        break;
                    default:
                        // Any other code shows the server's message text; a missing message key
                        // throws JSONException, which the catch below handles.
                        String message = json.getString("message");
                        showToast(message);
                        break;
                }
            } catch (JSONException e) {
                Logger.warn("IvpWeekSongActivity", "[notifyUploadImage] json exception!");
                e.printStackTrace();
            }
        }
    }

    // 获取逗号个数
    private int countSeparators(String temp2) {
        // Counts the 、 characters, so "x、y、" gives 2. Callers swap hyphens for 、 first, so hyphens
        // in the reason are counted too.
        int len = temp2.length();
        int count = 0;
        for (int i = 0; i < len; i++) {
            if (temp2.charAt(i) == '、') {
                count++;
            }
        }
        return count;
    }

    // 定义超链接类

    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        /**
         * The wrapped listener that receives every click on the span.
         */
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // ClickableSpan calls this with the TextView that was tapped, and that view is passed
            // on. The TextView needs LinkMovementMethod for the tap to reach the span.
            listener.onClick(v);
        }
    }

    // UI
    private void initViews() {
        // 任务描述UI
        taskDes = (LinearLayout)findViewById(R.id.talk_task_des);
        // 试听案例
        checkExample = (LinearLayout)findViewById(R.id.talk_check_example);
        // Tapping the example row opens the example audio popup through onClick.
        checkExample.setOnClickListener(this);
        // 录音界面
        voiceLayout = (RelativeLayout)findViewById(R.id.talk_voice);
        auditLayout = (LinearLayout)findViewById(R.id.talk_audit);
        auditSuccessLayout = (LinearLayout)findViewById(R.id.talk_audit_success);
        // The views below are looked up inside voiceLayout, the panel that shows the submitted
        // clip with the user's avatar.
        hostAvatar = (ImageView)voiceLayout.findViewById(R.id.iv_host_avatar);
        recordDescOne = (TextView)voiceLayout.findViewById(R.id.tv_record_desc_1);
        recordSeconds1 = (TextView)voiceLayout.findViewById(R.id.tv_record_desc_seconds_1);
        recordDate1 = (TextView)voiceLayout.findViewById(R.id.tv_record_desc_date_1);
        audioDesc1 = (RelativeLayout)voiceLayout.findViewById(R.id.rl_audio_desc1);
        // This row plays either the local take or the server clip; onClick decides which.
        audioDesc1.setOnClickListener(this);
        // Hidden until a submission exists, either from the task reply or from a successful
        // upload.
        voiceLayout.setVisibility(View.INVISIBLE);

        // 任务描述 内容
        ((TextView)taskDes.findViewById(R.id.talk_txt_title)).setText(context.getResources()
                .getString(R.string.ivp_common_song_task_description));
        // Ten requirement lines; loadTaskData fills them in order and setTalkLinesVisible decides
        // how many are shown.
        taskLine1 = (TextView)taskDes.findViewById(R.id.talk_txt_one);
        taskLine2 = (TextView)taskDes.findViewById(R.id.talk_txt_two);
        taskLine3 = (TextView)taskDes.findViewById(R.id.talk_txt_three);
        taskLine4 = (TextView)taskDes.findViewById(R.id.talk_txt_four);
        taskLine5 = (TextView)taskDes.findViewById(R.id.talk_txt_five);
        taskLine6 = (TextView)taskDes.findViewById(R.id.talk_txt_six);
        taskLine7 = (TextView)taskDes.findViewById(R.id.talk_txt_seven);
        taskLine8 = (TextView)taskDes.findViewById(R.id.talk_txt_eight);
        taskLine9 = (TextView)taskDes.findViewById(R.id.talk_txt_nine);
        taskLine10 = (TextView)taskDes.findViewById(R.id.talk_txt_ten);

        // 试听案例 内容
        TextView testExample = (TextView)checkExample.findViewById(R.id.talk_txt_title);
        // Each of these layouts reuses the same title id, so the lookups are made per layout.
        auditTitle = (TextView)auditLayout.findViewById(R.id.talk_txt_title);
        auditSuccessTitle = (TextView)auditSuccessLayout.findViewById(R.id.talk_txt_title);
        auditSuccessOne = (TextView)auditSuccessLayout.findViewById(R.id.talk_txt_one);

        // The example layout shows only its title row.
        setTalkLinesVisible(checkExample, 0, 8);

        // delete
        deleteButton = (Button)findViewById(R.id.btn_song_delete);
        deleteButton.setOnClickListener(this);
        // upload
        uploadButton = (Button)findViewById(R.id.btn_song_upload);
        uploadButton.setOnClickListener(this);

        // 倒计时
        indicatorWindow = (LinearLayout)findViewById(R.id.ll_indicator_window);
        // The Chronometer inside the indicator window serves as a once-a-second ticker for the
        // countdown text, not as a clock.
        countdownTimer = (Chronometer)indicatorWindow.findViewById(R.id.cm_timedown);

        // 主播回答模块
        audioDesc0 = (RelativeLayout)findViewById(R.id.rl_audio_desc0);
        // This row plays the take shown in the record preview.
        audioDesc0.setOnClickListener(this);
        recordDesc = (TextView)audioDesc0.findViewById(R.id.tv_record_desc);
        recordDescSeconds = (TextView)audioDesc0.findViewById(R.id.tv_record_desc_seconds);
        recordDescDate = (TextView)audioDesc0.findViewById(R.id.tv_record_desc_date);

        recordParent = (FrameLayout)findViewById(R.id.fl_record_parent);
        recordPreview = (FrameLayout)findViewById(R.id.fl_record_preview);
        recordPanel = (FrameLayout)findViewById(R.id.fl_record);
        recordHandle = (LinearLayout)findViewById(R.id.ll_record_handle);
        recordCheck = (TextView)findViewById(R.id.tv_record_check);
        recordStatus = (TextView)findViewById(R.id.tv_record_status);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context
                .getResources().getString(R.string.ivp_common_song_task_check_example));
        // Colours the first four characters of the example heading with the week-song font colour.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(
                        R.color.ivp_common_weeksong_font)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE/* 包括头,不包括尾 */);
        // setFlags replaces the paint's whole flag set with the underline bit; it does not add the
        // bit to the flags already there.
        testExample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        testExample.setText(spannableStringBuilder);

        // The record touch listener uses recordPanel, recordStatus and indicatorWindow, so it is
        // installed after all the lookups.
        handleRecordTouchEvent();
    }

    // 开始倒计时
    private void startCountdown() {
        // Each take starts again from the full limit.
        countdownLeft = countdownSeconds;

        // Replaces the listener set for an earlier take.
        countdownTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                // The tick that finds zero ends the take by itself, so with 25 seconds the stop
                // comes on the tick after the count shows 0. The release handler then sees
                // countdownLeft at 0 and does not stop the recorder a second time.
                if (countdownLeft <= 0) {
                    showToast(R.string.ivp_common_song_record_over);
                    countdownTimer.stop();
                    indicatorWindow.setVisibility(View.GONE);
                    // Integer division turns elapsed milliseconds into whole seconds.
                    recordedSeconds = (int)((new Date().getTime() - recordStartTime.getTime()) / 1000);
                    // setRecording(false) returns the take's file name, which is kept for playback
                    // and upload.
                    audioFileName = recorder.setRecording(false);
                    recorder.stopRecording();
                } else {
                    countdownLeft--;
                    countdownTimer.setText(String.valueOf(countdownLeft));
                }
            }
        });
    }

    // 处理录音事件
    private void handleRecordTouchEvent() {
        try {
            recordPanel.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent ev) {
                    // A press starts a take and a release ends it; returning false at the end also
                    // leaves each event to the view's own handling.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        // 开始录音
                        recordStatus.setText(R.string.ivp_common_song_release_over);
                        // Without the external storage directory no take starts and
                        // recordStartTime stays null, which the release branch checks.
                        if (!Environment.getExternalStorageDirectory().exists()) {
                            showToast(R.string.ivp_common_song_no_sdcard);
                        } else {
                            Logger.info("IvpWeekSongActivity", "199 start recording!! ");
                            recorder.setRecording(true);

                            recorder.startRecording();
                            // The start time is taken once recording has begun and is the base for
                            // recordedSeconds.
                            recordStartTime = new Date();
                            indicatorWindow.setVisibility(View.VISIBLE);
                            // startCountdown resets the count and sets the tick listener before
                            // the Chronometer is started.
                            startCountdown();
                            countdownTimer.start();
                        }
                    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                        recordStatus.setText(R.string.ivp_common_song_press_record);
                        // The timer is stopped and the indicator hidden on every release, even
                        // when the timer has already done so.
                        countdownTimer.stop();
                        indicatorWindow.setVisibility(View.GONE);

                        // No take was started, so there is nothing to stop or show.
                        if (recordStartTime == null) {
                            return false;
                        }
                        // A positive count means the timer has not stopped the recorder yet, so it
                        // is stopped here; at zero the tick handler has already done it.
                        if (countdownLeft > 0) {
                            recordedSeconds = (int)((new Date().getTime() - recordStartTime.getTime()) / 1000);
                            audioFileName = recorder.setRecording(false);
                            recorder.stopRecording();
                        }
                        // Cleared so that a later release without a fresh press returns early.
                        recordStartTime = null;
                        // Example: a release after 800 ms gives 0 seconds and only shows the
                        // too-short prompt, and the preview stays hidden.
                        if (recordedSeconds < 1) {
                            showToast(R.string.ivp_common_song_record_prompt);
                        } else {

                            recordPanel.setVisibility(View.INVISIBLE);
                            recordPreview.setVisibility(View.VISIBLE);
                            recordDesc.setText(subject);
                            recordDescDate.setText(AppUtils.getCurrentDate());
                            recordDescSeconds.setText(recordedSeconds + "\"");
                            // The file name is also saved under songFileName in PrefsStore.
                            PrefsStore.putString("songFileName", audioFileName,
                                    IvpWeekSongActivity.this.context);
                            recordPreview.setVisibility(View.VISIBLE);
                            // Shows the record handle and hides the check label, which marks a
                            // submitted clip.
                            recordHandle.setVisibility(View.VISIBLE);
                            recordCheck.setVisibility(View.GONE);
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Logger.error("IvpWeekSongActivity", e.getMessage());
        }
    }

    // 上传录音
    private void uploadAudio() {
        // Nothing is sent unless a take exists; the name "none" is refused as well.
        if ((audioFileName == null) || (audioFileName.equals("")) || (audioFileName.equals("none"))) {
            return;
        }
        // The upload runs on its own thread, which keeps the network call off the main thread;
        // results come back through messageHandler.
        new Thread(new Runnable() {
            public void run() {
                // type=7 and playtime go with the file; playtime is the length in whole seconds
                // of the last recording.
                String bgUrl = AppConfig.uploadUrl + "?type=7&userId="
                        + AppConfig.getInstance(IvpWeekSongActivity.this).userId + "&sessionId="
                        + AppConfig.getInstance(IvpWeekSongActivity.this).sessionId + "&playtime="
                        + String.valueOf(recordedSeconds) + "&requeststamp=" + ApiParams.getRequestStamp();

                // the full URL carries the session id, so only the base address is logged
                Logger.info("IvpWeekSongActivity", "000 uploadAudio mBgUrl: " + AppConfig.uploadUrl);
                Logger.info("IvpWeekSongActivity", "000 uploadAudio,mAudioFileName: " + audioFileName);

                // The session id goes both in the query string and as the uploader's own argument.
                String response2 = HttpUploader.upload(bgUrl, audioFileName,
                        AppConfig.getInstance(context).sessionId);
                Logger.info("IvpWeekSongActivity", "000 uploadAudio result: " + response2);
                Message message = new Message();
                message.arg1 = 2;
                // A null or empty reply becomes what 0, the network error toast; any other reply
                // is passed on as what 1 to handleUploadResult.
                if ((response2 == null) || (response2.equals(""))) {
                    message.what = 0;
                    messageHandler.sendMessage(message);
                } else {
                    message.what = 1;
                    message.obj = response2;
                    messageHandler.sendMessage(message);
                }
            }
        }).start();
    }

    private void loadTaskData() {
        // The subject comes from the launching Intent and becomes the title of every clip row. The
        // reply handler below writes to views that initViews assigns, so it relies on the reply
        // arriving after initViews has run in onCreate.
        subject = getIntent().getStringExtra("subject");
        JSONObject params = ApiParams.buildUserParams(AppConfig.getInstance(context).userId + "");
        HttpClient.getInstance(this).post(ApiParams.getUrl(2129), params.toString(),
                new HttpClient.HttpCallback() {

                    @Override
                    public int getTimeout() {
                        return super.getTimeout();
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            String code = result.getString("code");

                            // Only a 200 code updates the screen; any other code leaves it as
                            // initViews set it.
                            if (code.equals("200")) {
                                JSONObject data = result.getJSONObject("data");
                                taskReq = data.getJSONArray("taskReq");

                                // Requirement i goes to line i+1 with its number in front, so a
                                // first entry x becomes 1.x; entries after the tenth get no line.
                                String[] taskText = new String[taskReq.length()];
                                for (int i = 0; i < taskReq.length(); i++) {
                                    taskText[i] = taskReq.getString(i);
                                    if (i == 0) {
                                        taskLine1.setText("1." + taskText[0]);
                                    }
                                    if (i == 1) {
                                        taskLine2.setText("2." + taskText[1]);
                                    }
                                    if (i == 2) {
                                        taskLine3.setText("3." + taskText[2]);
                                    }
                                    if (i == 3) {
                                        taskLine4.setText("4." + taskText[3]);
                                    }
                                    if (i == 4) {
                                        taskLine5.setText("5." + taskText[4]);
                                    }
                                    if (i == 5) {
                                        taskLine6.setText("6." + taskText[5]);
                                    }
                                    if (i == 6) {
                                        taskLine7.setText("7." + taskText[6]);
                                    }
                                    if (i == 7) {
                                        taskLine8.setText("8." + taskText[7]);
                                    }
                                    if (i == 8) {
                                        taskLine9.setText("9." + taskText[8]);
                                    }
                                    if (i == 9) {
                                        taskLine10.setText("10." + taskText[9]);
                                    }
                                }
                                // getString throws when exampleText or exampleAudioUrl is missing,
                                // which sends this handler to the catch below before the status is
                                // applied. The later fields use opt calls and fall back to empty
                                // or 0.
                                exampleText = data.getString("exampleText");
                                exampleAudioUrl = data.getString("exampleAudioUrl");
                                auditFailReason = data.optString("auditFailReason");

                                taskStatus = data.optInt("taskStatus");
                                userAudioUrl = data.optString("userAudioUrl");
                                userAudioTime = data.optInt("userAudioTime");
                                Logger.error("IvpWeekSongActivity", "data=" + data);

                                Logger.info("IvpWeekSongActivity", "taskStatus: " + taskStatus);
                                Logger.info("IvpWeekSongActivity", "userAudioUrl: " + userAudioUrl);

                                setTalkLinesVisible(taskDes, 0, 8);

                                // Status 0 means nothing has been submitted yet, so recording is
                                // offered.
                                if (taskStatus == 0) {
                                    auditTitle.setVisibility(View.GONE);
                                    recordPanel.setVisibility(View.VISIBLE);
                                } else {
                                    // taskStatus == 1, 2, 3
                                    if ((userAudioUrl != null) && (!userAudioUrl.equals(""))) {
                                        auditSuccessLayout.setVisibility(View.VISIBLE);
                                        setTalkLinesVisible(auditSuccessLayout, 0, 8);
                                        voiceLayout.setVisibility(View.VISIBLE);
                                        recordDescOne.setText(subject);
                                        // The date shown is the one saved by the last successful
                                        // upload on this device, not a server value.
                                        recordDate1.setText(PrefsStore.getString(
                                                "songDate", context));
                                        recordSeconds1.setText(userAudioTime + "\"");
                                        String avatar = AppConfig.getInstance(IvpWeekSongActivity.this).avatarUrl;
                                        loadImage(hostAvatar, avatar);

                                        // Status 1 shows the same submitted state that
                                        // handleUploadResult sets after a successful upload, with
                                        // recording hidden.
                                        if (taskStatus == 1) {
                                            recordDesc.setText(subject);
                                            recordDescDate.setText(PrefsStore.getString(
                                                    "songDate", IvpWeekSongActivity.this.context));
                                            recordDescSeconds.setText(userAudioTime + "\"");
                                            recordPreview.setVisibility(View.VISIBLE);
                                            recordCheck.setVisibility(View.VISIBLE);
                                            recordHandle.setVisibility(View.INVISIBLE);
                                            recordPanel.setVisibility(View.INVISIBLE);
                                            auditSuccessTitle.setText(context.getResources()
                                                    .getString(R.string.ivp_common_song_task_check_audit));
                                            auditTitle.setText(context.getResources()
                                                    .getString(
                                                            R.string.ivp_common_song_task_check_audit));
                                            setTalkLinesVisible(auditLayout, 0, 8);
                                        } else if (taskStatus == 2) {
                                            // Status 2 hides the whole recording area; in the
                                            // success text, characters 36 to 40 link to the
                                            // recordings screen.
                                            recordParent.setVisibility(View.INVISIBLE);
                                            auditSuccessTitle.setText(createLinkText(context
                                                    .getResources()
                                                    .getString(
                                                            R.string.ivp_common_song_task_check_success),
                                                    36, 40));
                                        } else if (taskStatus == 3) {
                                            // Status 3 reopens recording so that a new take can be
                                            // made.
                                            recordPanel.setVisibility(View.VISIBLE);
                                            // Example: a 25-character fail prefix and a
                                            // 4-character reason give 29.
                                            failTextLength = auditFailReason.length()
                                                    + context
                                                            .getResources()
                                                            .getString(
                                                                    R.string.ivp_common_song_task_check_fail)
                                                            .length();
                                            auditSuccessTitle
                                                    .setText(createLinkText(
                                                            context.getResources()
                                                                    .getString(
                                                                            R.string.ivp_common_song_task_check_fail)
                                                                    + auditFailReason,
                                                            36, auditFailReason.length()));
                                            int count = countSeparators((context
                                                    .getResources()
                                                    .getString(
                                                            R.string.ivp_common_song_task_check_fail) + auditFailReason)
                                                    .replaceAll("-", "、"));
                                            String temp2 = (context
                                                    .getResources()
                                                    .getString(
                                                            R.string.ivp_common_song_task_check_fail) + auditFailReason)
                                                    .replaceAll("-", "、");

                                            // When the swapped text ends in 、, its last character
                                            // is cut off, so a 29-character text becomes 28
                                            // characters; buildStatusSpan makes the same check and
                                            // ends its red span one character earlier.
                                            if (count > 0 && temp2.endsWith("、")) {
                                                auditSuccessTitle.setText(createLinkText((context
                                                        .getResources()
                                                        .getString(
                                                                R.string.ivp_common_song_task_check_fail) + auditFailReason)
                                                        .replaceAll("-", "、").substring(0,
                                                                failTextLength - 1),
                                                        23, failTextLength));
                                            } else {
                                                auditSuccessTitle
                                                        .setText(createLinkText(
                                                                (context.getResources()
                                                                        .getString(
                                                                                R.string.ivp_common_song_task_check_fail) + auditFailReason)
                                                                        .replaceAll("-", "、"),
                                                                23, failTextLength));
                                            }
                                        }

                                        // LinkMovementMethod makes the TextView pass taps to its
                                        // ClickableSpan; without it the status 2 link does not
                                        // respond.
                                        auditSuccessTitle.setMovementMethod(LinkMovementMethod
                                                .getInstance());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or parsing failure only prints the stack trace, and the
                            // screen keeps its current state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 播放录音
    public void playSong(String recordingUrl, String playPath, int time) {
        // A local copy is played directly; otherwise the clip is downloaded to playPath and
        // uploadCallback plays it when done, so later taps find the file and skip the download.
        File playFile = new File(playPath);
        if (playFile.exists()) {
            recorder.play(playPath, time);
        } else {
            FileDownloader.download(context, recordingUrl, playPath, false,
                    uploadCallback);
        }
    }

    // 生成上传录音的缓存路径
    public void createUploadFilePath() {
        // Returns without setting a path when external storage has no app directory;
        // uploadedSongPath then stays empty.
        File recordedSongDir = context.getExternalFilesDir(null);
        if (recordedSongDir == null) {
            return;
        }
        // The time stamp gives a new file name each time the activity is created, such as
        // .../voice/uploadedsong_<millis>.mp3, so on each visit the first play downloads the
        // server clip again.
        String ms = String.valueOf("_" + System.currentTimeMillis());
        uploadedSongPath = recordedSongDir.getAbsolutePath() + "/voice"
                + "/uploadedsong" + ms + ".mp3";
        Logger.info("IvpWeekSongActivity", "143 mUploadedSongPath : " + uploadedSongPath);
    }

    @Override
    public void onClick(View v) {
        // Both play rows prefer the take made on this screen, shown by recordedSeconds above 0,
        // over the server clip.
        if (v.getId() == R.id.rl_audio_desc0) {
            if (recordedSeconds > 0) {
                Logger.info("IvpWeekSongActivity", "296 rl_audio_desc0 is click ");
                recorder.play(audioFileName, recordedSeconds);
            } else {
                Logger.info("IvpWeekSongActivity", "299 rl_audio_desc0 is click ");
                playSong(userAudioUrl, uploadedSongPath, userAudioTime);
            }
        } else if (v.getId() == R.id.rl_audio_desc1) {
            if (recordedSeconds > 0) {
                Logger.info("IvpWeekSongActivity", "306 rl_audio_desc1 is click ");
                recorder.play(audioFileName, recordedSeconds);
            } else {
                // This row plays the server clip only when its address is known.
                if (userAudioUrl != null && !userAudioUrl.equals("")) {
                    Logger.info("IvpWeekSongActivity", "312 rl_audio_desc1 is click ");
                    Logger.info("IvpWeekSongActivity", "314 userAudioUrl： " + userAudioUrl);
                    Logger.info("IvpWeekSongActivity", "315 mUploadedSongPath：" + uploadedSongPath);
                    Logger.info("IvpWeekSongActivity", "316 userAudioTime：" + userAudioTime);

                    playSong(userAudioUrl, uploadedSongPath, userAudioTime);
                }
            }
        } else if (v.getId() == R.id.btn_song_upload) {
            // 确认上传
            ChatDialogs.ConfirmDialog.show(context,
                    getString(R.string.ivp_common_song_upload_prompt),
                    R.string.imi_common_button_ok, R.string.imi_common_button_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The upload starts only after the user confirms.
                            uploadAudio();
                        }
                    });
        } else if (v.getId() == R.id.btn_song_delete) {
            // 确认删除
            ChatDialogs.ConfirmDialog.show(context,
                    getString(R.string.ivp_common_song_delete_prompt),
                    R.string.imi_common_button_ok,
                    R.string.imi_common_button_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // After confirmation the take is deleted and the record panel replaces
                            // the preview.
                            recorder.deleteRecording();
                            recordPanel.setVisibility(View.VISIBLE);
                            recordPreview.setVisibility(View.INVISIBLE);
                        }
                    });
        } else if (v.getId() == R.id.talk_check_example) {
            // 试听案例音频
            new VoicePopup(context, context.getResources().getDimensionPixelOffset(
                    R.dimen.voice_pop_width), context.getResources().getDimensionPixelOffset(
                    R.dimen.voice_pop_height), exampleText, exampleAudioUrl, subject).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context must be set before loadTaskData and initViews, because both read it.
        context = IvpWeekSongActivity.this;
        // One FileHelper records and plays every clip on this screen.
        recorder = new FileHelper();
        setContentView(R.layout.ivp_common_week_song_layout);

        // The request is sent before the views are bound; the reply handler depends on initViews
        // having run by the time it arrives.
        loadTaskData();

        initViews();

        // 获得VOICE_DIR值
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = getExternalFilesDir(null);
            if (file == null) {
                Logger.error("IvpWeekSongActivity", "==> sd mounted but ExternalFilesDir is null !!!");
                // Returning here also skips createUploadFilePath, so uploadedSongPath stays empty.
                return;
            }
            AppConfig.VOICE_DIR = file.getAbsolutePath() + "/voice";
            Logger.info("IvpWeekSongActivity", "CommonData.VOICE_DIR : " + AppConfig.VOICE_DIR);
        }

        // Sets the download path for the server clip once for each creation of the activity.
        createUploadFilePath();
    }
}
