/*
 * Holds the car category row's view and caches its car_category TextView once at construction, so
 * binding needs no further findViewById.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

public final class CarCategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView categoryText;

    public CarCategoryViewHolder(View view) {
        super(view);
        this.categoryText = (TextView) view.findViewById(R.id.car_category);
    }
}
