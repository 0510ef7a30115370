/*
 * Wraps a MediaGridAdapter and adds an entrance animation to items bound past the furthest
 * position animated so far. View creation, binding, counts, types, ids and lifecycle callbacks all
 * pass straight to the delegate; onBindViewHolder then either plays the subclass's animators or
 * resets the item view to its resting state. lastAnimatedPosition is the state linking the two
 * paths: it holds the position of the latest animated bind.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.view.InsetsCompat;
import picker.adapter.MediaGridAdapter;

import java.lang.ref.Reference;

public abstract class AnimatedDelegateAdapter extends RecyclerView.Adapter {

    public final MediaGridAdapter delegate;
    public final int animationDuration = 250;
    public final boolean animateFirstBind = true;
    public final LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Starts at -1 so the first bind at position 0 (0 > -1) animates.
     */
    public int lastAnimatedPosition = -1;

    public AnimatedDelegateAdapter(@NotNull MediaGridAdapter delegate) {
        this.delegate = delegate;
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(final
                                       @NonNull RecyclerView.ViewHolder holder, final int position) {
        delegate.onBindViewHolder(holder, position);
        final int adapterPosition = holder.getAdapterPosition();
        // With positions 0 to 7 animated (last = 7), binding position 5 takes this branch and is
        // reset, while position 8 would animate. NO_POSITION (-1) is never above last, so such a
        // holder is always reset.
        if ((animateFirstBind) && (adapterPosition <= this.lastAnimatedPosition)) {
            // Already animated once: put the item back into its resting state.
            final View view = holder.itemView;
            view.setAlpha(1.0f);
            view.setScaleY(1.0f);
            view.setScaleX(1.0f);
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            view.setRotation(0.0f);
            view.setRotationY(0.0f);
            view.setRotationX(0.0f);
            // Integer halving centers the pivot, e.g. a 101 px tall view gets pivot 50.
            view.setPivotY((float) (view.getMeasuredHeight() / 2));
            view.setPivotX((float) (view.getMeasuredWidth() / 2));
            // Clears the interpolator and start delay left on a recycled view's property animator,
            // skipping each step if the reference no longer holds the view.
            final Reference viewRef = InsetsCompat.animate(view).viewRef;
            final View view1 = (View) viewRef.get();
            if (view1 != null)
                view1.animate().setInterpolator(null);
            final View view2 = (View) viewRef.get();
            if (view2 != null)
                view2.animate().setStartDelay(0L);
        } else {
            final View itemView = holder.itemView;
            final Animator[] animators = createAnimators(itemView);
            // Each animator runs for animationDuration (250 ms); an empty array plays nothing but
            // the position is still recorded.
            for (Animator element : animators) {
                element.setDuration(this.animationDuration).start();
                element.setInterpolator(this.interpolator);
            }
            this.lastAnimatedPosition = adapterPosition;
        }
    }

    /**
     * Subclasses return the animators to play on a newly bound item view; the array is iterated
     * directly, so it must not be null, though it may be empty.
     */
    public abstract Animator[] createAnimators(View view);

    @Override
    public final int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public final int getItemViewType(final int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public final void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        // The delegate sees recycling before the base class does, the reverse order of the other
        // callbacks.
        delegate.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public final void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        // Registering on the delegate too lets the delegate's own notify calls reach the
        // RecyclerView.
        super.registerAdapterDataObserver(observer);
        delegate.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        delegate.unregisterAdapterDataObserver(observer);
    }

    @Override
    public final long getItemId(int position) {
        return delegate.getItemId(position);
    }
}
