/*
 * Looks up the five child views of one charge-record row once, in the constructor, so that
 * RecyclerView can rebind the row without repeating the lookups.
 */
package chargerecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

public final class ChargeRecordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView vipIcon;
    public final ImageView valueIcon;
    public final TextView userName;
    public final ImageView richLevelIcon;
    public final TextView dateText;

    /**
     * Each findViewById result is cast straight to its field type. A layout missing one of these
     * ids leaves that field null, and an id bound to a different widget kind throws
     * ClassCastException here.
     */
    public ChargeRecordViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_vip);
        this.vipIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_richlevel);
        this.richLevelIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_user);
        this.userName = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_value);
        this.valueIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_date);
        this.dateText = (TextView) findViewById5;
    }
}
