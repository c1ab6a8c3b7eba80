/*
 * A Glide ResourceDecoder that wraps an already-built Drawable in a DrawableResource without
 * decoding or resizing it.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import app.transform.Options;
import app.transform.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public final class DrawableDecoder implements ResourceDecoder {
   /**
    * Claims every source; the cast throws ClassCastException for anything that is not a Drawable.
    */
   @Override
   public final boolean handles(Object source, Options options) throws IOException {
      Drawable drawable = (Drawable)source;
      return true;
   }

   @Override
   public final Resource decode(Object source, int width, int height, Options options) throws IOException {
      Drawable drawable = (Drawable)source;
      Resource resource;
      // Width, height and options are ignored; a null source yields null instead of a resource.
      if (drawable != null) {
         resource = new DrawableResource(drawable);
      } else {
         resource = null;
      }

      return resource;
   }
}
