package avi.chunk;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;
import java.math.RoundingMode;

/** Processed representation of the chunk index for stream. */
public final class StreamIndex {

  /**
   * Initial capacity of both the offsets and timestamps arrays.
   */
  private static final int DEFAULT_INDEX_SIZE = 512;

  // The header.
  public final StreamHeaderChunk header;

  // Data derived from the header.
  public final int tag;
  public final int chunkTimeScale;
  public final long durationUs;
  public final TrackOutput output;

  // Index data.
  public int[] timestamps;
  public long[] offsets;
  public int indexSize;

  // Index read state.
  public int indexPosition;
  public int chunkCount;
  public int sampleIndex;
  public int keyFrameIndex;

  // Time scale to use to calculate sample timestamps. By default, this is the stream header's
  // timeScale.
  public int streamTimeScale;

  public long lastPosition = -1;

  public StreamIndex(int streamIndex, StreamHeaderChunk header, TrackOutput output) {
    int timeScale = header.timeScale;
    this.header = header;
    int streamType = header.getTrackType();
    // Only audio and video headers are accepted; a text or unsupported stream type fails the
    // argument check.
    Assertions.checkArgument(streamType == 1 || streamType == 2);
    // "dc" for video, "wb" for audio.
    int type = (streamType == 2) ? 1667497984 : 1651965952;
    // Two ASCII digits: the ones digit goes in bits 8-15 and the tens digit in bits 0-7. Index 3
    // gives '3' << 8 | '0' = 0x3330. Two decimal digits hold only for indexes 0-99.
    int number =
        (streamIndex % 10 + '0') << 8 | (streamIndex / 10 + '0'); // Add the zeros in ascii code
    tag = type | number;

    // timeScale * scale * 1,000,000 / rate, rounded down. For example, 250 * 1 * 1,000,000 / 25 =
    // 10,000,000 us.
    durationUs =
        Util.scaleLargeValue(
            /* value= */ timeScale,
            /* multiplier= */ header.scale * 1000000L,
            /* divisor= */ header.rate,
            RoundingMode.DOWN);
    // Video streams also accept chunks tagged "db".
    chunkTimeScale = (streamType == 2) ? number | 0x62640000 : -1;
    lastPosition = -1;
    offsets = new long[DEFAULT_INDEX_SIZE];
    timestamps = new int[DEFAULT_INDEX_SIZE];
    this.streamTimeScale = timeScale;
    this.output = output;
  }

  public SeekPoint getSeekPoint(int index) {
    // The integer division runs first, giving microseconds per timestamp unit. For example,
    // 10,000,000 / 250 = 40,000, so timestamp 5 maps to 200,000 us. A streamTimeScale of zero
    // throws ArithmeticException.
    long timeUs = durationUs * 1 / streamTimeScale * timestamps[index];
    return new SeekPoint(timeUs, offsets[index]);
  }

  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // With no index entries, both points are at time 0 and at lastPosition, which stays -1 unless
    // it has been set.
    if (indexSize == 0) {
      SeekPoint seekPoint = new SeekPoint(/* timeUs= */ 0, lastPosition);
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }
    // Converts the target time into timestamp units, truncating toward zero.
    int targetSampleTimestamp = (int) (timeUs / (durationUs * 1 / streamTimeScale));
    int floorIndex = Util.binarySearchFloor(timestamps, targetSampleTimestamp, true, true);
    // An exact hit returns one point; otherwise the floor entry is paired with the next entry when
    // one exists.
    if (timestamps[floorIndex] == targetSampleTimestamp) {
      SeekPoint seekPoint = getSeekPoint(floorIndex);
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    } else {
      SeekPoint floorSeekPoint = getSeekPoint(floorIndex);
      int ceilingIndex = floorIndex + 1;
      return ceilingIndex < offsets.length
          ? new SeekMap.SeekPoints(floorSeekPoint, getSeekPoint(ceilingIndex))
          : new SeekMap.SeekPoints(floorSeekPoint, floorSeekPoint);
    }
  }
}
