// Stands in for Carbon's (tk.zielony:carbon, not served) shape support: rounded corners and a stroke outline.
package carbon.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Corner radius (the view is clipped to a rounded outline) and a stroke drawn along its edge. */
final class RoundedShape extends ViewOutlineProvider {
    private final View view;
    private float cornerRadius;
    private ColorStateList stroke;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    RoundedShape(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * view.getResources().getDisplayMetrics().density);
    }

    float getCornerRadius() {
        return cornerRadius;
    }

    void setCornerRadius(float radius) {
        cornerRadius = radius;
        view.setOutlineProvider(radius > 0 ? this : ViewOutlineProvider.BACKGROUND);
        view.setClipToOutline(radius > 0);
        view.invalidateOutline();
        view.invalidate();
    }

    ColorStateList getStroke() {
        return stroke;
    }

    float getStrokeWidth() {
        return paint.getStrokeWidth();
    }

    void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        view.invalidate();
    }

    void setStroke(ColorStateList colors) {
        stroke = colors;
        view.invalidate();
    }

    @Override
    public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), cornerRadius);
    }

    void drawStroke(Canvas canvas) {
        if (stroke == null) return;
        int color = stroke.getColorForState(view.getDrawableState(), stroke.getDefaultColor());
        if (android.graphics.Color.alpha(color) == 0) return;
        paint.setColor(color);
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
        float r = Math.max(0, cornerRadius - half);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
