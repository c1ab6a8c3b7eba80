/*
 * Serves two separate interfaces from one owner object, casting it to StreamMetadata for time
 * conversion and to CameraStore for attaching a completer. An instance can only fill the role that
 * matches its owner's type; the other method throws ClassCastException.
 */
package media.seek;

import app.executor.DecoderUtil;
import camera.CameraStore;
import extractor.SearchSeeker;
import extractor.StreamMetadata;
import futures.FutureBridge;

public final class SeekPositionMapper implements SearchSeeker.TimeConverter, FutureBridge.Attacher {
    public final Object owner;

    public SeekPositionMapper(Object owner) {
        this.owner = owner;
    }

    /** Converts a time in microseconds to a sample number within the stream. */
    @Override
    public long toTargetTime(long timeUs) {
        StreamMetadata receiver = (StreamMetadata) owner;
        // Example: sampleRate 44100 and timeUs 500000 give 22050, which is then held within 0 to
        // totalSamples-1; multiplying before dividing keeps whole-microsecond precision.
        return DecoderUtil.clamp((receiver.sampleRate * timeUs) / 1000000, 0, receiver.totalSamples - 1);
    }

    @Override
    public Object attachCompleter(FutureBridge.Completer request) {
        CameraStore receiver = (CameraStore) owner;
        // The completer is written while holding receiver.lock, so other code that takes the same
        // lock sees it.
        synchronized (receiver.lock) {
            receiver.deinitCompleter = request;
            return "CameraRepository-deinit";
        }
    }
}
