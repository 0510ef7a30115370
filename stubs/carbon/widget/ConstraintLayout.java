// Stands in for Carbon's (tk.zielony:carbon, not served) carbon.widget.ConstraintLayout: the AndroidX ConstraintLayout with rounded corners.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final RoundedShape shape = new RoundedShape(this);

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return shape.getCornerRadius();
    }

    public void setCornerRadius(float radius) {
        shape.setCornerRadius(radius);
    }
}
