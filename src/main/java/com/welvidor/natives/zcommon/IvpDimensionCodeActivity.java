/*
 * Shows a QR code for the logged-in user, fetched from the server, and offers two actions: save
 * the image to the shared Pictures folder, or open a page describing how to bind. onCreate wires
 * the two buttons and calls requestQrCode, whose callback stores qrImgUrl and wxPageUrl and loads
 * the image. Both button actions read those fields, so they depend on the request having succeeded
 * first.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.FileDownloader;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import java.io.File;

import org.json.JSONObject;

public class IvpDimensionCodeActivity extends TitleBarActivity implements View.OnClickListener {
	private final String logTag = "IvpDimensionCodeActivity";
	private Button savePhotoButton,howBindingButton;
	private String qrImgUrl,wxPageUrl;
	private ImageView qrImageView;
	private Context context;
	private String picPath = "";

	/**************************************************************************
	 * Description: 加载局部图片
	 * 
	 * @param Image
	 *            : 加载图片的imageview
	 * @param ImageUrl
	 *            : 加载图片的url地址
	 **************************************************************************/
	private void asyncLoadImageView(ImageView Image, final String ImageUrl) {
		Logger.error(logTag, "asyncLoadImageView");
		loadImage(Image, ImageUrl);
	}

	private void requestQrCode() {
		// Relies on context, which onCreate sets before calling this method. The user id is sent
		// as a string.
		String stringUserId = "" + AppConfig.getInstance(context).userId;
		JSONObject object = ApiParams.buildUserParams(stringUserId,
                ApiParams.QR_CODE_PARAM);
		HttpClient.getInstance(this).request(ApiParams.getUrl(2131),
				object.toString(), new HttpClient.HttpCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						try {
							String code = response.getString("code");
							// Only a "200" code fills the URLs and loads the image. Any other
							// code, or a missing field caught below, leaves the screen without a
							// code and both URLs unchanged.
							if (code.equals("200")) {
								JSONObject data = response
										.getJSONObject("data");
								wxPageUrl = data.getString("wxPageUrl");
								qrImgUrl = data.getString("qrImgUrl");
								Logger.error(logTag, "data=" + data);
								asyncLoadImageView(qrImageView, qrImgUrl);
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}


	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.dimension_save_photo){
			File path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The file name is fixed, so every save targets the same path in the public Pictures
			// directory.
			picPath = path.getAbsolutePath()+"/imi_qr_code.png";
			Logger.info(logTag, "mPicPath="+picPath);
			// Skips the download while qrImgUrl is null or blank, that is, until requestQrCode has
			// succeeded.
			if(qrImgUrl != null && !qrImgUrl.trim().equalsIgnoreCase("")){
				FileDownloader.download(IvpDimensionCodeActivity.this, qrImgUrl, picPath, true, null);
				MediaScannerConnection.scanFile(IvpDimensionCodeActivity.this,
						new String[] { path.getAbsolutePath() }, null, null);
			}
		}else if(view.getId() == R.id.dimension_how_bingding){
			Intent intent = new Intent(context,IvpWXBindingDescActivity.class);
			// wxPageUrl is still null here if the request has not succeeded, and it is passed on
			// as is.
			intent.putExtra("bindingUrl", wxPageUrl);
			startActivity(intent);
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ivp_common_dimension_code);
		context = this;
		getTitleBar().setTitle(getResources().getString(R.string.imi_binding_wx_code));
		
		savePhotoButton = (Button) findViewById(R.id.dimension_save_photo);
		howBindingButton = (Button) findViewById(R.id.dimension_how_bingding);
		qrImageView = (ImageView) findViewById(R.id.dimensionCode_img);
		savePhotoButton.setOnClickListener(this);
		howBindingButton.setOnClickListener(this);
		requestQrCode();
    }
}
