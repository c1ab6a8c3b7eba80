/*
 * A Resource holding a plain Drawable, sized from its intrinsic dimensions.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends DrawableWrapper<Drawable> {
   public DrawableResource(Drawable drawable) {
      super(drawable);
   }

   @Override
   public final int getSize() {
      Drawable drawable = this.drawable;
      int intrinsicWidth = drawable.getIntrinsicWidth();
      // Estimates four bytes per pixel, with a floor of 1. A 100x50 drawable gives 20000. A
      // drawable with no intrinsic size (-1 on both sides) gives 4, and a single -1 side makes the
      // product negative, which becomes 1.
      return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
   }

   /**
    * There is nothing to release; the drawable is left untouched.
    */
   @Override
   public final void recycle() {
   }

   @Override
   public final Class<Drawable> getResourceClass() {
      return (Class<Drawable>)this.drawable.getClass();
   }
}
