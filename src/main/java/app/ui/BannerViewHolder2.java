/*
 * List holder for a banner that looks up the iv_banner image view once from the item view and
 * keeps the context passed in.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welvidor.natives.ivp.mainpage.live.adapter.BannerViewHolder;

import com.welvidor.natives.ivp.sdk.R;

public final class BannerViewHolder2 extends BannerViewHolder {

    public ImageView banner;

    public final Context context;

    public BannerViewHolder2(Context context, View view) {
        super(view);
        banner = view.findViewById(R.id.iv_banner);
        this.context = context;
    }
}
