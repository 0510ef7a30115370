/*
 * Holds the views of one skill list row, found by id once when the holder is created, plus a list
 * of four colours parsed for each holder.
 */
package app.skill;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

import java.util.ArrayList;

public final class SkillViewHolder extends RecyclerView.ViewHolder {
    public final View topContent;
    public final ImageView headView;
    public final TextView nameView;
    public static final int defaultType;
    /**
     * The four colours are parsed from hex strings each time a holder is built; parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    public final ArrayList<Integer> colors = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(Color.parseColor("#ECCCF4")), Integer.valueOf(Color.parseColor("#FFDADF")), Integer.valueOf(Color.parseColor("#FBF2C6")), Integer.valueOf(Color.parseColor("#CAEDFF"))});

    static {
        defaultType = 0;
    }

    public SkillViewHolder(View view) {
        super(view);
        // findViewById returns null when the id is absent, and the casts below throw
        // ClassCastException on a view of another type.
        this.topContent = view.findViewById(R.id.top_content);
        this.headView = (ImageView) view.findViewById(R.id.ivp_item_skill_iv_head);
        this.nameView = (TextView) view.findViewById(R.id.ivp_item_skill_tv_name);
    }
}
