/*
 * Shows the image named by the imgurl extra, fitted inside a full-screen window. Tapping it opens
 * the image in FullScreenImageDialog when the URL is not empty.
 */
package com.welvidor.natives.zcommon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.image.ImageLoader;
import com.welvidor.natives.zcommon.ui.FullScreenImageDialog;

import org.xutils.image.ImageOptions;

/**
 * 功 能：查看大图
 */
public class IvpFullScreenImgActivity extends Activity {

    private ImageView imageView;

    private String imageUrl;

    public void OnFullScreenClick(View v) {
        // A null or empty URL makes the tap do nothing; this is the case before onResume has run.
        if (imageUrl != null && !imageUrl.equals("")) {
            FullScreenImageDialog full = new FullScreenImageDialog(this, imageUrl);
            full.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ivp_common_activity_fullscreen_img);
        imageView = (ImageView) findViewById(R.id.iv_fullscren);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnFullScreenClick(v);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is read on every resume, so the image is loaded again each time the screen
        // comes back to the foreground.
        imageUrl = getIntent().getStringExtra("imgurl");
        if (imageUrl != null && imageView != null) {
            ImageLoader.display(imageView, imageUrl, new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.FIT_CENTER).build());
        }
    }

}
