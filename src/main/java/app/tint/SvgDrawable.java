/*
 * Drawable that renders a parsed SVG document into a bitmap the size of its bounds and draws that
 * bitmap with a paint carrying the color filter or tint. Parsed documents are cached per raw
 * resource id, and the document, intrinsic size, paint and color settings live in a
 * VectorConstantState that newDrawable can share between drawables until mutate copies it.
 * setBounds resizes the document root and drops the bitmap when the size changes, and draw renders
 * again on its next call.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;

import geometry.BoundingBox;
import androidx.core.graphics.drawable.TintAwareDrawable;
import render.RenderOptions;
import svgkit.SvgDocument;
import svgkit.SvgException;
import svgkit.SvgLength;
import svgkit.SvgParser;
import svgkit.SvgRenderer;
import svgkit.SvgRootElement;

/**
 * A Drawable implementation based on rendering an SVG.
 */
public final class SvgDrawable extends Drawable implements Tintable, TintAwareDrawable {
    // Cache of parsed SVG documents (resource ID -> SvgDocument)
    public static final SparseArray<SvgDocument> svgCache = new SparseArray<>();

    public VectorConstantState state;
    public boolean mutated = false;
    /**
     * Rendered at the bounds size; null means draw must render again.
     */
    public Bitmap cachedBitmap;

    public SvgDrawable() {
    }

