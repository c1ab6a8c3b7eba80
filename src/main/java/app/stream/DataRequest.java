/*
 * Base state for a load: it wraps the source in a TrackedSource that subclasses read through, and
 * keeps the spec, listener, priority, tag and position/length range as given.
 */
package app.stream;

import format.CaptionFormat;

import load.LoadIdSource;

import loader.FileChooserHandler;

import source.ByteSource;
import source.SourceSpec;
import source.TrackedSource;

public abstract class DataRequest implements FileChooserHandler.Callback {
    public final TrackedSource dataSource;
    public final SourceSpec dataSpec;
    public final int flags;
    public final long id;
    public final CaptionFormat listener;
    public final int priority;
    public final Object tag;
    public final long position;
    public final long length;

    public DataRequest(ByteSource source, SourceSpec dataSpec, int flags, CaptionFormat listener, int priority, Object tag, long position, long length) {
        this.dataSource = new TrackedSource(source);
        this.dataSpec = dataSpec;
        this.flags = flags;
        this.listener = listener;
        this.priority = priority;
        this.tag = tag;
        this.position = position;
        this.length = length;
        // Each construction takes the counter's current value and advances it, so requests get
        // distinct ids in creation order.
        this.id = LoadIdSource.COUNTER.getAndIncrement();
    }
}
