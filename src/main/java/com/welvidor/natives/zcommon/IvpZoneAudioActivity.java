/*
 * Shows a full-screen preview of the photo passed in by intent and hosts an AudioRecordView so a
 * voice clip can be recorded for it, then hands the photo path, clip path and length to
 * IvpZoneUploadActivity. onCreate runs prepareAudioPath, setupViews and loadPhotoPreview in that
 * order: the record view is built with the clip path, and the preview needs the photo path that
 * setupViews reads. When the upload screen returns RESULT_OK, this screen passes RESULT_OK on to
 * its own caller and closes too.
 */
package com.welvidor.natives.zcommon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.ui.AudioRecordView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IvpZoneAudioActivity extends BaseActivity {

	private final String TAG = "IvpZoneAudioActivity";

	private View rootView;
	private View audioLayout;
	private int hostId;
	private String photoPath;
	private ImageView photoView;
	private AudioRecordView audioRecordView;

	private boolean takePhoto;
	private String nickName;
	/**
	 * Static, so all instances share one path; each prepareAudioPath call replaces it, and both
	 * the record view and the confirm listener read it.
	 */
	private static String audioPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(
				R.layout.ivp_common_zone_audio, null);
		setContentView(rootView);

		initViews();
	}

	private void bindClickListener(Button btn, View.OnClickListener listener) {
		if (btn != null) {
			btn.setOnClickListener(listener);
		}
	}

	/**
	 * execute step by step
	 */
	private void initViews() {
		// Must run before setupViews, which passes audioPath to the AudioRecordView constructor.
		prepareAudioPath();
		setupViews();
		loadPhotoPreview();
	}

	private void setupViews() {
		photoView = (ImageView) rootView.findViewWithTag("ivHostPhoto");
		photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		audioLayout = rootView.findViewWithTag("rl_audio");

		photoPath = getIntent().getStringExtra("photoPath");
		takePhoto = getIntent().getBooleanExtra("takePhoto", false);
		hostId = getIntent().getIntExtra("hostId", -1);
		nickName = getIntent().getStringExtra("nickName");

		Logger.d(TAG, "mCurrentPhotoPath>>" + photoPath);
		Logger.d(TAG, "mTakePhoto>>" + takePhoto);
		Logger.d(TAG, "mHostId>>" + hostId);
		Logger.d(TAG, "mNickName>>" + nickName);

		audioRecordView = new AudioRecordView(this, audioPath, audioLayout);
		// -1 is the default for a missing extra, so a stored length is pushed into the record view
		// only when the caller sent one.
		if (getIntent().getIntExtra("seconds", -1) != -1) {
			audioRecordView.setSeconds(getIntent().getIntExtra("seconds", -1));// 重绘前把录音时间设下去
		}

		// 操控的按钮关联绘制好的录音ui [录音button+回放button]+删除button--> 操作列
		LinearLayout ll_btm = (LinearLayout) rootView
				.findViewWithTag("btn_btm");
		// The record view goes in first and its delete button second, so the delete button sits
		// after it in the row.
		ll_btm.addView(audioRecordView); // 录音button正式被添加进去
		ll_btm.addView(audioRecordView.getDeleteButton()); // 删除button正式被添加进去

		Button btn_back = (Button) rootView.findViewWithTag("btn_back");
		Button btn_pre = (Button) rootView.findViewWithTag("btn_pre");
		bindClickListener(btn_back, backListener);
		bindClickListener(btn_pre, confirmListener);

	}

	/**
	 * Logs the back tap and closes the screen without setting any result for the caller.
	 */
	View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Analytics.trackCustomEvent(IvpZoneAudioActivity.this,
					"ivp_editpic_cli_back");
			if (takePhoto) {
			}
			finish();
		}
	};

	View.OnClickListener confirmListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Analytics.trackCustomEvent(IvpZoneAudioActivity.this,
					"ivp_editpic_cli_comfirm");

			Intent intent = new Intent(IvpZoneAudioActivity.this,
					IvpZoneUploadActivity.class);
			intent.putExtra("photoPath", photoPath.toString());
			// The clip path is sent only when the record view reports a finished recording;
			// otherwise the upload screen receives "none" and skips its audio step.
			intent.putExtra("audioPath", audioRecordView.getAudioOver() ? audioPath
					.toString() : "none");
			intent.putExtra("seconds", audioRecordView.getSeconds());
			// onActivityResult matches 1001 to close this screen once the upload succeeds.
			startActivityForResult(intent, 1001);
		}
	};

	private void prepareAudioPath() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date());
			// The file name is AUDIO_ followed by the current date and time to the second in
			// yyyyMMdd_HHmmss form, with a .3gp extension, under AppConfig.AUDIO_DIR.
			audioPath = AppConfig.AUDIO_DIR + "/" + "AUDIO_" + timeStamp + ".3gp";
		} else {
			Logger.d(TAG, "External storage is not mounted READ/WRITE.");
			// Without mounted storage the path becomes "none", the same marker the upload screen
			// reads as meaning no audio.
			audioPath = "none";
			showToast(getString(R.string.toast_sdcard_error));
		}
	}

	private void loadPhotoPreview() {
		if (photoPath != null) {
			try {
				DisplayMetrics metric = null;
				int width = 0;
				int height = 0;

				metric = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metric);
				width = metric.widthPixels; // 屏幕宽度（像素）
				// The view gets the full screen width and the screen height minus 200 pixels, and
				// these two values become the decode target.
				height = metric.heightPixels - 200; // 屏幕高度（像素）

				ViewGroup.LayoutParams photoParams = photoView
						.getLayoutParams();
				photoParams.width = width;
				photoParams.height = height;
				photoView.setLayoutParams(photoParams);

				float targetW = width;
				float targetH = height;

				// Get the size of the image
				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				bmOptions.inJustDecodeBounds = true;
				// Because inJustDecodeBounds is set, this call only fills outWidth and outHeight
				// and decodes no pixels.
				BitmapFactory.decodeFile(photoPath, bmOptions);
				int photoW = bmOptions.outWidth;
				int photoH = bmOptions.outHeight;

				// Determine how much to scale down the image
				int scaleFactor = 1;
				if (targetW > 0 || targetH > 0) {
					// Integer division gives how many whole times the target fits into the photo
					// on its tighter side. For example, a 3264x2448 photo on a 1080x1720 target
					// gives min(3, 1) = 1, which means a full-size decode.
					scaleFactor = Math.min(photoW / (int) targetW,
							photoH / (int) targetH);
				}

				bmOptions.inJustDecodeBounds = false;
				bmOptions.inSampleSize = scaleFactor;
				// RGB_565 stores two bytes per pixel instead of four, which halves the bitmap's
				// memory but drops alpha and some colour depth.
				bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
				bmOptions.inPurgeable = true;
				bmOptions.inInputShareable = true;
				InputStream is = new FileInputStream(photoPath);
				Bitmap bitmap = BitmapFactory.decodeStream(is, null, bmOptions);
				is.close();
				photoView.setImageBitmap(bitmap);
				photoView.setVisibility(View.VISIBLE);

			} catch (FileNotFoundException e) {
				// A missing file prints a stack trace and any other exception is ignored; in both
				// cases the preview stays as the layout set it.
				e.printStackTrace();
			} catch (Exception e) {
				// ignored
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1001:
			// Only a successful upload closes this screen; any other result leaves the user here.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, new Intent());
				finish();
			}
			break;
		default:
			break;
		}

	}

	// 拦截一下系统返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back press is logged, but the screen closes and the key is consumed only when
		// takePhoto was set; otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Analytics.trackCustomEvent(IvpZoneAudioActivity.this,
					"ivp_editpic_cli_back");
			if (takePhoto) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Frees the player if one exists, then pauses playback when the record view reports a
		// finished recording, or pauses recording when it does not.
		audioRecordView.getRecorder();
		MediaPlayer mp = audioRecordView.getPlayer();
		final boolean complete = audioRecordView.getAudioOver();
		// app的生命周期与录音机的生命周期配合
		if (mp != null) {
			mp.release();
		}
		if (complete) {
			audioRecordView.pausePlayback();
		} else {
			audioRecordView.pauseRecording();
		}

	}

}
