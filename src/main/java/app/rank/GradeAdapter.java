/*
 * A recycler adapter for grade rows. It creates a GradeViewHolder for each view and binds each
 * GradeBean's icon resource, detail text and title into that holder's binding.
 */
package app.rank;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import com.welvidor.natives.ivp.databinding.IvpItemGradeBinding;
import app.grade.GradeBean;

import java.util.List;

public final class GradeAdapter extends BaseRecyclerAdapter {

    public GradeAdapter(List list, int choiceMode) {
        super(list, choiceMode);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context,
            ViewGroup parent, int viewType) {
        // context and viewType are ignored, so every row uses the same layout.
        return new GradeViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
            final Object item) {
        final GradeViewHolder viewHolder = (GradeViewHolder) holder;
        // Items must be GradeBean; any other type throws ClassCastException here.
        final GradeBean bean = (GradeBean) item;
        // A null item returns early and leaves the row's views as they were.
        if (bean == null) {
            return;
        }

        IvpItemGradeBinding binding = viewHolder.binding;
        binding.itemGradeIv.setImageResource(bean.headIvRes);
        binding.itemGradeTvDetail.setText(bean.detailStr);
        binding.itemGradeTvName.setText(bean.titleStr);
    }
}
