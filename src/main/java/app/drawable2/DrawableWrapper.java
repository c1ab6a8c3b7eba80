package app.drawable2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animated.AnimatedDrawable;

import io.bytes.IoUtil;

import resource.Preparable;
import resource.ResourceHandle;

public abstract class DrawableWrapper<T extends Drawable> implements ResourceHandle, Preparable {
   public final T drawable;

   public DrawableWrapper(T drawable) {
      IoUtil.checkNotNullWithMessage(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   @Override
   public void prepare() {
      T current = this.drawable;
      if (current instanceof BitmapDrawable) {
         ((BitmapDrawable)current).getBitmap().prepareToDraw();
         return;
      }
      if (current instanceof AnimatedDrawable) {
         ((AnimatedDrawable)current).state.frameLoader.frameBitmap.prepareToDraw();
      }
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      Object result;
      if (constantState == null) {
         result = this.drawable;
      } else {
         result = constantState.newDrawable();
      }

      return result;
   }
}
