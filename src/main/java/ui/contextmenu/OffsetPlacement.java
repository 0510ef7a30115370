/*
 * Positions a popup at the anchor's top-left corner, shifted by a stored offset packed with x in
 * the high 32 bits and y in the low 32 bits. Each axis goes through SvgaCacheProvider.f with that
 * position, the menu size and the window size. Only the horizontal call depends on layout
 * direction, so x = 10, y = 20 on an anchor at (100, 50) starts from 110 and 70.
 */
package ui.contextmenu;

import com.solvirio.loopinglayout.library.SvgaCacheProvider;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

import popup.PositionProvider;

public final class OffsetPlacement implements PositionProvider {
   public final long offset;

   public OffsetPlacement(long offset) {
      this.offset = offset;
   }

   @Override
   public long align(IntRect anchorBounds, long windowSize, LayoutDirection $legacy_layoutDirection, long menuBounds) {
      int leftWindowSpace = anchorBounds.left + (int)(this.offset >> 32);
      int topWindowSpace = anchorBounds.top + (int)(this.offset & 4294967295L);
      int menuWidth = (int)(menuBounds >> 32);
      int windowWidth = (int)(windowSize >> 32);
      int left = SvgaCacheProvider.f(leftWindowSpace, menuWidth, windowWidth, $legacy_layoutDirection == LayoutDirection.Ltr);
      int menuHeight = (int)(menuBounds & 4294967295L);
      int windowHeight = (int)(windowSize & 4294967295L);
      int top = SvgaCacheProvider.f(topWindowSpace, menuHeight, windowHeight, true);
      // Masking top to its low 32 bits keeps a negative value from sign-extending over left.
      return (long)left << 32 | (long)top & 4294967295L;
   }
}
