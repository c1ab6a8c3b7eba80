/*
 * Holds the values read from one strh chunk and maps its stream code to a track type, which
 * ListChunk uses to decide how the following strf is read.
 */
package avi.chunk;

import androidx.media3.common.util.Log;

/** AVI stream header chunk. */
public final class StreamHeaderChunk implements Chunk {

  private static final String TAG = "AviStreamHeaderChunk";

  public final int streamType;
  public final int scale;
  public final int rate;
  public final int timeScale;
  public final int length;
  public final int sampleSize;

  public StreamHeaderChunk(
      int streamType, int scale, int rate, int timeScale, int length, int sampleSize) {
    this.streamType = streamType;
    this.scale = scale;
    this.rate = rate;
    this.timeScale = timeScale;
    this.length = length;
    this.sampleSize = sampleSize;
  }

  /*
   * Returns the track type, or -1 if the stream type is unsupported.
   */
  public int getTrackType() {
    // A code outside the three cases is logged in hexadecimal before leaving the switch; for
    // example, 255 logs as ff.
    switch (streamType) {
      case 1935960438: // "vids"
        return 2;
      case 1935963489: // "auds"
        return 1;
      case 1937012852: // "txts"
        return 3;
      default:
        Log.w(TAG, "Found unsupported streamType fourCC: " + Integer.toHexString(streamType));
        break;
    }
    return -1;
  }

  @Override
  public int getType() {
    return 1752331379; // "strh"
  }
}
