/*
 * Glide transition options typed for Drawable results, with no settings of their own.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
   public DrawableTransitionOptions() {
   }
}
