/*
 * Parses the body of an AVI LIST chunk into an immutable list of children. It reads each child's
 * little-endian type and size, narrows the buffer limit to that child, and recurses into nested
 * lists. It decodes main header, stream header, stream format and stream name types and skips all
 * others. Each stored strh sets the track type that decides how the next strf is read, so a
 * stream's strh must come before its strf. getChild later returns the first child of an exact
 * class.
 */
package avi.chunk;

import collect.ImmutableList;
import collect.RegularImmutableList;
import collect.UnmodifiableListIterator;
import androidx.media3.common.util.Util;
import executor.Logger;
import app.executor.ParsableByteArray;
import java.nio.charset.StandardCharsets;
import logging.WarningLogger;
import player.Format;
import player.MimeTypes;

/** An AVI list chunk. */
public final class ListChunk implements Chunk {

  private static final String TAG = "StreamFormatChunk";

  /**
   * The list's own type code, taken from the first int of the LIST body.
   */
  public final int listType;
  /**
   * Holds only the children that were decoded, in data order, so indices need not match raw chunk
   * positions.
   */
  public final ImmutableList<Chunk> children;

  public ListChunk(int listType, ImmutableList<Chunk> children) {
    this.listType = listType;
    this.children = children;
  }

  public static ListChunk parse(int listType, ParsableByteArray data) {
    ImmutableList.Builder<Chunk> children = new ImmutableList.Builder<>();
    // The caller's limit is saved so it can be restored after each child narrows it.
    int limitPos = data.limit;
    // Starts at -2, which matches neither strf branch, so an strf that appears before any strh is
    // logged and dropped.
    int previousStreamType = -2;
    // Each child needs an 8-byte header, so the loop stops once 8 or fewer bytes remain.
    while (data.bytesLeft() > 8) {
      int childChunkType = data.readLittleEndianInt();
      int childChunkSize = data.readLittleEndianInt();
      // A bad size ends this list and keeps the children already read; for example, size 100 with
      // 60 bytes left stops here.
      if (childChunkSize < 0 || childChunkSize > data.bytesLeft()) {
        Logger.warn(TAG, "Ignoring chunk with invalid size: " + childChunkSize);
        break;
      }
      int nextPosition = data.position + childChunkSize;
      // The narrowed limit keeps recursive parses and bytesLeft-based reads inside this child.
      data.setLimit(nextPosition);

      Chunk chunk = null;
      if (childChunkType == 1414744396) { // "LIST"
        chunk = parse(data.readLittleEndianInt(), data);
      } else {
        switch (childChunkType) {
          case 1751742049: // "avih"
            // The reads, skips and the discarded int must stay in this order to consume the
            // 40-byte layout; only three values are kept.
            int microSecPerFrame = data.readLittleEndianInt();
            data.skipBytes(8);
            int flags = data.readLittleEndianInt();
            int totalFrames = data.readLittleEndianInt();
            data.skipBytes(4);
            data.readLittleEndianInt();
            data.skipBytes(12);
            chunk =
                new MainHeaderChunk(
                    /** microSecPerFrame= */
                    microSecPerFrame,
                    /** flags= */
                    flags,
                    /** totalFrames= */
                    totalFrames);
            break;

          case 1752331379: // "strh"
            // These reads consume 48 bytes in a fixed order, and one int after the skipped 12
            // bytes is read and dropped.
            int streamType = data.readLittleEndianInt();
            data.skipBytes(12);
            data.readLittleEndianInt();
            int scale = data.readLittleEndianInt();
            int rate = data.readLittleEndianInt();
            data.skipBytes(4);
            int timeScale = data.readLittleEndianInt();
            int length = data.readLittleEndianInt();
            data.skipBytes(4);
            int sampleSize = data.readLittleEndianInt();
            chunk =
                new StreamHeaderChunk(
                    /* streamType= */ streamType,
                    /* scale= */ scale,
                    /* rate= */ rate,
                    /* timeScale= */ timeScale,
                    /* length= */ length,
                    /* sampleSize= */ sampleSize);
            break;

          case 1718776947: // "strf"
            // The layout is chosen by previousStreamType, not by anything in the strf body.
            if (previousStreamType == 2) {
              // Video format.

              data.skipBytes(4);
              int width = data.readLittleEndianInt();
              int height = data.readLittleEndianInt();
              data.skipBytes(4);
              int compression = data.readLittleEndianInt();
              String sampleMimeType;
              // When the code is not matched, sampleMimeType stays null and no chunk is added for
              // this strf.
              switch (compression) {
                case 1196444237: // "MJPG"
                case 1735420525: // "mjpg"
                  sampleMimeType = "video/mjpeg";
                  break;
                case 826496577: // "AVC1"
                case 828601953: // "avc1"
                case 875967048: // "H264"
                  sampleMimeType = "video/avc";
                  break;
                case 808802372: // "DX50"
                case 1145656920: // "XVID"
                case 1482049860: // "DIVX"
                case 1684633208: // "xvid"
                case 2021026148: // "divx"
                case 877677894: // "FMP4"
                case 1145656883: // "3VID"
                  sampleMimeType = "video/mp4v-es";
                  break;
                case 859066445: // "MP43"
                  sampleMimeType = "video/mp43";
                  break;
                case 842289229: // "MP42"
                  sampleMimeType = "video/mp42";
                  break;
                default:
                  sampleMimeType = null;
                  break;
              }
              if (sampleMimeType != null) {
                Format.Builder formatBuilder = new Format.Builder();
                formatBuilder.width = width;
                formatBuilder.height = height;
                formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(sampleMimeType);
                chunk = new StreamFormatChunk(new Format(formatBuilder));
              } else {
                WarningLogger.warn("Ignoring track with unsupported compression ", compression, TAG);
              }
            } else if (previousStreamType == 1) {
              // Audio format.
              int formatTag = data.readLittleEndianUnsignedShort();
              String sampleMimeType;
              switch (formatTag) {
                case 1:
                  sampleMimeType = "audio/raw";
                  break;
                case 255:
                  sampleMimeType = "audio/mp4a-latm";
                  break;
                case 8192:
                  sampleMimeType = "audio/ac3";
                  break;
                case 8193:
                  sampleMimeType = "audio/vnd.dts";
                  break;
                case 85:
                  sampleMimeType = "audio/mpeg";
                  break;
                default:
                  sampleMimeType = null;
                  break;
              }
              if (sampleMimeType != null) {
                // Channel count at offset 2 and sample rate at 4 are followed by 6 skipped bytes,
                // which reaches the 16-bit value at 14 that getPcmEncoding converts.
                int channelCount = data.readLittleEndianUnsignedShort();
                int sampleRate = data.readLittleEndianInt();
                data.skipBytes(6);
                int pcmEncoding =
                    Util.getPcmEncoding(data.readLittleEndianUnsignedShort());
                // A body that ends at offset 16 yields a size of 0, so no initialization data is
                // read.
                int initializationDataSize =
                    data.bytesLeft() > 0 ? data.readLittleEndianUnsignedShort() : 0;

                Format.Builder formatBuilder = new Format.Builder();
                formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(sampleMimeType);
                formatBuilder.channelCount = channelCount;
                formatBuilder.sampleRate = sampleRate;
                // A PCM encoding of 0 leaves the builder's pcmEncoding untouched.
                if (sampleMimeType.equals("audio/raw") && pcmEncoding != 0) {
                  formatBuilder.pcmEncoding = pcmEncoding;
                }
                // Only mp4a-latm with a positive size reads these bytes, and they become the
                // single initialization entry.
                if (sampleMimeType.equals("audio/mp4a-latm") && initializationDataSize > 0) {
                  byte[] initializationData = new byte[initializationDataSize];
                  data.readBytes(initializationData, /* offset= */ 0, initializationDataSize);
                  formatBuilder.initializationData = ImmutableList.of(initializationData);
                }
                chunk = new StreamFormatChunk(new Format(formatBuilder));
              } else {
                WarningLogger.warn("Ignoring track with unsupported format tag ", formatTag, TAG);
              }
            } else {
              Logger.warn(TAG,
                  "Ignoring strf box for unsupported track type: " + Util.getTrackTypeString(previousStreamType));
            }
            break;

          case 1852994675: // "strn"
            // Every remaining byte of the child is decoded as UTF-8 into the name.
            chunk = new StreamNameChunk(data.readString(data.bytesLeft(), StandardCharsets.UTF_8));
            break;

          default:
            break;
        }
      }

      if (chunk != null) {
        // Only a stored strh updates the tracked type; an unsupported stream sets -1, so its strf
        // is logged and dropped.
        if (chunk.getType() == 1752331379) { // "strh"
          previousStreamType = ((StreamHeaderChunk) chunk).getTrackType();
        }
        children.add(chunk);
      }
      // Position and limit are reset whether or not the child was decoded or fully read, so each
      // pass starts at the next header.
      data.setPosition(nextPosition);
      data.setLimit(limitPos);
    }
    return new ListChunk(listType, children.build());
  }

  /**
   * Compares exact classes, so subclasses do not match; returns the first match in data order, or
   * null if there is none.
   */
  @SuppressWarnings("unchecked")
  public <T extends Chunk> T getChild(Class<T> type) {
    UnmodifiableListIterator<Chunk> iterator = children.listIterator(0);
    while (iterator.hasNext()) {
      Chunk child = iterator.next();
      if (child.getClass() == type) {
        return (T) child;
      }
    }
    return null;
  }

  @Override
  public int getType() {
    return listType;
  }
}
