/*
 * Subclass of l_2 that passes 3 to its parent constructor and stores a size and a kind.
 */
package app.layout;

import L.l_2;

public final class FixedSizeHolder extends l_2 {
   public final int kind;
   public final int size;

   public FixedSizeHolder(int size, int kind) {
      super(3);
      this.kind = kind;
      this.size = size;
   }
}
