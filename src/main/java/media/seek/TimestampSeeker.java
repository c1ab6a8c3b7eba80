package media.seek;

import app.executor.ParsableByteArray;
import extractor.FrameReader;
import extractor.SearchSeeker;
import extractor.StreamInput;
import extractor.StreamMetadata;

import java.io.IOException;

public final class TimestampSeeker extends SearchSeeker {

  public TimestampSeeker(
      SearchSeeker.TimeConverter seekMap, SearchSeeker.Searcher timestampSearcher, long durationUs, long floorTimePosition,
      long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, int approxBytesPerFrame) {
    super(
        seekMap,
        timestampSearcher,
        durationUs,
        floorTimePosition,
        ceilingTimePosition,
        floorBytePosition,
        ceilingBytePosition,
        approxBytesPerFrame);
  }

  /** Searches the input for the frame that holds a target sample number. */
  public static final class TimestampSearcher implements SearchSeeker.Searcher {

    public final StreamMetadata flacStreamMetadata;
    public final int syncWord;
    public final FrameReader.SampleHolder outputFrameHolder;

    public TimestampSearcher(StreamMetadata flacStreamMetadata, int syncWord) {
      this.flacStreamMetadata = flacStreamMetadata;
      this.syncWord = syncWord;
      this.outputFrameHolder = new FrameReader.SampleHolder();
    }

    @Override
    public final SearchSeeker.SearchResult seekToTimeUs(StreamInput input, long targetTimestampUs) throws IOException {
      long searchPosition = input.getPosition();
      // Leaves the peek position at the start of the left frame, which is read next.
      long leftFrameFirstSampleNumber = findSyncPosition(input);
      long leftFrameLastPosition = input.getPeekPosition();

      // Jump to approximately the right place to start searching.
      int approxFrameSize = Math.max(6, flacStreamMetadata.minFrameSize);
      // Moves at least 6 bytes, or minFrameSize if that is larger, past the left frame's start.
      // Without this, the second search would find the same header again.
      input.advancePeekPosition(approxFrameSize);
      long rightFrameFirstSampleNumber = findSyncPosition(input);
      long rightFrameLastPosition = input.getPeekPosition();

      // Both sides are first sample numbers and are compared directly with the target.
      if (leftFrameFirstSampleNumber <= targetTimestampUs
          && rightFrameFirstSampleNumber > targetTimestampUs) {
        // The target lies in the left frame.
        return new SearchSeeker.SearchResult(-9223372036854775807L, 0, leftFrameLastPosition);
      } else if (rightFrameFirstSampleNumber <= targetTimestampUs) {
        // The target is at or beyond the right frame, so the result uses the right frame's sample
        // number and peek position.
        return new SearchSeeker.SearchResult(rightFrameFirstSampleNumber, -2, rightFrameLastPosition);
      } else {
        // The target comes before the left frame, so the result uses the position held when this
        // search began.
        return new SearchSeeker.SearchResult(leftFrameFirstSampleNumber, -1, searchPosition);
      }
    }

    /**
     * Moves the peek position to the next valid frame header. If the end of the input is reached,
     * the peek position is moved to the end.
     *
     * @param input    The {@link StreamInput} to peek from.
     * @return First sample number of the found frame, or the total sample count at the end of the input.
     * @throws IOException If peeking from input fails.
     */
    public final long findSyncPosition(StreamInput input) throws IOException {
      while (true) {
        long currentPosition = input.getPeekPosition();
        // No header is checked within the last 6 bytes of the input.
        if (currentPosition >= input.getLength() - 6) {
          //Hit the end of the stream
          break;
        }
        long framePosition = input.getPeekPosition();
        byte[] data = new byte[2];
        input.peekFully(data, 0, data.length);
        // Reads the two bytes as a big-endian value. For example, 0x12 followed by 0x34 gives
        // 0x1234.
        int sync = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        boolean isValidFrame = sync == syncWord;
        if (isValidFrame) {
          // 16 bytes hold the 2 sync bytes plus up to 14 following header bytes.
          ParsableByteArray scratch = new ParsableByteArray(16);
          System.arraycopy(data, 0, scratch.data, 0, data.length);
          byte[] buffer = scratch.data;
          int bytesPeeked = 0;
          int count;
          // Peek up to 14 more header bytes, stopping early at the end of the input.
          for (; bytesPeeked < 14; bytesPeeked += count) {
            count = input.peek(buffer, 2 + bytesPeeked, 14 - bytesPeeked);
            if (count == -1) {
              break;
            }
          }
          scratch.setLimit(bytesPeeked);
          input.resetPeekPosition();
          // Resetting and then advancing by framePosition minus the read position brings the peek
          // position back to the frame's first byte.
          input.advancePeekPosition((int) (framePosition - input.getPosition()));
          isValidFrame = FrameReader.checkFrameHeader(scratch, flacStreamMetadata, syncWord, outputFrameHolder);
        } else {
          input.resetPeekPosition();
          input.advancePeekPosition((int) (framePosition - input.getPosition()));
        }
        // For a valid header, the peek position stays at the frame start. Otherwise the loop moves
        // on by one byte.
        if (isValidFrame) {
          break;
        }
        // Move one byte on so this position is not checked again.
        input.advancePeekPosition(1);
      }
      // At the end, the peek position moves to the last byte and totalSamples is returned in place
      // of a frame's first sample number.
      if (input.getPeekPosition() >= input.getLength() - 6) {
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return flacStreamMetadata.totalSamples;
      }
      return outputFrameHolder.sampleNumber;
    }
  }
}
