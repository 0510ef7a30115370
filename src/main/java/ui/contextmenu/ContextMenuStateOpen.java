/*
 * Open context-menu status carrying a packed offset; equals, hashCode and toString all go through
 * Offsets.
 */
package ui.contextmenu;

import diagnostics.Errors;

import geometry.Offsets;

public final class ContextMenuStateOpen extends ContextMenuStatus {
   public final long offset;

   public ContextMenuStateOpen(long offset) {
      this.offset = offset;
      // The masked comparison detects the unspecified offset named in the message. The field is
      // already assigned, so whether construction continues depends on Errors.report.
      if ((offset & 9223372034707292159L) == 9205357640488583168L) {
         Errors.report("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }else if (!(other instanceof ContextMenuStateOpen)) {
         return false;
      }else {
         ContextMenuStateOpen that = (ContextMenuStateOpen)other;
         return Offsets.areEqual(this.offset, that.offset);
      }
   }

   public int hashCode() {
      return Offsets.hash(this.offset);
   }

   public String toString() {
      String text = "Open(offset=" + Offsets.describe(this.offset) + ")";
      return text;
   }
}
