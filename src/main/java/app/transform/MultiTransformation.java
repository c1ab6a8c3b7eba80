/*
 * Applies a fixed, ordered chain of transformations as one, feeding each output into the next and
 * recycling intermediate resources. Its cache key, equality and hash all derive from the list, so
 * order matters.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the given array in a fixed-size list without copying, so later
        // writes to that array show through.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> input, int width, int height) {
        Resource<T> resource = input;
        Resource<T> current = input;
        for (Transformation<T> transformation : this.transformations) {
            Resource<T> transformed;
            transformed = transformation.transform(context, current, width, height);
            // Recycle intermediate results that are neither the input nor the new output.
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation's digest is added in list order, so reordering the list changes the
        // key.
        for (Transformation<T> transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
