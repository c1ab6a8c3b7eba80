/*
 * A base Glide resource that wraps a non-null Drawable: initialize prepares its pixels ahead of
 * drawing, and get hands out a copy built from the drawable's constant state when one exists.
 */
package app.drawable2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableWrapper<T extends Drawable> implements Resource, Initializable {
   public final T drawable;

   public DrawableWrapper(T drawable) {
      // Null is rejected here, so the other members use drawable without checks.
      Preconditions.checkNotNull(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   @Override
   public void initialize() {
      T current = this.drawable;
      // A bitmap drawable prepares its bitmap for drawing; a GIF prepares only its first frame;
      // any other drawable is left as is.
      if (current instanceof BitmapDrawable) {
         ((BitmapDrawable)current).getBitmap().prepareToDraw();
         return;
      }
      if (current instanceof GifDrawable) {
         ((GifDrawable)current).getFirstFrame().prepareToDraw();
      }
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      Object result;
      // Without a constant state, every caller shares this one instance; otherwise each get
      // returns a new drawable backed by that state.
      if (constantState == null) {
         result = this.drawable;
      } else {
         result = constantState.newDrawable();
      }

      return result;
   }
}
