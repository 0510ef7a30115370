/*
 * Binds festival mission items into RecyclerView rows. Each row gets a FestivalMissionViewHolder
 * whose binding supplies the name, prize, icon and button views; binding fills the texts, loads
 * the icon and sets the button's text, background and click handler from the item's status and
 * progress.
 */
package festival;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.ixnonor.ui.IxnoNorBinding;
import app.image2.ImageLoader;
import app.love.MultiClickListener;
import app.ui.LambdaDispatcher;

import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public final class FestivalMissionAdapter extends BaseQuickAdapter {

    public LambdaDispatcher presenter;

    public FestivalMissionAdapter() {
        super();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // One holder type serves every row; the context and viewType arguments are not consulted.
        return new FestivalMissionViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object itemData) {
        FestivalMissionViewHolder missionHolder = (FestivalMissionViewHolder) holder;
        FestivalMissionItem item = (FestivalMissionItem) itemData;
        // A null item returns early, so the recycled row keeps whatever the previous item bound
        // into it.
        if (item == null) {
            return;
        }
        IxnoNorBinding binding = missionHolder.binding;
        TextView tvName = (TextView) binding.z;
        TextView btnObtain = (TextView) binding.x;
        ImageView ivIcon = (ImageView) binding.y;
        TextView tvPrize = (TextView) binding.rootView;

        tvName.setText(item.getTaskDesc());
        tvPrize.setText(item.getRewardTips());
        ImageLoader.loadQuietly(ivIcon.getContext(), ivIcon, item.getIcon());

        // Example: curNum 3 and floorNum 5 give 3/5; status 1 shows it as 领取3/5, status 2 as
        // 已领取3/5, any other status as just 3/5.
        String progressText = item.getCurNum() + "/" + item.getFloorNum();
        if (item.getStatus() == 1) {
            // 可领取状态
            btnObtain.setText("领取" + progressText);
            btnObtain.setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
            btnObtain.setOnClickListener(new MultiClickListener(this, position, item, 6));
        } else {
            if (item.getStatus() == 2) {
                btnObtain.setText("已领取" + progressText);
            } else {
                btnObtain.setText(progressText);
            }
            btnObtain.setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
            // Clearing the listener matters because rows are recycled: a row that was claimable
            // before would otherwise keep its old handler.
            btnObtain.setOnClickListener(null);
        }
    }
}
