/*
 * Shows a QR image fetched from the server and lets the user save it or open a help screen.
 * onCreate wires both buttons and calls loadQrCode, whose response fills qrImageUrl and wxPageUrl
 * and then starts loading the image. The save button downloads that image into the public Pictures
 * directory and registers it with the media store. The other button passes wxPageUrl on to
 * IvpWXBindingDescActivity. Both buttons read fields that only the response sets, so before it
 * arrives saving does nothing and the help screen gets a null address.
 */
package com.welvidor.natives.ivp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.UserManager;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.FileDownloader;
import com.welvidor.natives.ivp.common.util.Logger;

import params.RequestMaps;
import api.ApiParams;
import subscriber.ResponseCallback;
import download.DownloadCallback;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class IvpDimensionCodeActivity extends BaseActivity implements View.OnClickListener {
    private String qrImageUrl;
    private String wxPageUrl;
    private Button savePhotoButton;
    private Button howBindingButton;
    private ImageView qrImageView;

    private final String logTag = "IvpDimensionCodeActivity";
    /**
     * Rebuilt on every save click from the public Pictures directory plus a fixed file name.
     */
    private String picPath = "";

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_dimension_code);
        context = this;
        setTitle(getResources().getString(R.string.imi_binding_wx_code));
        savePhotoButton = (Button)findViewById(R.id.dimension_save_photo);
        howBindingButton = (Button)findViewById(R.id.dimension_how_bingding);
        qrImageView = (ImageView)findViewById(R.id.dimensionCode_img);
        savePhotoButton.setOnClickListener(this);
        howBindingButton.setOnClickListener(this);
        loadQrCode();
    }

    private void loadImageView(ImageView imageView, String photoUrl) {
        Logger.info(logTag, "asyncLoadImageView");
        loadImageFromUrl(imageView, photoUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dimension_save_photo) {// 保存到相册
            // 文件路径
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name is fixed, so every save targets the same path in the Pictures directory.
            String imgName = "/imi_qr_code.png";
            picPath = file.getAbsolutePath() + imgName;
            Logger.trace(logTag, "mPicPath=" + picPath);

            // Skips the download when the address is null or blank, as it is before the server
            // reply arrives or when the reply lacked qrImgUrl.
            if (qrImageUrl != null && !qrImageUrl.trim().equalsIgnoreCase("")) {
                FileDownloader.download(qrImageUrl, picPath, new DownloadCallback<File>() {
                    @Override
                    public void onFailure(String msg) {
                        Logger.d(logTag, "downLoadFile onFailure," + msg);
                        // Toasts go through runOnUiThread so they show on the UI thread whichever
                        // thread invokes the download callback.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showToast(R.string.imi_download_failed);
                            }
                        });
                    }

                    @Override
                    public void onFinish(File result) {
                        Logger.d(logTag, "downLoadFile onFinish," + result.getAbsolutePath());
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showToast(R.string.imi_download_success);
                            }
                        });
                        // Adds a media store entry whose DATA column points at the downloaded
                        // file, then asks the media scanner to index that path, so gallery apps
                        // can list the saved image.
                        ContentResolver resolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.TITLE, "imi_qr_code.png");
                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "imi_qr_code.png");
                        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        contentValues.put(MediaStore.Images.Media.DATA, result.getAbsolutePath());
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        String[] paths = new String[]{
                            result.getAbsolutePath()
                        };
                        MediaScannerConnection.scanFile(context, paths, null, null);
                    }
                });
            }
        } else if (v.getId() == R.id.dimension_how_bingding) {// 如何绑定
            // Passed under the key bindingUrl; it is null if the loadQrCode reply has not yet come
            // back.
            Intent intent = new Intent(context, IvpWXBindingDescActivity.class);
            intent.putExtra("bindingUrl",wxPageUrl);
            startActivity(intent);
        }
    }

    /**
     * 二维码相关请求
     */
    private void loadQrCode() {
        // Builds the request from the current user's uid, turned into a string.
        HashMap<String, Object> param = RequestMaps.qrCodeParams(UserManager.getInstance(context).uid + "");
        HttpClient.with(this)
            .request(ApiParams.jsonRequest(param, 2131))
            .subscribe(new ResponseCallback() {
                @Override
                public void onNext(Object tag) {
                    // optString never returns null, so after any reply both fields are non-null
                    // even when a key is absent.
                    JSONObject data = (JSONObject)tag;
                    wxPageUrl = data.optString("wxPageUrl");
                    qrImageUrl = data.optString("qrImgUrl");
                    Logger.info(logTag, "data=" + data);
                    loadImageView(qrImageView, qrImageUrl);
                }
            });
    }
}
