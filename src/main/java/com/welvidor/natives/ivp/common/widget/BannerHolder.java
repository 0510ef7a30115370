package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds one NetLiveBanner into a banner page: b looks up the image view and c loads the picture
 * for the banner's type.
 */
public class BannerHolder extends Holder<NetLiveBanner> {

    public Context context;

    public ImageView bannerImage;

    /**
     * Glide decodes at this fixed 720 by 200 pixel size via override, whatever size the view is
     * measured at.
     */
    public static final int BANNER_WIDTH = 720;
    public static final int BANNER_HEIGHT = 200;

    public BannerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void b(View itemView) {
        bannerImage = (ImageView) itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void c(NetLiveBanner data) {
        String url = null;
        // Only type 1 (advertisement) and type 2 (live room) supply an image. Any other type
        // leaves url null and the view is cleared.
        switch (data.getType()) {
            case 1: {// 广告
                url = data.getAdvertisement().getImgUrl();
                break;
            }
            case 2: {// 直播间
                url = data.getEmcee().getImgUrl();
                break;
            }
        }
        // A null or empty url skips loading and clears the image a reused view showed before.
        if (!TextUtils.isEmpty(url)) {
            // The application context keeps the request from following the lifecycle of the
            // activity that shows the banner.
            Glide.with(context.getApplicationContext()).load(url)
                    .placeholder(com.welvidor.natives.ivp.resource.R.drawable.ivp_active_img_loading_prompt)
                    .error(com.welvidor.natives.ivp.resource.R.drawable.ivp_active_img_loading_prompt)
                    .apply(new RequestOptions().override(BANNER_WIDTH, BANNER_HEIGHT))
                    .into(bannerImage);
        } else {
            Glide.with(context.getApplicationContext()).clear(bannerImage);
            bannerImage.setImageDrawable(null);
        }
    }
}
