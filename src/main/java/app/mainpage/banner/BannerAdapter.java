/*
 * Binds banner entries to recycler rows. Each row shows the advertisement or presenter image for
 * its banner and, when a listener is set, forwards clicks with the banner's list index. In loop
 * mode the item count is three times the list size, and each position maps back to a list entry by
 * modulo. Row width comes from the parent's width, and the first and last positions get extra edge
 * margins.
 */
package app.mainpage.banner;

import bannerview.ImageBannerHolder;
import holder.BannerViewFactory;
import com.welvidor.natives.ivp.mainpage.live.adapter.BannerViewHolder;
import app.media3.PictureFileUtils;
import request.GlideRequestOptions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner;
import com.welvidor.natives.ivp.mainpage.live.adapter.OnBannerClickListener;
import com.welvidor.natives.ivp.resource.R;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {
    public BannerConfig callback;
    public boolean loopEnabled;
    /**
     * Must be non-null, since `getItemCount` and binding call `size()` on it.
     */
    public List banners;
    public BannerViewFactory layoutProvider;
    public OnBannerClickListener clickListener;

    @Override
    public final int getItemCount() {
        List list = this.banners;
        // in loop mode the list is repeated three times
        return list.size() == 0 ? 0
                : (loopEnabled ? list.size() * 3
                        : list.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder holder2 = (BannerViewHolder) holder;
        List items = this.banners;
        View itemView = holder2.itemView;
        int dimensionPixelSize = PictureFileUtils.dpToPx(itemView.getContext(), 0f);
        itemView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        int leftSpace = 0;
        int rightSpace = 0;
        // Only the very first and very last adapter positions get outer margins; in loop mode
        // these are positions 0 and `3 * size - 1`, not each copy's ends.
        if (position == 0) {
            leftSpace = dimensionPixelSize + PictureFileUtils
                    .dpToPx(itemView.getContext(), 0f);
        }
        if (position == getItemCount() - 1) {
            rightSpace = dimensionPixelSize + PictureFileUtils
                    .dpToPx(itemView.getContext(), 0f);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemView
                .getLayoutParams();
        // Layout params are replaced only when a margin actually differs, because
        // `setLayoutParams` requests a new layout.
        if (marginLayoutParams.leftMargin != leftSpace || marginLayoutParams.topMargin != 0
                || marginLayoutParams.rightMargin != rightSpace
                || marginLayoutParams.bottomMargin != 0) {
            marginLayoutParams.setMargins(leftSpace, 0, rightSpace, 0);
            itemView.setLayoutParams(marginLayoutParams);
        }
        // Maps the repeated position back to a list index; for example, position 9 with 4 banners
        // gives index 1.
        int realPosition = position % items.size();
        Object obj = items.get(realPosition);
        // The factory must create `ImageBannerHolder` rows, or this cast fails.
        ImageBannerHolder holder3 = (ImageBannerHolder) holder2;
        NetLiveBanner banner = (NetLiveBanner) obj;
        String str = null;
        int type = banner.getType();
        // Type 1 uses the advertisement image and type 2 the presenter's image; any other type
        // leaves `str` null, so no image load is started.
        if (type != 1) {
            if (type == 2) {
                str = banner.getEmcee().getImgUrl();
            }
        } else {
            str = banner.getAdvertisement().getImgUrl();
        }
        if (!TextUtils.isEmpty(str)) {
            // The application context ties the request to the app rather than to a screen, and
            // `override(720, 200)` fixes the decoded size whatever the view measures.
            Glide.with(holder3.context.getApplicationContext()).load(str).placeholder(R.drawable.ivp_active_img_loading_prompt)
                    .error(R.drawable.ivp_active_img_loading_prompt)
                    .apply(new GlideRequestOptions().override(720, 200)).into(holder3.imageView);
        }
        if (this.clickListener != null) {
            holder2.itemView.setOnClickListener(
                    new BannerItemClickListener(this, realPosition, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerViewFactory factory = this.layoutProvider;
        int layoutId = factory.getLayoutId();
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) inflate.getLayoutParams();
        // The row width is the parent's current width minus a dp-based inset, so it is fixed when
        // the holder is created.
        layoutParams.width = parent.getWidth() - PictureFileUtils.dpToPx(inflate
                .getContext(), 0);
        inflate.setLayoutParams(layoutParams);

        return factory.createHolder(inflate);
    }
}
