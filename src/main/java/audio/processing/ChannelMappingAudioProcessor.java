/*
 * Reorders, drops or duplicates 16-bit PCM channels according to a channel map. The map is placed
 * in pendingChannelMap, checked against the input format in onConfigure, and takes effect on flush
 * when onFlush assigns it to channelMap. queueInput then reads channelMap frame by frame, and
 * reset clears both maps.
 */
package audio.processing;

import androidx.media3.common.C;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {

  public int[] pendingChannelMap;

  public int[] channelMap;

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    if (pendingChannelMap == null) {
      // Fast pass-through.
      return AudioFormat.NOT_SET;
    }
    final int encoding = inputAudioFormat.encoding;
    final int sampleRate = inputAudioFormat.sampleRate;
    final int channelCount = inputAudioFormat.channelCount;
    // Only 16-bit samples are supported.
    if (encoding != C.ENCODING_PCM_16BIT) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // The processor is active when the channel count changes or any output slot reads a different
    // input channel. For example, map {1, 0} on stereo input is active, while {0, 1} passes
    // through.
    boolean active = channelCount != pendingChannelMap.length;
    for (int i = 0; i < pendingChannelMap.length; i++) {
      int channelIndex = pendingChannelMap[i];
      if (channelIndex >= channelCount) {
        throw new UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= channelIndex != i;
    }
    return active ? new AudioFormat(sampleRate, pendingChannelMap.length, C.ENCODING_PCM_16BIT) : AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    channelMap = pendingChannelMap;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = this.channelMap;
    Objects.requireNonNull(channelMap) /* assertion */;
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // Frames are counted from bytes. For example, 40 bytes of stereo 16-bit input are 10 frames of
    // 4 bytes; a mono map {0} then gives 10 frames of 2 bytes, so 20 output bytes.
    int frameCount = (limit - position) / pendingInputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * pendingOutputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    while (position < limit) {
      for (int channelIndex : channelMap) {
        // Each output sample is the 2-byte short at the frame start plus twice the mapped channel
        // index, written in map order.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += pendingInputAudioFormat.bytesPerFrame;
    }
    ((Buffer) inputBuffer).position(limit);
    ((Buffer) buffer).flip();
  }

  @Override
  public void onReset() {
    channelMap = null;
    pendingChannelMap = null;
  }
}
