/*
 * Uploads a photo with a text description and, if one was recorded, a voice clip, as two chained
 * requests. Tapping send sets uploading and starts uploadImage2 on a worker thread. Each worker
 * posts a Message whose arg1 names the step (1 for photo, 2 for audio) and whose what is 1 with
 * the server's reply or 0 when nothing came back. The handler runs the matching result method on
 * the main thread. A photo 200 either finishes or chains uploadAudio2, and an audio 200 finishes
 * with RESULT_OK.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpUploader;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.ui.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class IvpZoneUploadActivity extends TitleBarActivity {
    private final String TAG = "IvpMyZoneUploadActivity";

    private ImageView iconView; // 头像
    private EditText contentEdit; // 密语

    private String photoPath; // 照片路径
    private String audioPath; // 音频文件的存储路径或者是none
    /**
     * Read as a string extra; its last character is dropped before it is sent as the play time.
     */
    private String seconds; // 音频文件的时长
    /**
     * Filled from the photo response's newPhotoId and sent with the audio upload, which ties the
     * clip to that photo.
     */
    private int photoId = 0; // 照片id

    private TextView audioSecondsView; // 音频文件时长

    private Context context;

    private int maxDescLength = 140; // 最大允许长度
    private LoadingDialog progressDialog;

    private final int photoUploadCode = 1;
    private final int audioUploadCode = 2;

    /**
     * Set before the photo thread starts and cleared on each path that ends the upload;
     * finishWithResult also clears it.
     */
    private boolean uploading = false; // 防止上传线程二次启动

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 picks the step, using the same values the worker threads write, and what picks
            // the outcome within that step.
            switch (msg.arg1) {
                case photoUploadCode:
                    switch (msg.what) {
                        case 0: // 网络错误
                            showToast(getString(R.string.toast_common_net_error));
                            uploading = false;
                            break;
                        case 1: // 接收反馈信息
                            String result = (String) msg.obj;
                            handlePhotoUploadResult(result);
                            break;
                        // Any other what value counts as a failure and ends the upload.
                        default:
                            uploading = false;
                            break;
                    }
                    break;
                case audioUploadCode:
                    switch (msg.what) {
                        case 0: // 网络错误
                            showToast(getString(R.string.toast_common_net_error));
                            uploading = false;
                            break;
                        case 1: // 接收反馈信息
                            String result = (String) msg.obj;
                            handleAudioUploadResult(result);
                            break;
                        default:
                            uploading = false;
                            break;
                    }
                    break;
                default:
                    break;
            }
            // A failed step ends the upload, so the wait dialog goes and send can be tapped again.
            if (!uploading && progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_zone_upload);
        context = this;
        iconView = (ImageView) this.findViewById(R.id.iv_Icon);
        contentEdit = (EditText) this.findViewById(R.id.et_content);
        audioSecondsView = (TextView) findViewById(R.id.tv_audioSeconds);
        initData();
    }

    private void handlePhotoUploadResult(String result) {
        // These three bare strings count as failed uploads: the flag is cleared so send works
        // again, but no toast is shown.
        if (result.equals("1") || result.equals("2") || result.equals("3")) {
            uploading = false;
            Logger.d(TAG, "[notifyUploadImage] error! = " + result);
        } else {
            boolean nextStepStarted = false;
            try {
                JSONObject resultJson = new JSONObject(result);
                String code = resultJson.getString("code");
                switch (Integer.parseInt(code)) {
                    case 200:
                        // Without a clip the photo is the whole upload, so the screen finishes
                        // here. Otherwise the audio step reuses the open dialog and leaves
                        // uploading set.
                        if (audioPath.equals("none")) {
                            finishWithResult();
                        } else {
                            photoId = resultJson.getInt("newPhotoId");
                            uploadAudio2();
                        }
                        // Set only after the next step has started, so a JSON error while reading
                        // data below does not end an upload that is already running.
                        nextStepStarted = true;
                        JSONObject subJson = resultJson.getJSONObject("data");
                        String incrCharmValue = subJson
                                .getString("incrCharmValue");
                        // A charm gain of "2" is shown as a toast, but only to users below level
                        // 5.
                        if (incrCharmValue.equals("2")) {
                            if (AppConfig.getUser(this).level < 5)
                                showToast(getResources().getString(
                                        R.string.ivp_charm_task_list)
                                        + "2");
                        }
                        break;
                    case 401:
                        uploading = false;
                        showToast(getString(R.string.toast_common_session_error));
                        // On 401 the flag is cleared, the user is told the session failed, and
                        // control passes to reLogin.
                        reLogin();
                        break;
                    case 501:
                    case 701:
                        uploading = false;
                        showToast(getString(R.string.toast_common_server_error));
                        break;
                    default:
                        uploading = false;
                        // For any other code the server's own message text is shown.
                        String msg = resultJson.getString("message");
                        showToast(msg);
                        break;
                }
            } catch (JSONException e) {
                Logger.d(TAG, "[notifyUploadImage] json exception!");
                e.printStackTrace();
                // An answer that isn't JSON or lacks a field ends the upload, unless the next step
                // has started.
                if (!nextStepStarted) {
                    uploading = false;
                    showToast(getString(R.string.toast_common_server_error));
                }
            }

        }
    }

    private void handleAudioUploadResult(String result) {
        // The same three failure strings as in the photo step.
        if (result.equals("1") || result.equals("2") || result.equals("3")) {
            uploading = false;
            Logger.d(TAG, "[notifyUploadImage] error! = " + result);
        } else {
            try {
                JSONObject resultJson = new JSONObject(result);
                String code = resultJson.getString("code");
                switch (Integer.parseInt(code)) {
                    case 200:
                        // The photo has already gone through, so a 200 here finishes the whole
                        // upload.
                        finishWithResult();
                        break;
                    case 401:
                        uploading = false;
                        showToast(getString(R.string.toast_common_session_error));
                        reLogin();
                        break;
                    case 501:
                    case 701:
                        uploading = false;
                        showToast(getString(R.string.toast_common_server_error));
                        break;
                    default:
                        uploading = false;
                        String msg = resultJson.getString("message");
                        showToast(msg);
                        break;
                }
            } catch (JSONException e) {
                Logger.d(TAG, "[notifyUploadImage] json exception!");
                e.printStackTrace();
                uploading = false;
                showToast(getString(R.string.toast_common_server_error));
            }
        }
    }

    private void initData() {
        setTitle(getResources().getString(R.string.imi_picture_discrible_tile));
        photoPath = getIntent().getStringExtra("photoPath");
        audioPath = getIntent().getStringExtra("audioPath");
        seconds = getIntent().getStringExtra("seconds");

        showAudioSeconds();
        loadPhotoPreview();

    }

    private void showAudioSeconds() {
        // The clip length is shown only when there is both a clip and a length; "none" marks that
        // there is no clip.
        if (audioPath != null && seconds != null && !audioPath.equals("none")) {
            Logger.d(TAG, "mAudioSeconds.toString()" + seconds.toString());
            audioSecondsView.setText(seconds.toString());
            audioSecondsView.setVisibility(View.VISIBLE);
        }
    }

    private void loadPhotoPreview() {
        if (photoPath != null && iconView != null) {
            int targetW = 64;
            int targetH = 64;

            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            float density = metric.density;
            targetW = (int) (density * 64);
            // Converts 64 dp to pixels; at density 2.0 both sides become 128.
            targetH = (int) (density * 64);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = targetW;
            params.height = targetH;
            iconView.setLayoutParams(params);

            Logger.d(TAG, "targetW>>" + targetW + "targetH>>" + targetH);

            // Get the size of the image
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, bmOptions);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = 1;
            if (targetW > 0 || targetH > 0) {
                // With the 128-pixel target, a 1000x800 photo gives min(7, 6) = 6, which the
                // decoder rounds down to a power of two, 4, giving a 250x200 bitmap. A photo
                // smaller than the target gives 0, which the decoder treats as 1.
                scaleFactor = Math.min(photoW / targetW,
                        photoH / targetH);
                Logger.d(TAG, "photoW>>" + photoW + "photoH>>" + photoH);
                Logger.d(TAG, "scaleFactor>>" + scaleFactor);
            }

            // Decode the image file into a Bitmap sized to fill the view
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
            iconView.setImageBitmap(bitmap);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    private void uploadImage2() {
        // The upload starts only when the photo path is non-empty.
        if (photoPath != null && !photoPath.equals("")) {
            // The dialog stays up across both steps until the handler or finishWithResult
            // dismisses it.
            progressDialog = new LoadingDialog(this);
            progressDialog.show();
            progressDialog.startLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String desc = contentEdit.getText().toString();
                    try {
                        // The description is URL-encoded as UTF-8 so it can sit in the query
                        // string; if encoding fails, the raw text is used.
                        desc = URLEncoder.encode(desc, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // type=4 marks this request as the photo upload; userId and sessionId are read
                    // from AppConfig.getUser each time they are used.
                    String mBgUrl = AppConfig.UPLOAD_URL
                            + "?type=4&userId="
                            + AppConfig.getUser(context).userId
                            + "&sessionId="
                            + AppConfig.getUser(context).sessionId
                            + "&descb="
                            + desc
                            + "&requeststamp="
                            + ApiParams.getRequestStamp()
                            + "&version="
                            + AppConfig.VERSION;
                    String result;
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    // The photo is passed both as a path and as a bitmap decoded at full size,
                    // together with the 690 and 630 values and the session id.
                    result = HttpUploader.uploadImage(mBgUrl, photoPath, bitmap, 690.0F, 630.0F,
                            AppConfig.getUser(context).sessionId);
                    // the full url carries the session id, so only the endpoint is logged
                    Logger.d(TAG, "uploadImage() mBgUrl>>" + AppConfig.UPLOAD_URL);
                    Logger.d(TAG, "uploadImage() result>>" + result);

                    Message msg = new Message();
                    // 1 is photoUploadCode; a null or empty reply is sent as what 0 so the handler
                    // shows the network error.
                    msg.arg1 = 1;
                    if (result != null && !result.equals("")) {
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

    private void uploadAudio2() {
        if (audioPath != null && !audioPath.equals("")
                && !audioPath.equals("none")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // type=5 marks the audio upload and needs the photoId from the photo response,
                    // so it only runs after that step. playtime drops the last character of
                    // seconds, so a value of length n sends its first n-1 characters.
                    String mBgUrl = AppConfig.UPLOAD_URL
                            + "?type=5&userId="
                            + AppConfig.getUser(context).userId
                            + "&sessionId="
                            + AppConfig.getUser(context).sessionId
                            + "&photoId="
                            + photoId
                            + "&playtime="
                            + seconds.substring(0, seconds.length() - 1)
                            .toString()
                            + "&requeststamp=" + ApiParams.getRequestStamp();
                    String result;

                    result = HttpUploader.uploadFile(mBgUrl, audioPath,
                            AppConfig.getUser(context).sessionId);
                    Logger.d(TAG, "uploadAudio() result>>" + result);

                    Message msg = new Message();
                    // 2 is audioUploadCode, which routes the reply to the handler's audio branch.
                    msg.arg1 = 2;
                    if (result != null && !result.equals("")) {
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

    // ======== 完成回调

    private void finishWithResult() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        uploading = false;
        // The caller checks only for RESULT_OK; IvpZoneAudioActivity then closes as well.
        setResult(RESULT_OK, new Intent(context,
                IvpZoneAudioActivity.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.send_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_send:
                // The flag is set before the thread starts, so a second tap during an upload only
                // shows a toast.
                if (uploading) {
                    showToast(R.string.imi_uploading);
                } else {
                    uploading = true;
                    uploadImage2();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