    /**
     * @param res the Resources object used for parsing (must not be null)
     * @param id the raw resource ID of the SVG file (non-zero)
     */
    public SvgDrawable(Resources res, int id) {
        // Id 0 leaves state null, as does the no-argument constructor, so such a drawable needs a
        // state assigned before use, as VectorConstantState.newDrawable does.
        if (id == 0) {
            return;
        }
        try {
            // Each id is parsed once per process, and every drawable for that id shares the same
            // document object, including its root size.
            SvgDocument svgDoc = svgCache.get(id);
            if (svgDoc == null) {
                final SvgParser parser = new SvgParser();
                final InputStream in = res.openRawResource(id);
                try {
                    svgDoc = parser.parse(in);
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignore) {
                        // ignore
                    }
                }
                svgCache.put(id, svgDoc);
            }

            // Intrinsic size is the document bounds scaled by density and truncated: 24 by 24 at
            // density 2.75 gives 66 by 66.
            float density = res.getDisplayMetrics().density;
            float width = svgDoc.getBounds().width();
            float height = svgDoc.getBounds().height();
            int intrinsicWidth = (int) (width * density);
            int intrinsicHeight = (int) (height * density);

            final VectorConstantState vState = new VectorConstantState();
            vState.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            vState.tintMode = PorterDuff.Mode.SRC_IN;
            vState.svg = svgDoc;
            vState.width = intrinsicWidth;
            vState.height = intrinsicHeight;

            // state must be assigned before setBounds, which reads state.svg.
            this.state = vState;
            setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        } catch (SvgException ignore) {
            // fall back to an empty state
            final VectorConstantState vState = new VectorConstantState();
            // On a parse failure svg stays null and the size stays 0, so draw returns without
            // drawing.
            vState.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            vState.tintMode = PorterDuff.Mode.SRC_IN;
            this.state = vState;
        }
    }

    /*
     * 根据其他设置（tint、colorFilter等）选择最终的颜色过滤器
     */
    public final void updateColorFilter() {
        // An explicit color filter comes first, then a PorterDuff filter from the tint color for
        // the current state, which needs both tint list and mode, else no filter.
        if (state.colorFilter != null) {
            state.paint.setColorFilter(state.colorFilter);
        } else if (state.tintList != null && state.tintMode != null) {
            int color = state.tintList.getColorForState(getState(), state.tintList.getDefaultColor());
            final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, state.tintMode);
            state.paint.setColorFilter(colorFilter);
        } else {
            state.paint.setColorFilter(null);
        }
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Drawables with a target size of 0 must not throw an exception.
        final int width = getBounds().width();
        final int height = getBounds().height();
        if (width <= 0 || height <= 0 || state.svg == null) {
            return;
        }

        // The bitmap is rendered once and reused until setBounds clears it; only the color filter
        // is refreshed on each draw.
        if (cachedBitmap == null) {
            // 使用Bitmap来缓冲结果
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final SvgDocument svgDoc = state.svg;

            final Canvas bitmapCanvas = new Canvas(cachedBitmap);
            final SvgRenderer renderer = new SvgRenderer(bitmapCanvas);

            final RenderOptions options = new RenderOptions(6);
            options.bounds = new BoundingBox(0.0F, 0.0F, (float) bitmapCanvas.getWidth(), (float) bitmapCanvas.getHeight());
            final SvgRootElement root = svgDoc.rootElement;
            // The shared document root is sized to these bounds just before rendering, since
            // another drawable for the same id may have resized it.
            root.width = new SvgLength((float) width);
            root.height = new SvgLength((float) height);
            renderer.render(svgDoc, options);
        }

        updateColorFilter();
        canvas.drawBitmap(cachedBitmap, getBounds().left, getBounds().top, state.paint);
    }

    @Override
    public final int getAlpha() {
        return state.paint.getAlpha();
    }

    @Override
    public final ConstantState getConstantState() {
        return state;
    }

    @Override
    public final int getIntrinsicHeight() {
        return state.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return state.width;
    }

    /**
     * This method is expected to return a value which one of TRANSLUCENT, TRANSPARENT, OPAQUE or UNKNOWN.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final Drawable mutate() {
        // Gives this drawable its own state so later tint, filter or alpha changes do not reach
        // drawables sharing the old one; the paint is copied, while the SVG document stays shared.
        if (!mutated) {
            final VectorConstantState clonedState = this.state;
            final VectorConstantState vState = new VectorConstantState();
            vState.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            vState.tintMode = PorterDuff.Mode.SRC_IN;
            vState.svg = clonedState.svg;
            vState.width = clonedState.width;
            vState.height = clonedState.height;

            vState.paint = new Paint(clonedState.paint);
            vState.colorFilter = clonedState.colorFilter;
            vState.tintList = clonedState.tintList;
            vState.tintMode = clonedState.tintMode;

            this.state = vState;
            mutated = true;
        }
        return this;
    }

    @Override
    public final void setAlpha(final int alpha) {
        state.paint.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // A zero width or height leaves the document and bitmap untouched; draw then returns early
        // anyway.
        int newWidth = right - left;
        int newHeight = bottom - top;

        // Only resize the document when the new size differs from the cached bitmap
        if (state.svg != null && newWidth != 0 && newHeight != 0
                && (cachedBitmap == null || cachedBitmap.getWidth() != newWidth || cachedBitmap.getHeight() != newHeight)) {
            // Set document size to new bounds
            final SvgDocument svgDoc = state.svg;
            final SvgRootElement root = svgDoc.rootElement;
            if (root == null) {
                throw new IllegalArgumentException("SVG document is empty");
            }
            root.width = new SvgLength((float) newWidth);
            if (root == null) {
                throw new IllegalArgumentException("SVG document is empty");
            }
            root.height = new SvgLength((float) newHeight);
            // Clear the cache
            cachedBitmap = null;
        }
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        // These setters only store values; the paint filter changes on the next setState or draw
        // through updateColorFilter.
        this.state.colorFilter = colorFilter;
        this.state.tintList = null;
        this.state.tintMode = null;
    }

    @Override
    public final boolean setState(int[] stateSet) {
        // Recomputes the filter on every call so a state-dependent tint color follows the new
        // state, and returns the superclass's change flag.
        boolean changed = super.setState(stateSet);
        updateColorFilter();
        return changed;
    }

    @Override
    public final void setTint(final int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public final void setTintList(final ColorStateList tint) {
        this.state.colorFilter = null;
        this.state.tintList = tint;
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.state.colorFilter = null;
        this.state.tintMode = mode;
    }
}
