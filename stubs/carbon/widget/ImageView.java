// Stands in for Carbon's (tk.zielony:carbon, not served) carbon.widget.ImageView: rounded corners and a stroke ring.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    private final RoundedShape shape = new RoundedShape(this);

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return shape.getCornerRadius();
    }

    public void setCornerRadius(float radius) {
        shape.setCornerRadius(radius);
    }

    public ColorStateList getStroke() {
        return shape.getStroke();
    }

    public float getStrokeWidth() {
        return shape.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        shape.setStrokeWidth(width);
    }

    public void setStroke(ColorStateList colors) {
        shape.setStroke(colors);
    }

    public void setStroke(int color) {
        shape.setStroke(ColorStateList.valueOf(color));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        shape.drawStroke(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
