/*
 * Loader factory decorator that loads through a delegate and then applies an optional list of
 * MediaTransformer steps to the result.
 */
package media.source;

import android.net.Uri;

import media.core.Loader;
import media.model.MediaItem;
import media.spec.DataSpec;
import media.transform.MediaTransformer;

import java.io.IOException;
import java.util.List;

public final class TransformingLoader<T extends MediaItem> implements Loader.Factory<T> {
   public final Loader.Factory<? extends T> delegate;
   /**
    * May be null or empty; in either case load returns the delegate's item as it came.
    */
   public final List<MediaTransformer> transformers;

   public TransformingLoader(Loader.Factory<? extends T> delegate, List<MediaTransformer> transformers) {
      this.delegate = delegate;
      this.transformers = transformers;
   }

   @Override
   public final T load(Uri uri, DataSpec dataSpec) throws IOException {
      // Any IOException from the delegate goes to the caller before any transformer is tried.
      MediaItem base = (MediaItem) this.delegate.load(uri, dataSpec);
      if (this.transformers != null && !this.transformers.isEmpty()) {
         // The transformed item is cast to T without a check, so transform must return a type that
         // fits the caller's T.
         return (T) base.transform(this.transformers);
      }
      return (T) base;
   }
}
