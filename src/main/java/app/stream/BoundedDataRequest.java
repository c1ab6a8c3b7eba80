/*
 * A data request that always passes flags 1 to its base class and also records an end position.
 */
package app.stream;

import format.CaptionFormat;

import source.ByteSource;
import source.SourceSpec;

public abstract class BoundedDataRequest extends DataRequest {
    public final long endPosition;

    public BoundedDataRequest(ByteSource source, SourceSpec dataSpec, CaptionFormat listener, int priority, Object tag, long position, long length, long endPosition) {
        super(source, dataSpec, 1, listener, priority, tag, position, length);
        // The listener null check runs after the base constructor, so a request rejected here has
        // already taken an id.
        if (listener == null) {
            throw null;
        }
        this.endPosition = endPosition;
    }
}
