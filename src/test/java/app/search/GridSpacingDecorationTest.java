package app.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search grid's spacing, given in dp, is laid out in the screen's pixels (DimensionUtil). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "xhdpi") // the app's own Application is not in the build yet
public class GridSpacingDecorationTest {
    @Test
    public void firstRecommendItemGetsDpSpacingInPixels() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return 4;
            }

            @Override
            public int getItemViewType(int position) {
                return 2; // a search result
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        Rect offsets = new Rect();
        new GridSpacingDecoration().getItemOffsets(offsets, list.getChildAt(0), list, new RecyclerView.State());

        // xhdpi: 8 dp spacing = 16 px, 12 dp edge = 24 px; the left column adds the 8 px
        // difference on its outer side, and the first row gets top spacing.
        assertEquals(new Rect(24, 16, 8, 16), offsets);
    }
}
