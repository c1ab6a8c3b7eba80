/*
 * Holds the Format built from one strf chunk and reports the strf code as its chunk type.
 */
package avi.chunk;

import androidx.media3.common.Format;

/** AVI stream format chunk. */
public final class StreamFormatChunk implements Chunk {

  public final Format format;

  public StreamFormatChunk(Format format) {
    this.format = format;
  }

  @Override
  public int getType() {
    return 1718776947; // "strf"
  }
}
