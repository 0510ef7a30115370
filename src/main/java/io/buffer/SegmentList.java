/*
 * A read-only List view over a ByteString array, stored together with an int array of offsets. Its
 * size is the array length, and get indexes the array directly. contains, indexOf and lastIndexOf
 * return false or -1 for any argument that is not a ByteString, null included, and otherwise defer
 * to the inherited search.
 */
package io.buffer;

import kotlin.collections.AbstractList;
import okio.ByteString;

import java.util.RandomAccess;

public final class SegmentList extends AbstractList implements RandomAccess {
   public final ByteString[] segments;
   public final int[] segmentOffsets;

   public SegmentList(ByteString[] segments, int[] segmentOffsets) {
      super();
      this.segments = segments;
      this.segmentOffsets = segmentOffsets;
   }

   @Override
   public final int getSize() {
      return this.segments.length;
   }

   @Override
   public final boolean contains(Object o) {
      if (!(o instanceof ByteString)) {
         return false;
      }
      return super.contains((ByteString) o);
   }

   @Override
   public final Object get(int index) {
      // An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
      return this.segments[index];
   }

   @Override
   public final int indexOf(Object o) {
      if (!(o instanceof ByteString)) {
         return -1;
      }
      return super.indexOf((ByteString) o);
   }

   @Override
   public final int lastIndexOf(Object o) {
      if (!(o instanceof ByteString)) {
         return -1;
      }
      return super.lastIndexOf((ByteString) o);
   }
}
