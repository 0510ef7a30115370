/*
 * Turns a clicked list position into a CarDetailFragment sheet: it looks the position up in the
 * binder's current list and opens the sheet only for decoration entries, wiring two callbacks back
 * to the host list fragment.
 */
package app.car;

import android.os.Bundle;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel;

import kotlin.Unit;

import app.decoration.ui.DecorationItem;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Opens the car detail sheet when an enabled decoration item is clicked.
 */
public final class DecorationClickHandler implements Function1<Object, Unit> {

  public final boolean enabled;

  public final CarDecorationBinder adapter;

  public final CarListFragment host;

  public DecorationClickHandler(
      final boolean enabled,
      final CarDecorationBinder adapter,
      final CarListFragment hostFragment
  ) {
    this.enabled = enabled;
    this.adapter = adapter;
    this.host = hostFragment;
  }

  @Override
  public final Unit invoke(final Object object) {
    // The argument must be a boxed Integer; any other type throws ClassCastException.
    final int position = (int) object;
    if (this.enabled) {
      final List<?> items = this.adapter.getCurrentList();
      // No bounds check: a position outside the current list throws IndexOutOfBoundsException.
      final DecorationItem car = (DecorationItem) items.get(position);
      if (car instanceof DecorationUIModel.Decoration) {
        final DecorationUIModel.Decoration decoration = (DecorationUIModel.Decoration) car;
        final CarDetailFragment fragment = new CarDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("car", decoration);
        fragment.setArguments(bundle);
        // Both callbacks target the same host fragment and differ only by the selector passed, 3
        // or 4.
        fragment.useCallback = new CarListCallback(this.host, 3);
        fragment.unequipCallback = new CarListCallback(this.host, 4);
        fragment.show(this.host.getChildFragmentManager(), null);
      }
    }
    return Unit.INSTANCE;
  }
}
