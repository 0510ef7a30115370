package com.welvidor.natives.ivp.mainpage.live.adapter;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.welvidor.ivp.core.util.ScreenUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        // Only items at adapter positions below 8 get a 28 dp bottom gap. All others get no
        // offset.
        if (parent.getChildAdapterPosition(view) < 8) {
            outRect.bottom = ScreenUtils.dp2px(parent.getContext(), 28.0F);
        }
    }
}
